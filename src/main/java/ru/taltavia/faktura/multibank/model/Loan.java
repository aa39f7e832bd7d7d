/*
 * Reads a loan from the Product JSON on demand. The debt serves as the loan's list sum and as the
 * base of LoanDebt. nextPayment gives LoanPayment and thus the schedule. The repayment account id
 * decides whether the loan can be paid. CREATOR rebuilds a loan from the JSON that read takes from
 * the parcel.
 */
package ru.taltavia.faktura.multibank.model;

import android.os.Parcel;

import org.json.JSONObject;

import ru.taltavia.faktura.multibank.R;

/** A loan: the debt, the next payment and the account it is repaid from. */
public class Loan extends Product {

	public Loan() {
	}

	public Loan(JSONObject json) {
		super(json);
	}

	/** A loan's sum is its debt. */
	@Override
	public Double getListSum(int i) {
		// Only index 0 has a value, the debt; any other index gives null.
		return i == 0 ? dbl("debt") : null;
	}

	public double getAmount() {
		return json.optDouble("amount", 0);
	}

	public double getRate() {
		return json.optDouble("rate", 0);
	}

	public String getEndDate() {
		return str("endDate");
	}

	public LoanPayment getNextPayment() {
		JSONObject p = json.optJSONObject("nextPayment");
		return p == null ? null : new LoanPayment(p);
	}

	public LoanDebt getOutstandingDebt() {
		// Null when there is no debt key. The balance and overdue parts default to 0.
		return json.has("debt") ? new LoanDebt(json.optDouble("debt"), json.optDouble("repayAccountBalance", 0),
				json.optDouble("overduePrincipal", 0), json.optDouble("overdueInterest", 0)) : null;
	}

	public String getRepayAccount() {
		return str("repayAccount");
	}

	/** The repayment account's id; null when the loan names none. */
	public Integer getRepayAccountId() {
		// Checks both has and isNull, so JSON null and a missing key give null rather than 0.
		return json.has("repayAccountId") && !json.isNull("repayAccountId") ? json.optInt("repayAccountId") : null;
	}

	public boolean canPay() {
		// Payable only with a repayment account id other than 0, and only while isClose() is
		// false.
		return getRepayAccountId() != null && getRepayAccountId() != 0 && !isClose();
	}

	public boolean hasSchedule() {
		// A schedule counts as present exactly when a next payment is present.
		return getNextPayment() != null;
	}

	public boolean showEarlyRepayment() {
		// The server's earlyRepayment flag, with canPay() passed as the default to bool.
		return bool("earlyRepayment", canPay());
	}

	public String getDisplayNumber() {
		// Uses displayNumber, or accountNumber when displayNumber is missing or JSON null.
		return str("displayNumber") != null ? str("displayNumber") : str("accountNumber");
	}

	/** Who the loan is repaid to: the bank, and the loan account's number. */
	public Recipient getRecipient() {
		JSONObject r = json.optJSONObject("recipient");
		// Null when there is no recipient object. Inside it, a missing name or number gives null.
		return r == null ? null : new Recipient(r.optString("name", null), r.optString("accountNumber", null));
	}

	public static class Recipient {
		private final String name;
		private final String accountNumber;

		public Recipient(String name, String accountNumber) {
			this.name = name;
			this.accountNumber = accountNumber;
		}

		public String getName() {
			return name;
		}

		public String getAccountNumberEvenCRD() {
			return accountNumber;
		}
	}

	public String getComment() {
		return str("comment");
	}

	public String getGraceComment() {
		return str("graceComment");
	}

	@Override
	public int getIcon() {
		// Every loan gets the same drawable.
		return R.drawable.ic_loan_for_main_page;
	}

	public static final Creator<Loan> CREATOR = new Creator<Loan>() {
		public Loan createFromParcel(Parcel in) {
			return new Loan(read(in));
		}

		public Loan[] newArray(int size) {
			return new Loan[size];
		}
	};
}
