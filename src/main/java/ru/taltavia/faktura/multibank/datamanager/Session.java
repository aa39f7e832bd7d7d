/*
 * One shared instance whose isMW always answers false, so no isMW check ever passes.
 */
package ru.taltavia.faktura.multibank.datamanager;

/** The log-in session's kind. This build logs in to its own bank, never through the MW bank. */
public final class Session {
	private static final Session INSTANCE = new Session();

	private Session() {
	}

	public static Session getInstance() {
		return INSTANCE;
	}

	public boolean isMW() {
		return false;
	}
}
