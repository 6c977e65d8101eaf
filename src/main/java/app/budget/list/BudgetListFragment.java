/*
 * Lists the saved budgets, with an add button and a bottom sheet for editing or deleting each
 * item. The presenter loads the budgets and calls showBudgets, which fills the adapter and
 * switches the empty-state message. Deleting takes two steps: the sheet opens a ConfirmDialog
 * aimed at this fragment with request code 2, and onActivityResult hands the confirmed item to the
 * presenter.
 */
package app.budget.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.ValueItem;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mainhm.spendings.R;
import com.mainhm.spendings.app.ToolbarTitleListener;
import com.mainhm.spendings.features.budgetform.BudgetFormActivity;
import com.mainhm.spendings.util.BaseListFragment;
import com.mainhm.spendings.util.ConfirmDialog;
import com.mainhm.spendings.util.DataManager;
import com.mainhm.spendings.util.ItemAdapter;

import java.util.ArrayList;

public final class BudgetListFragment extends BaseListFragment<BudgetListPresenter, ItemAdapter<ValueItem>>
		implements BudgetListView, ItemAdapter.ItemOptionsListener<ValueItem> {

	public static BudgetListFragment newInstance() {
		return new BudgetListFragment();
	}

	/**
	 * Listener callback for one item's options. Each button closes the sheet after it acts: edit
	 * opens the form with the item, and delete asks for confirmation first.
	 */
	@Override
	public void showItemOptions(ValueItem item) {
		final View view = View.inflate(getActivity(), R.layout.bottomsheet_edit, null);
		final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
		dialog.setContentView(view);
		dialog.show();
		view.findViewById(R.id.edit).setOnClickListener(v -> {
			startActivity(BudgetFormActivity.newIntent(getActivity(), item));
			dialog.dismiss();
		});
		view.findViewById(R.id.delete).setOnClickListener(v -> {
			// The 2 passed here is the request code that onActivityResult checks, and this
			// fragment is passed as the one to receive the result.
			ConfirmDialog.newInstance(
							getString(R.string.confirm_deletion_title, item.getTitle()),
							getString(R.string.confirm_budget_deletion),
							item,
							BudgetListFragment.this,
							2
					)
					.show(getFragmentManager(), null);
			dialog.dismiss();
		});
	}

	@Override
	public void showError(String error) {
		super.showError(error);
	}

	@Override
	public void showBudgets(ArrayList<ValueItem> budgets) {
		adapter.setItems(budgets);
		// An empty list still replaces the adapter's items, so old rows go away and the no-budget
		// message shows in their place.
		if (budgets.isEmpty()) {
			binding.noItem.message.setText(getString(R.string.no_budget));
			binding.noItem.container.setVisibility(View.VISIBLE);
		} else {
			binding.noItem.container.setVisibility(View.GONE);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A delete happens only for code 2 with RESULT_OK and an item under "parcelable". Any
		// other result is ignored.
		if(requestCode == 2 && resultCode == Activity.RESULT_OK) {
			if(data.hasExtra("parcelable")) {
				final ValueItem item = data.getParcelableExtra("parcelable");
				presenter.deleteBudget(item);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter = new BudgetListPresenterImpl(DataManager.getInstance(getActivity()));
		adapter = new ItemAdapter<>(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupRecycler();
		setupAddButton();
		setupToolbar();

		// Loading starts only after the recycler and the other views are set up and the view is
		// attached, so the first result has somewhere to land.
		presenter.attachView(this);
		presenter.loadBudgets();
	}

	private void setupRecycler() {
		LinearLayoutManager lm = new LinearLayoutManager(getActivity());
		binding.recyclerView.setLayoutManager(lm);
		binding.recyclerView.setAdapter(adapter);
	}

	private void setupAddButton() {
		// Opens the form without an item, unlike the edit action in showItemOptions.
		binding.addButton.setOnClickListener((view) -> startActivity(BudgetFormActivity.newIntent(getActivity())));
	}

	/**
	 * The host activity must implement ToolbarTitleListener, or the cast throws
	 * ClassCastException.
	 */
	private void setupToolbar() {
		((ToolbarTitleListener) getActivity()).setTitle(getString(R.string.budgets));
	}
}
