/*
 * An immutable id and name; toString returns the name, so adapters that print items show it.
 * Without equals, items compare by identity.
 */
package ru.taltavia.faktura.multibank.model.forms;

/** One choice of a combobox: the id sent to the server and the name shown. */
public class SelectItem {
	private final String id;
	private final String name;

	public SelectItem(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
