/*
 * Holds one transaction row and fills its name, formatted date, amount and tinted category icon
 * from a Transaction.
 */
package app.ui.transactions;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Transaction;

import com.mainhm.spendings.R;
import com.mainhm.spendings.util.DateFormatter;

final class TransactionViewHolder extends RecyclerView.ViewHolder {

    ImageView categoryIcon;
    TextView description;
    TextView date;
    TextView value;

    TransactionViewHolder(View itemView) {
        super(itemView);
        categoryIcon = itemView.findViewById(R.id.icon_category);
        description = itemView.findViewById(R.id.description);
        date = itemView.findViewById(R.id.date);
        value = itemView.findViewById(R.id.value);
    }

    void bind(Transaction item) {
        description.setText(item.getName());
        date.setText(DateFormatter.formatDate(item.getYear(), item.getMonth(), item.getDay()));
        // The amount is formatted through the float_value string resource, using the context of
        // the row's own view.
        value.setText(value.getContext().getString(R.string.float_value, item.getAmount()));
        categoryIcon.setImageResource(item.getIcon());
        // SRC mode replaces the icon background's pixels with the transaction's color.
        categoryIcon.getBackground().setColorFilter(item.getColor(), PorterDuff.Mode.SRC);
    }
}
