/*
 * One month's income, expense and balance as fixed values. Nothing here derives the balance from
 * the other two, so callers must supply all three.
 */
package app.model;

/**
 * A month's totals. The expense is a positive sum.
 */
public final class Summary {
	private final double income;
	private final double expense;
	private final double balance;

	public Summary(double income, double expense, double balance) {
		this.income = income;
		this.expense = expense;
		this.balance = balance;
	}

	public double getIncome() {
		return income;
	}

	public double getExpense() {
		return expense;
	}

	public double getBalance() {
		return balance;
	}
}
