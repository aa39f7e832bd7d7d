/*
 * Four fixed places a payment form can be opened from, with no data attached.
 */
package ru.taltavia.faktura.multibank.model;

/** Where a payment form is opened from; sent with the form request. */
public enum ContextType {
	MAIN, TEMPLATE, PFM_OPERATION, QR
}
