/*
 * Binds a list of ValueItem rows to the item_value layout and sends taps to a listener. setItems
 * swaps in the whole list and redraws every row. Each holder gets its click listener once, when it
 * is created, and looks up the item by its current adapter position at tap time, so a tap made
 * after the list changed still reaches the item shown.
 */
package com.mainhm.spendings.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ValueItem;

import com.mainhm.spendings.R;

import java.util.ArrayList;

/**
 * Rows of a title and a value (item_value). A tap hands the row's item to the listener.
 */
public class GenericAdapter<T extends ValueItem> extends RecyclerView.Adapter<GenericAdapter.ItemHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

    private final OnItemClickListener<T> listener;
    /**
     * Starts empty so the count is 0 before the first setItems; the list passed to setItems is
     * kept by reference.
     */
    private ArrayList<T> items = new ArrayList<>();

    /**
     * With stableIds true, every item's id must be unique and fixed, because getItemId returns it.
     */
    public GenericAdapter(OnItemClickListener<T> listener, boolean stableIds) {
        this.listener = listener;
        setHasStableIds(stableIds);
    }

    public void setItems(ArrayList<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_value, parent, false);
        ItemHolder holder = new ItemHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // NO_POSITION appears while a row is being removed or right after the data changed;
            // such taps are dropped.
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(items.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        T item = items.get(position);
        holder.title.setText(item.getTitle());
        // The value goes through the float_value string resource, which the tests show with two
        // decimals, so a value of 50 reads 50.00.
        holder.value.setText(holder.value.getContext().getString(R.string.float_value, item.getValue()));
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView value;

        ItemHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            value = itemView.findViewById(R.id.value);
        }
    }
}
