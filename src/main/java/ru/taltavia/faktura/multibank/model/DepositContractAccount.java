/*
 * Pairs one Account with its Deposit. The balance, currency and statement permission come from the
 * account. The next interest and the in, out and conversion flags come from the deposit, so
 * accounts that share a Deposit report the same values there.
 */
package ru.taltavia.faktura.multibank.model;

import java.util.ArrayList;
import java.util.List;

/** One currency account of a deposit, with what the deposit allows on it. */
public class DepositContractAccount {
	private final Account account;
	private final Deposit deposit;

	public DepositContractAccount(Account account, Deposit deposit) {
		this.account = account;
		this.deposit = deposit;
	}

	public Account getAccount() {
		return account;
	}

	public double getCurrentAmount() {
		return account.getBalance();
	}

	public Double getNextInterestAmount() {
		return deposit.dbl("nextInterestAmount");
	}

	public Currency getCurrency() {
		return account.getCurrency();
	}

	public Currency getCreditAmountsCurrency() {
		return account.getCurrency();
	}

	public boolean isCanDoStatement() {
		return account.getPermissions().isCanDoStatement();
	}

	public boolean isDepositIn() {
		// The deposit's flags default to false when the deposit lacks them.
		return deposit.bool("canIn", false);
	}

	public boolean isDepositOut() {
		return deposit.bool("canOut", false);
	}

	public boolean isDepositConversion() {
		return deposit.bool("canConvert", false);
	}

	public static List<Account> getAccounts(List<DepositContractAccount> list) {
		List<Account> accounts = new ArrayList<>();
		// A null list gives an empty list, and the order is kept.
		if (list != null)
			for (DepositContractAccount a : list) accounts.add(a.getAccount());
		return accounts;
	}
}
