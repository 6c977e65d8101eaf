/*
 * On each start, the activity inflates the data-bound layout, installs the included toolbar and
 * maps every bottom-navigation item to a fresh fragment. show clears the back stack before
 * replacing the fragment. A one-shot background check of the category table decides whether
 * storeDefaults runs. The subscription lives in a CompositeDisposable that onDestroy disposes.
 */
package com.mainhm.spendings.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.budget.list.BudgetListFragment;
import app.budget.summary.SummaryFragment;
import app.databinding2.MainBinding;
import app.model.CategoryItem;
import app.model.ValueItem;
import app.ui.categories.CategoriesFragment;
import app.ui.history.HistoryFragment;
import app.ui.transactions.TransactionsFragment;

import com.mainhm.spendings.R;
import com.mainhm.spendings.features.categoryform.CategoryFormActivity;
import com.mainhm.spendings.util.DataManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * The start: the toolbar, the screen in frame_container and the bottom navigation between the
 * five screens. On a first start, with no category stored, it stores the default budgets and
 * categories.
 */
public final class MainActivity extends AppCompatActivity implements ToolbarTitleListener {
    /**
     * Holds the first-start check so that it ends with the activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        setSupportActionBar(binding.toolbar.toolbar);
        // Returning true marks the tapped item as selected. Each tap builds a new fragment
        // instance, even for the screen already shown.
        binding.navigation.setOnNavigationItemSelectedListener(item -> {
            show(screen(item.getItemId()));
            return true;
        });
        // After a configuration change, the fragment manager restores the current screen, so the
        // summary is added only on a fresh start.
        if (savedInstanceState == null) {
            show(SummaryFragment.newInstanceForCurrentMonth());
        }
        DataManager dataManager = DataManager.getInstance(this);
        // take(1) makes this a single check, so storing the defaults cannot trigger it again. No
        // observeOn is applied, so the callback runs on the emitting thread, which is started on
        // the io scheduler.
        disposables.add(dataManager.isCategoryEmpty()
                .take(1)
                .subscribeOn(Schedulers.io())
                .subscribe(empty -> {
                    if (empty) {
                        storeDefaults(dataManager);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public void setTitle(String title) {
        // A null title falls back to the summary's title.
        super.setTitle(title == null ? getString(R.string.summary) : title);
    }

    private Fragment screen(int itemId) {
        switch (itemId) {
            case R.id.nav_transactions:
                return TransactionsFragment.newEmptyInstance();
            case R.id.nav_history:
                return HistoryFragment.newInstance();
            case R.id.nav_categories:
                return CategoriesFragment.newInstance();
            case R.id.nav_budgets:
                return BudgetListFragment.newInstance();
            default:
                // Any other id, including the summary item, opens the current month's summary.
                return SummaryFragment.newInstanceForCurrentMonth();
        }
    }

    private void show(Fragment fragment) {
        // A null name with the inclusive flag pops every back-stack entry, so no earlier screen is
        // left beneath the new one.
        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
    }

    /** One budget and one category of the same name for each default name, paired in order. */
    private void storeDefaults(DataManager dataManager) {
        String[] names = getResources().getStringArray(R.array.default_names);
        int[] goals = getResources().getIntArray(R.array.default_goals);
        TypedArray colors = getResources().obtainTypedArray(R.array.default_colors);
        ArrayList<ValueItem> budgets = new ArrayList<>();
        ArrayList<CategoryItem> categories = new ArrayList<>();
        // default_names drives the loop, so default_goals needs at least as many entries. A
        // missing colour reads as 0.
        for (int i = 0; i < names.length; i++) {
            budgets.add(new ValueItem(0, names[i], goals[i]));
            // Parent id -1 leaves each default category without a budget. Icons cycle through
            // ICONS, so with four icons the fifth name gets the first icon again.
            categories.add(new CategoryItem(0, -1, names[i], colors.getColor(i, 0),
                    CategoryFormActivity.ICONS[i % CategoryFormActivity.ICONS.length]));
        }
        colors.recycle();
        dataManager.updateBudgetsAndCategories(budgets, categories);
    }
}
