/*
 * Holds one process-wide set of four DAOs and forwards each screen's reads and writes to the right
 * one. Reads hand back the DAOs' observables unchanged. Saves choose insert or update by whether
 * the id is 0. Deletes are wrapped in Completable or Observable, so they run only when subscribed,
 * and the multi-table ones clear the dependent rows before the parent row.
 */
package com.mainhm.spendings.util;

import android.content.Context;

import app.database.BudgetDao;
import app.database.CategoryDao;
import app.database.SummaryDao;
import app.database.TransactionDao;
import app.model.CategoryItem;
import app.model.PeriodValue;
import app.model.RangeItem;
import app.model.Transaction;
import app.model.ValueItem;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * The one entry to the stored data for every screen. Queries are SqlBrite observables that emit
 * again after each change to their table.
 */
public final class DataManager {
    /**
     * Built on the first getInstance call and then reused; only that synchronized getter reads or
     * writes it.
     */
    private static DataManager instance;

    private final BudgetDao budgetDao;
    private final CategoryDao categoryDao;
    private final TransactionDao transactionDao;
    private final SummaryDao summaryDao;

    /**
     * Each DAO gets the application context that getInstance passes in, so the singleton never
     * holds on to an activity.
     */
    private DataManager(Context context) {
        budgetDao = new BudgetDao(context);
        categoryDao = new CategoryDao(context);
        transactionDao = new TransactionDao(context);
        summaryDao = new SummaryDao(context);
    }

    /**
     * Synchronized so two first calls at once cannot build two instances; after the first call the
     * context argument is ignored.
     */
    public static synchronized DataManager getInstance(Context context) {
        if (instance == null) {
            instance = new DataManager(context.getApplicationContext());
        }
        return instance;
    }

    public Observable<ArrayList<ValueItem>> getBudgets() {
        return budgetDao.observeAll();
    }

    public Observable<ArrayList<CategoryItem>> getCategories() {
        return categoryDao.observeAll();
    }

    public Observable<Boolean> isCategoryEmpty() {
        return categoryDao.observeEmpty();
    }

    public Observable<ArrayList<PeriodValue>> getHistory() {
        return summaryDao.observeMonthlyTotals();
    }

    /**
     * Takes month before year, while the transaction queries below take year first; swapping the
     * arguments quietly queries another period.
     */
    public Observable<ArrayList<RangeItem>> getRangeItems(int month, int year) {
        return summaryDao.observeBudgetTotals(month, year);
    }

    public Observable<ArrayList<Transaction>> getTransactionsByMonth(int year, int month) {
        return transactionDao.observeByMonth(year, month);
    }

    public Observable<ArrayList<Transaction>> getTransactionsByBudget(int year, int month, long budget) {
        return transactionDao.observeByMonthAndBudget(year, month, budget);
    }

    public Observable<ArrayList<Transaction>> getRecentTransactions(int pageSize) {
        return transactionDao.observeRecent(pageSize);
    }

    /**
     * One SummaryDao call writes both lists. BudgetsTest shows categories paired with budgets by
     * position, and lists of unequal size throwing IllegalStateException with nothing written.
     */
    public void updateBudgetsAndCategories(ArrayList<ValueItem> budgets, ArrayList<CategoryItem> categories) {
        summaryDao.updateBudgetsAndCategories(budgets, categories);
    }

    /** Inserts a budget with no id yet (0), else updates it. */
    public void saveBudget(ValueItem budget) {
        if (budget.getId() == 0) {
            budgetDao.insert(budget);
        } else {
            budgetDao.update(budget);
        }
    }

    /**
     * Same rule as saveBudget: an id of 0 means the category is not stored yet.
     */
    public void saveCategory(CategoryItem category) {
        if (category.getId() == 0) {
            categoryDao.insert(category);
        } else {
            categoryDao.update(category);
        }
    }

    /**
     * A transaction with id 0 is inserted; any other id updates the existing row.
     */
    public void saveTransaction(Transaction transaction) {
        if (transaction.getId() == 0) {
            transactionDao.insert(transaction);
        } else {
            transactionDao.update(transaction);
        }
    }

    /** Deletes the budget; its categories and transactions are kept with no budget (-1). */
    public Completable deleteBudget(ValueItem budget) {
        // Categories and transactions are detached first, so no row is left pointing at the
        // removed budget id; callers must subscribe, for example with blockingAwait, or nothing
        // happens.
        return Completable.fromAction(() -> {
            categoryDao.detachFromBudget(budget.getId());
            transactionDao.detachFromBudget(budget.getId());
            budgetDao.delete(budget);
        });
    }

    /** Deletes the category with its transactions; emits the count of categories deleted. */
    public Observable<Integer> deleteCategory(CategoryItem category) {
        // Runs once per subscription. The transactions go before the category, and the emitted
        // number is whatever categoryDao.delete returns.
        return Observable.fromCallable(() -> {
            transactionDao.deleteByCategory(category);
            return categoryDao.delete(category);
        });
    }

    /**
     * Deferred like the other deletes: nothing is removed until something subscribes.
     */
    public Completable deleteTransaction(Transaction transaction) {
        return Completable.fromAction(() -> transactionDao.deleteTransaction(transaction));
    }
}
