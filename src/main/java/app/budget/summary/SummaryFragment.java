/*
 * Shows one month's balance, income and expenses with a wave progress gauge, and that month's
 * budgets in a list. The month, the year and an optional title travel in the arguments set by
 * newInstance. onViewCreated reads them, attaches the presenter and starts both loads, whose
 * results come back through showSummary, showBudgets or showError. Tapping a budget swaps in a
 * TransactionsFragment for the same month and budget. onDestroyView detaches the presenter that
 * onViewCreated attached.
 */
package app.budget.summary;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.transactions.TransactionsFragment;
import app.databinding2.BalanceBinding;
import app.model.RangeItem;
import app.model.Summary;

import com.google.android.material.snackbar.Snackbar;
import com.littlejie.circleprogress.WaveProgress;
import com.mainhm.spendings.R;
import com.mainhm.spendings.app.ToolbarTitleListener;
import com.mainhm.spendings.util.DataManager;
import com.mainhm.spendings.util.DateUtil;

import java.util.ArrayList;

public final class SummaryFragment extends Fragment implements SummaryView, BudgetAdapter.OnItemClickListener {
	private SummaryPresenter presenter;
	private BudgetAdapter budgetAdapter;
	private BalanceBinding binding;
	private WaveProgress progressBar;

	/**
	 * Fragment for the balance and budgets of the given month
	 *
	 * @param title optional title
	 * @param month the month
	 * @param year  an year
	 * @return an instance of SummaryFragment
	 */
	public static SummaryFragment newInstance(String title, int month, int year) {
		final SummaryFragment fragment = new SummaryFragment();
		final Bundle bundle = new Bundle();
		bundle.putInt("year", year);
		bundle.putInt("month", month);
		bundle.putString("title", title);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Fragment for the current month balance and budgets
	 *
	 * @return an instance of SummaryFragment for the current month
	 */
	public static SummaryFragment newInstanceForCurrentMonth() {
		// Passes a null title, so the toolbar title is set to null.
		return newInstance(null, DateUtil.currentMonth(), DateUtil.currentYear());
	}

	@Override
	public void showSummary(Summary summary) {
		binding.balance.setText(getString(R.string.float_value, summary.getBalance()));
		binding.incomes.setText(getString(R.string.float_value, summary.getIncome()));
		// The expense figure is shown with its sign flipped.
		binding.expenses.setText(getString(R.string.float_value, -summary.getExpense()));

		// calculate %
		float incomeF = Double.valueOf(summary.getIncome()).floatValue();
		float balanceF = Double.valueOf(summary.getBalance()).floatValue();
		float ratio = 0;
		// The gauge shows the balance as a percent of income only when the balance is above 1. A
		// balance of 250 with an income of 1000 gives 25, and a balance of 1 or less leaves the
		// gauge at 0.
		if (balanceF > 1) {
			ratio = (balanceF / incomeF) * 100;
		}
		progressBar.setValue(ratio);
	}

	@Override
	public void onItemClick(RangeItem item) {
		// Replaces the content frame with this budget's transactions for the same year and month.
		// The back stack entry lets Back return here.
		getActivity().getFragmentManager()
				.beginTransaction()
				.replace(R.id.frame_container,
						TransactionsFragment.newInstance(
								item.getTitle(),
								getArguments().getInt("year"),
								getArguments().getInt("month"),
								item.getId()
						)
				)
				.addToBackStack("TransactionFragment")
				.commit();
	}

	@Override
	public void showBudgets(ArrayList<RangeItem> items) {
		budgetAdapter.setItems(items);
		if (items.isEmpty()) {
			binding.noItem.message.setText(getString(R.string.no_budget));
			binding.noItem.container.setVisibility(View.VISIBLE);
		} else {
			binding.noItem.container.setVisibility(View.GONE);
		}
	}

	@Override
	public void showError(String message) {
		// A null or empty message falls back to a generic error text.
		message = TextUtils.isEmpty(message) ? getString(R.string.error_occurred) : message;
		Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
				.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter = new SummaryPresenterImpl(DataManager.getInstance(getActivity()));
		// The presenter and the adapter are built here, before any view exists, so onViewCreated
		// can use both.
		budgetAdapter = new BudgetAdapter(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pager, container, false);
		progressBar = binding.getRoot().findViewById(R.id.wave_progress_bar);
		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with attachView in onViewCreated. The presenter lives as long as the fragment, so
		// it survives the view being rebuilt.
		presenter.detachView();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Month and year must both be in the arguments. A fragment built without newInstance
		// fails here.
		if (!hasArguments()) {
			throw new IllegalStateException("Missing arguments. Please use newInstance()");
		}

		setToolbarTitle(getArguments().getString("title"));
		setupRecycler();

		final int month = getArguments().getInt("month");
		final int year = getArguments().getInt("year");
		// The empty message stays hidden until showBudgets receives an empty list.
		binding.noItem.container.setVisibility(View.GONE);
		// The view is attached before loading so results have a view to reach. The two loads run
		// independently and may finish in either order.
		presenter.attachView(this);
		presenter.loadBudgets(month, year);
		presenter.loadSummary(month, year);
	}

	private void setupRecycler() {
		LinearLayoutManager lm = new LinearLayoutManager(getActivity());
		binding.recycler.setLayoutManager(lm);
		binding.recycler.setAdapter(budgetAdapter);
	}

	/**
	 * The host activity must implement ToolbarTitleListener.
	 */
	private void setToolbarTitle(String title) {
		((ToolbarTitleListener) getActivity()).setTitle(title);
	}

	private boolean hasArguments() {
		// Only month and year are required, and the title key may be absent.
		return getArguments().containsKey("month") && getArguments().containsKey("year");
	}
}
