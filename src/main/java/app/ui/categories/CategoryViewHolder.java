/*
 * Holds the icon, name and budget views of one category row and fills them from a CategoryItem.
 */
package app.ui.categories;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.CategoryItem;

import com.mainhm.spendings.R;

final class CategoryViewHolder extends RecyclerView.ViewHolder {

    ImageView icon;
    TextView title;
    TextView budget;

    CategoryViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.icon);
        title = itemView.findViewById(R.id.title);
        budget = itemView.findViewById(R.id.budget);
    }

    void bind(CategoryItem item, Context context) {
        icon.setImageResource(item.getIcon());
        // SRC mode replaces the background drawable's pixels with the category color, so the icon
        // sits on a background of that color.
        icon.getBackground().setColorFilter(item.getColor(), PorterDuff.Mode.SRC);
        title.setText(item.getName());
        // A null or empty budget title shows the no-default-budget text instead of an empty label.
        if (TextUtils.isEmpty(item.getBudgetTitle())) {
            budget.setText(context.getString(R.string.no_default_budget));
        } else {
            // Otherwise the budget title is inserted into the budget_label string.
            String text = context.getString(R.string.budget_label, item.getBudgetTitle());
            budget.setText(text);
        }
    }
}
