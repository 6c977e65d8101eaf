/*
 * Recycler adapter for a month's budget rows, each showing a title, a remaining value and the
 * spending against the goal. Clicks go to an OnItemClickListener with the RangeItem at the clicked
 * position.
 */
package app.budget.summary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.RangeItem;

import com.mainhm.spendings.R;

import java.util.ArrayList;

final class BudgetAdapter extends RecyclerView.Adapter<BudgetAdapter.ItemHolder> {
    private OnItemClickListener listener;
    private ArrayList<RangeItem> items = new ArrayList<>();

    BudgetAdapter(OnItemClickListener listener) {
        this.listener = listener;
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Stable ids are the items' hashCode values widened to long.
        return items.get(position).hashCode();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        Context ctx = holder.valueView.getContext();
        RangeItem item = items.get(position);
        // The shown value is goal plus total. For example, 120 and -80 give 40. Zero counts as
        // non-negative and gets the green color.
        double value = item.getGoal() + item.getTotal();

        // The detail shows the total as a magnitude through checkSign, so a total of -80 against a
        // goal of 120 shows 80 and 120.
        holder.detailView.setText(
                ctx.getString(R.string.budget_of_goal, checkSign(item.getTotal()), item.getGoal())
        );
        holder.titleView.setText(item.getTitle());
        holder.valueView.setText(ctx.getString(R.string.float_value, value));
        holder.valueView.setTextColor(
                androidx.core.content.ContextCompat.getColor(ctx, value >= 0 ? R.color.green : R.color.red)
        );
    }

    void setItems(ArrayList<RangeItem> items) {
        // Keeps the caller's list itself, not a copy, and redraws every row.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_budget, parent, false);
        final ItemHolder holder = new ItemHolder(itemView);
        itemView.setOnClickListener(view -> {
            // The position is read when the click happens, not at bind time, so it follows moved
            // rows. NO_POSITION means the holder is no longer tied to data, and the click is
            // ignored.
            int pos = holder.getAdapterPosition();
            if(pos != RecyclerView.NO_POSITION) {
                listener.onItemClick(items.get(pos));
            }
        });
        return holder;
    }

    /**
     * Returns the absolute value: 5 gives 5, -3 gives 3 (-1 × -3), and 0 gives 0.
     */
    private double checkSign(double value) {
        int sign = value > 0 ? 1 : value == 0 ? 0 : -1;
        return sign * value;
    }

    /**
     * Holds the three text views, looked up once for each inflated row.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView valueView;
        TextView detailView;

        ItemHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            valueView = itemView.findViewById(R.id.value);
            detailView = itemView.findViewById(R.id.detail);
        }
    }

    interface OnItemClickListener {
        void onItemClick(RangeItem item);
    }
}
