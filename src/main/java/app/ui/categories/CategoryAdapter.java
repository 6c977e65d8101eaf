/*
 * Binds a list of categories to rows and reports row taps to a listener. The owning fragment
 * replaces the whole list through setCategories and calls isSingleCategory to decide whether
 * deletion is allowed.
 */
package app.ui.categories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.CategoryItem;

import com.mainhm.spendings.R;

import java.util.ArrayList;

final class CategoryAdapter extends RecyclerView.Adapter<CategoryViewHolder> {

    interface OnCategoryClickListener {
        void onCategoryClick(CategoryItem item);
    }

    private OnCategoryClickListener listener;
    private ArrayList<CategoryItem> categories;

    CategoryAdapter(OnCategoryClickListener listener) {
        this.listener = listener;
        this.categories = new ArrayList<>();
        // With stable ids on, getItemId must give the same value for the same category across
        // updates.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the category's hashCode widened to long, so equal categories get equal ids.
        return categories.get(position).hashCode();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        CategoryItem categoryItem = categories.get(position);
        holder.bind(categoryItem, holder.title.getContext());
    }

    void setCategories(ArrayList<CategoryItem> categories) {
        // The list is kept by reference, not copied, and every row is rebound.
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_category, parent, false);
        final CategoryViewHolder holder = new CategoryViewHolder(view);
        view.setOnClickListener(view1 -> {
            // The position is read at click time, not when the holder is created, because holders
            // are reused. NO_POSITION during a pending layout update makes the tap do nothing.
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onCategoryClick(categories.get(position));
            }
        });
        return holder;
    }

    boolean isSingleCategory() {
        // An empty list gives false, as does a list of two or more.
        return categories.size() == 1;
    }
}
