/*
 * Shows the category list and routes taps to editing or deleting a category. onCreate builds the
 * presenter over the shared DataManager and the adapter. onViewCreated wires the list, add button
 * and toolbar, then attaches itself to the presenter and asks it to load, so onCreate must already
 * have run. Tapping a row opens a bottom sheet. Deletion goes through a confirmation dialog whose
 * result comes back to onActivityResult, which hands the category to the presenter.
 */
package app.ui.categories;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.CategoryItem;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mainhm.spendings.R;
import com.mainhm.spendings.app.ToolbarTitleListener;
import com.mainhm.spendings.features.categoryform.CategoryFormActivity;
import com.mainhm.spendings.util.BaseListFragment;
import com.mainhm.spendings.util.ConfirmDialog;
import com.mainhm.spendings.util.DataManager;

import java.util.ArrayList;

public final class CategoriesFragment extends BaseListFragment<CategoriesPresenter, CategoryAdapter>
        implements CategoriesView, CategoryAdapter.OnCategoryClickListener {

    public static CategoriesFragment newInstance() {
        return new CategoriesFragment();
    }

    private void setupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
    }

    private void setupAddButton() {
        // The form is opened without a category, unlike newEditIntent in onCategoryClick.
        binding.addButton.setOnClickListener(view -> {
            startActivity(CategoryFormActivity.newIntent(getActivity()));
        });
    }

    /**
     * The host activity must implement ToolbarTitleListener, or the cast throws
     * ClassCastException.
     */
    private void setupToolbar() {
        ((ToolbarTitleListener) getActivity()).setTitle(getString(R.string.categories));
    }

    @Override
    public void onCategoryClick(CategoryItem item) {
        View view = View.inflate(getActivity(), R.layout.bottomsheet_edit, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(view);
        dialog.show();
        // Both actions dismiss the sheet after starting their own step, so the sheet does not stay
        // open behind the form or the confirmation dialog.
        view.findViewById(R.id.edit).setOnClickListener(v -> {
            startActivity(CategoryFormActivity.newEditIntent(getActivity(), item));
            dialog.dismiss();
        });
        // The last remaining category cannot be deleted
        if (adapter.isSingleCategory()) {
            view.findViewById(R.id.delete).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.delete).setOnClickListener(v -> {
                // The category travels as the dialog's payload, with this fragment as target and
                // request code 2, which is what onActivityResult checks for.
                ConfirmDialog.newInstance(getString(R.string.confirm_deletion_title, item.getName()),
                        getString(R.string.confirm_category_deletion),
                        item,
                        CategoriesFragment.this, 2)
                        .show(getFragmentManager(), null);
                dialog.dismiss();
            });
        }
    }

    @Override
    public void showError(String message) {
        super.showError(message);
    }

    @Override
    public void showCategories(ArrayList<CategoryItem> categories) {
        // Replacing the list also changes what isSingleCategory reports, which decides whether the
        // delete action is offered on the next tap.
        adapter.setCategories(categories);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 is the confirmed deletion from the confirmation dialog
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data.hasExtra("parcelable") && !adapter.isSingleCategory()) {
            // The single-category check is repeated at result time because the list may have
            // changed while the dialog was open; this keeps the last category undeletable.
            CategoryItem categoryItem = data.getParcelableExtra("parcelable");
            presenter.deleteCategory(categoryItem);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenter and adapter are made in onCreate, so they exist before onViewCreated uses them
        // and outlive a recreation of the view.
        presenter = new CategoriesPresenterImpl(DataManager.getInstance(getActivity()));
        adapter = new CategoryAdapter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        setupAddButton();
        setupToolbar();
        // Attaching before loading lets the first result reach this fragment.
        presenter.attachView(this);
        presenter.loadCategories();
    }
}
