/*
 * Immutable holder of four amounts that Loan.getOutstandingDebt fills from the loan's JSON. Only
 * the total debt must be present there. The repayment balance and the overdue principal and
 * interest arrive as 0 when missing.
 */
package ru.taltavia.faktura.multibank.model;

/** What is owed on a loan, and what its repayment account holds. */
public class LoanDebt {
	private final double amount;
	private final double repayAccountBalance;
	private final double overduePrincipalAmount;
	private final double overdueInterestAmount;

	public LoanDebt(double amount, double repayAccountBalance, double overduePrincipalAmount, double overdueInterestAmount) {
		this.amount = amount;
		this.repayAccountBalance = repayAccountBalance;
		this.overduePrincipalAmount = overduePrincipalAmount;
		this.overdueInterestAmount = overdueInterestAmount;
	}

	public double getAmount() {
		return amount;
	}

	public double getRepayAccountBalance() {
		return repayAccountBalance;
	}

	public double getOverduePrincipalAmount() {
		return overduePrincipalAmount;
	}

	public double getOverdueInterestAmount() {
		return overdueInterestAmount;
	}
}
