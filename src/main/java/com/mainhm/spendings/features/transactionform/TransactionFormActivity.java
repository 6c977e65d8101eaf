/*
 * onCreate fills the form from an edited transaction and starts two subscriptions under the
 * activity's disposables. One loads the category list, which settles the current category and,
 * through it, the budget. The other is the BudgetPicker's budget list. The date lives in a
 * Calendar that the date dialog and showDate share. save copies the chosen category's id, colour
 * and icon into the new record.
 */
package com.mainhm.spendings.features.transactionform;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.databinding2.DetailFormBinding;
import app.model.CategoryItem;
import app.model.Transaction;

import com.mainhm.spendings.R;
import com.mainhm.spendings.features.FormActivity;
import com.mainhm.spendings.util.BudgetPicker;
import com.mainhm.spendings.util.DataManager;
import com.mainhm.spendings.util.DateFormatter;
import com.mainhm.spendings.util.FormInput;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Adds a transaction, or edits the one given in newEditIntent: description, value (negative for
 * an expense), category, budget (at first the category's) and date (at first today).
 */
public final class TransactionFormActivity extends FormActivity {
    /**
     * Starts at the current date and time. Only the year, month and day are used.
     */
    private final Calendar date = Calendar.getInstance();
    private DetailFormBinding binding;
    private Transaction transaction;
    private ArrayList<CategoryItem> categories = new ArrayList<>();
    private CategoryItem category;
    private BudgetPicker budget;

    public static Intent newIntent(Context context) {
        return new Intent(context, TransactionFormActivity.class);
    }

    public static Intent newEditIntent(Context context, Transaction transaction) {
        return newIntent(context).putExtra("transaction", transaction);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_form);
        setSupportActionBar(binding.toolbar.toolbar);
        setTitle(R.string.transactions);
        transaction = getIntent().getParcelableExtra("transaction");
        if (transaction != null) {
            binding.description.setText(transaction.getName());
            binding.value.setText(String.valueOf(transaction.getAmount()));
            // Calendar months count from 0 while the transaction counts them from 1, so a stored
            // month of 3 is set as 2.
            date.set(transaction.getYear(), transaction.getMonth() - 1, transaction.getDay());
        }
        budget = new BudgetPicker(this, binding.containerLayout, binding.budget, transaction == null ? -1 : transaction.getBudget());
        showDate();
        binding.dateLayout.setOnClickListener(v -> new DatePickerDialog(this, (picker, year, month, day) -> {
            // DatePickerDialog also reports months from 0, so the value is stored unchanged.
            date.set(year, month, day);
            showDate();
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show());
        binding.categoryLayout.setOnClickListener(v -> {
            // Until the category list arrives, categories is empty and the dialog offers no
            // choices.
            String[] names = new String[categories.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = categories.get(i).getName();
            }
            new AlertDialog.Builder(this).setTitle(R.string.category)
                    .setItems(names, (dialog, which) -> selectCategory(categories.get(which))).show();
        });
        disposables.add(DataManager.getInstance(this).getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCategories));
        disposables.add(budget.load(DataManager.getInstance(this)));
    }

    @Override
    protected void save() {
        String description = FormInput.text(binding.description, binding.descriptionInputLayout);
        Double value = FormInput.number(binding.value, binding.valueInputLayout);
        // The form stays open while the description or value is invalid, or while no category has
        // been chosen yet. When saving, the month is written as Calendar.MONTH plus one, which
        // matches the edit path. The category's colour and icon are copied into the transaction.
        if (description != null && value != null && category != null) {
            DataManager.getInstance(this).saveTransaction(new Transaction(
                    transaction == null ? 0 : transaction.getId(),
                    date.get(Calendar.DAY_OF_MONTH), date.get(Calendar.MONTH) + 1, date.get(Calendar.YEAR),
                    value, (int) category.getId(), description, category.getColor(), category.getIcon(), budget.getBudget()));
            finish();
        }
    }

    /** The edited transaction's category, or else the first one, is chosen once they arrive. */
    private void showCategories(ArrayList<CategoryItem> items) {
        categories = items;
        // category is not reset first, so on a later emission an earlier choice stays unless an
        // item with the matching id replaces it.
        for (CategoryItem item : items) {
            if (transaction != null && item.getId() == transaction.getCategory()) {
                category = item;
            }
        }
        // Only a fallback choice goes through selectCategory, which also moves the budget. A match
        // for an edited transaction keeps its saved budget.
        if (category == null && !items.isEmpty()) {
            selectCategory(items.get(0));
        } else if (category != null) {
            binding.category.setText(category.getName());
        }
    }

    private void selectCategory(CategoryItem item) {
        category = item;
        // Choosing a category resets the budget to the category's parent id, -1 for none, which
        // replaces any budget picked earlier.
        budget.select(item.getParentId());
        binding.category.setText(item.getName());
    }

    private void showDate() {
        // Calendar.MONTH plus one gives formatDate a month counted from 1.
        binding.date.setText(DateFormatter.formatDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1,
                date.get(Calendar.DAY_OF_MONTH)));
    }
}
