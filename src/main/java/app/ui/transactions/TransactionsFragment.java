/*
 * Lists transactions in one of three modes chosen by the fragment arguments: one month for one
 * budget, one month overall, or a recent list grouped under month headers. newInstance stores the
 * title, year, month and budget id. newEmptyInstance stores nothing, which selects the recent
 * list. onViewCreated attaches to the presenter, wires the list and add button, loads data, and
 * hides the add button in the month modes. Tapping a row opens a bottom sheet for edit or delete,
 * and a confirmed deletion comes back through onActivityResult to the presenter.
 */
package app.ui.transactions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.LayoutItem;
import app.model.Transaction;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mainhm.spendings.R;
import com.mainhm.spendings.app.ToolbarTitleListener;
import com.mainhm.spendings.features.transactionform.TransactionFormActivity;
import com.mainhm.spendings.util.BaseListFragment;
import com.mainhm.spendings.util.ConfirmDialog;
import com.mainhm.spendings.util.DataManager;

import java.util.ArrayList;

public final class TransactionsFragment extends BaseListFragment<TransactionsPresenter, TransactionsAdapter>
        implements TransactionsListView, TransactionsAdapter.OnTransactionClickListener {

    public static TransactionsFragment newInstance(String title, int year, int month, long id) {
        TransactionsFragment fragment = new TransactionsFragment();
        Bundle args = new Bundle();
        // This factory always stores t_budget, so its instances always take the month-and-budget
        // branch; hasYearMonthArgs needs arguments without t_budget, which this factory never
        // produces.
        args.putString("b_title", title);
        args.putInt("t_year", year);
        args.putInt("t_month", month);
        args.putLong("t_budget", id);
        fragment.setArguments(args);
        return fragment;
    }

    public static TransactionsFragment newEmptyInstance() {
        // With no arguments both checks are false, and loadData falls back to the recent list.
        return new TransactionsFragment();
    }

    private void setupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
    }

    private void setupAddButton() {
        binding.addButton.setOnClickListener(view -> {
            // The form is opened without a transaction, unlike newEditIntent in
            // onTransactionClick.
            startActivity(TransactionFormActivity.newIntent(getActivity()));
        });
    }

    private void setTitle(String title) {
        // An instance nested in a parent fragment leaves the toolbar title unchanged; otherwise
        // the host activity must implement ToolbarTitleListener.
        if (getParentFragment() == null) {
            ((ToolbarTitleListener) getActivity()).setTitle(title);
        }
    }

    @Override
    public void onTransactionClick(Transaction transaction) {
        View view = View.inflate(getActivity(), R.layout.bottomsheet_edit, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(view);
        dialog.show();
        view.findViewById(R.id.edit).setOnClickListener(v -> {
            startActivity(TransactionFormActivity.newEditIntent(getActivity(), transaction));
            dialog.dismiss();
        });
        view.findViewById(R.id.delete).setOnClickListener(v -> {
            // The transaction travels as the dialog's payload, with this fragment as target and
            // request code 2, which onActivityResult checks for.
            ConfirmDialog.newInstance(getString(R.string.confirm_deletion_title, transaction.getTitle()),
                    getString(R.string.confirm_transaction_deletion),
                    transaction,
                    TransactionsFragment.this, 2)
                    .show(getFragmentManager(), null);
            dialog.dismiss();
        });
    }

    @Override
    public void showTransactions(ArrayList<LayoutItem> items) {
        adapter.setItems(items);
        // Items are set before the empty check, so an empty result also clears rows left by a
        // previous load.
        if (items.isEmpty()) {
            binding.noItem.message.setText(getString(R.string.no_transaction));
            binding.noItem.container.setVisibility(View.VISIBLE);
        } else {
            binding.noItem.container.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String message) {
        super.showError(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 is the confirmed deletion from the confirmation dialog
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data.hasExtra("parcelable")) {
            // The transaction is read back from the result's extras under the same key that
            // hasExtra checked.
            Transaction transaction = data.getExtras().getParcelable("parcelable");
            presenter.deleteTransaction(transaction);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenter and adapter are made in onCreate, so they exist before onViewCreated uses
        // them.
        presenter = new TransactionsPresenterImpl(DataManager.getInstance(getActivity()));
        adapter = new TransactionsAdapter(this);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching before loadData lets the first result reach this view.
        presenter.attachView(this);
        setupRecyclerView();
        setupAddButton();
        loadData();
        // Both month modes hide the add button; only the recent list keeps it.
        if (hasFullArgs() || hasYearMonthArgs()) {
            binding.addButton.setVisibility(View.GONE);
        }
    }

    private void loadData() {
        // hasFullArgs is tested first. The two checks differ only on t_budget, so at most one of
        // them can be true.
        if (hasFullArgs()) {
            // Only the budget mode uses the stored title; the other two modes use the generic
            // transactions string.
            setTitle(getArguments().getString("b_title"));
            presenter.loadByMonthWithBudget(
                    getArguments().getInt("t_year"),
                    getArguments().getInt("t_month"),
                    getArguments().getLong("t_budget"));
        } else if (hasYearMonthArgs()) {
            setTitle(getString(R.string.transactions));
            presenter.loadByMonth(
                    getArguments().getInt("t_year"),
                    getArguments().getInt("t_month"));
        } else {
            setTitle(getString(R.string.transactions));
            presenter.loadRecent();
        }
    }

    private boolean hasYearMonthArgs() {
        // getArguments() is null for newEmptyInstance, so the null test must come before any key
        // lookup.
        return getArguments() != null &&
                getArguments().containsKey("t_year") &&
                getArguments().containsKey("t_month") &&
                !getArguments().containsKey("t_budget");
    }

    private boolean hasFullArgs() {
        return getArguments() != null &&
                getArguments().containsKey("t_year") &&
                getArguments().containsKey("t_month") &&
                getArguments().containsKey("t_budget");
    }
}
