/*
 * Holds the text view of a section header row and sets it from the layout item's title.
 */
package app.ui.transactions;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.LayoutItem;

import com.mainhm.spendings.R;

final class TransactionHeaderViewHolder extends RecyclerView.ViewHolder {

    public TextView title;

    TransactionHeaderViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.text);
    }

    void bind(LayoutItem item) {
        title.setText(item.getTitle());
    }
}
