/*
 * Unchecked, so callers need not declare it; the message is the only data it carries.
 */
package ru.taltavia.faktura.multibank.datamanager;

/** A form that cannot be built; the message tells the user what to do instead. */
public class NoValidFormException extends RuntimeException {
	public NoValidFormException(String message) {
		super(message);
	}
}
