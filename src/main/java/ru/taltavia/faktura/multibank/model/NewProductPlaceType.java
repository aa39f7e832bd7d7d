/*
 * Maps a remote config value to a placement, ignoring case.
 */
package ru.taltavia.faktura.multibank.model;

/** Where the main page puts its "new product" entry; remote config names it. */
public enum NewProductPlaceType {
	IN_STORY, UNDER_FINANCE, IN_FINANCE, DEFAULT, UNKNOWN;

	/** The type named by value; DEFAULT when none is set, UNKNOWN for a name it doesn't know. */
	public static NewProductPlaceType getType(String value) {
		if (value == null || value.isEmpty()) return DEFAULT;
		for (NewProductPlaceType type : values())
			if (type.name().equalsIgnoreCase(value)) return type;
		return UNKNOWN;
	}
}
