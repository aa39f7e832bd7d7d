/*
 * An immutable pair set once by the constructor; periodEnd is kept as the text it was given,
 * without parsing.
 */
package ru.taltavia.faktura.multibank.model;

/** A template's automatic payment: whether it runs and the day its period ends. */
public class AutoPay {
	private final boolean active;
	private final String periodEnd;

	public AutoPay(boolean active, String periodEnd) {
		this.active = active;
		this.periodEnd = periodEnd;
	}

	public boolean isActive() {
		return active;
	}

	public String getPeriodEnd() {
		return periodEnd;
	}
}
