/*
 * Holds only DocKind, the two printed-form kinds an operation can have.
 */
package ru.taltavia.faktura.multibank.model;

/** A printed form of an operation. */
public class Document {
	/** The kinds of printed forms: the payment order and the receipt (cheque). */
	public enum DocKind {
		PAYMENT, CHEQUE
	}
}
