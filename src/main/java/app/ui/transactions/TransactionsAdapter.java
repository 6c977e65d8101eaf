/*
 * Shows a mixed list of section headers and transactions and picks each row's layout from the
 * item's layout id. Only transaction rows are clickable; a tap passes the Transaction at that
 * position to the listener. The fragment replaces the whole list through setItems.
 */
package app.ui.transactions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.LayoutItem;
import app.model.Transaction;

import com.mainhm.spendings.R;

import java.util.ArrayList;

final class TransactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    interface OnTransactionClickListener {
        void onTransactionClick(Transaction transaction);
    }

    private OnTransactionClickListener listener;
    /**
     * Starting with an empty list lets counts and lookups work before the first setItems.
     */
    private ArrayList<LayoutItem> items = new ArrayList<>();

    TransactionsAdapter(OnTransactionClickListener listener) {
        this.listener = listener;
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Stable ids come from hashCode, so equal items share an id.
        return items.get(position).hashCode();
    }

    void setItems(ArrayList<LayoutItem> items) {
        // The list is kept by reference, not copied, and every row is rebound.
        this.items = items;
        notifyDataSetChanged();
    }

    // The layout id doubles as the view type
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayoutId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Because the view type is a layout id, it is inflated directly with no mapping.
        View view = inflater.inflate(viewType, parent, false);
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case R.layout.item_header: {
                holder = new TransactionHeaderViewHolder(view);
                break;
            }
            // Any view type other than item_header falls through to the transaction holder, so an
            // unknown layout still gets a clickable transaction row.
            default:
            case R.layout.item_transaction: {
                final TransactionViewHolder transactionHolder = new TransactionViewHolder(view);
                view.setOnClickListener(view1 -> {
                    int position = transactionHolder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        // The cast requires every item_transaction position to hold a Transaction;
                        // anything else throws ClassCastException.
                        listener.onTransactionClick((Transaction) items.get(position));
                    }
                });
                holder = transactionHolder;
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LayoutItem item = items.get(position);
        // Layout ids other than these two bind nothing.
        switch (getItemViewType(position)) {
            case R.layout.item_header: {
                ((TransactionHeaderViewHolder) holder).bind(item);
                break;
            }
            case R.layout.item_transaction: {
                ((TransactionViewHolder) holder).bind((Transaction) item);
                break;
            }
        }
    }
}
