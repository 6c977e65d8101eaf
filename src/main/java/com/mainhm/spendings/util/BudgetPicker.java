/*
 * Keeps a form's budget id and its label in step. The constructor wires a dialog over the most
 * recently loaded budgets, and load keeps that list current on the main thread. Both a tap in the
 * dialog and each new list go through select, which relabels the row.
 */
package com.mainhm.spendings.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import app.model.ValueItem;

import com.mainhm.spendings.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * A form's budget: shows the chosen budget's title (or none, for -1) and offers the stored
 * budgets in a dialog when its row is tapped.
 */
public final class BudgetPicker {
    private final TextView title;
    private ArrayList<ValueItem> budgets = new ArrayList<>();
    /**
     * The chosen id, which stays set even when no loaded budget matches it.
     */
    private long budget;

    public BudgetPicker(Activity activity, View row, TextView title, long budget) {
        this.title = title;
        this.budget = budget;
        row.setOnClickListener(v -> {
            // The dialog has no items before the first list arrives.
            String[] titles = new String[budgets.size()];
            for (int i = 0; i < titles.length; i++) {
                titles[i] = budgets.get(i).getTitle();
            }
            new AlertDialog.Builder(activity).setTitle(R.string.budget)
                    .setItems(titles, (dialog, which) -> select(budgets.get(which).getId())).show();
        });
    }

    /** Follows the stored budgets until the returned subscription is disposed. */
    public Disposable load(DataManager dataManager) {
        return dataManager.getBudgets()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    budgets = items;
                    // Re-selecting the current id refreshes its title whenever the list changes,
                    // for example after a rename.
                    select(budget);
                });
    }

    public long getBudget() {
        return budget;
    }

    public void select(long budget) {
        this.budget = budget;
        // The label reads none unless a loaded budget has this id, so -1 and unknown ids both show
        // none.
        title.setText(R.string.none);
        for (ValueItem item : budgets) {
            if (item.getId() == budget) {
                title.setText(item.getTitle());
            }
        }
    }
}
