/*
 * Transliterates Russian text into Latin letters with a letter-for-letter table.
 */
package ru.taltavia.faktura.multibank.util;

/** Text helpers. */
public final class StringUtils {
	private static final String CYRILLIC = "абвгдеёжзийклмнопрстуфхцчшщъыьэюя";
	/**
	 * Entry i spells CYRILLIC's letter i, so both hold 33 items; the hard and soft signs map to
	 * "".
	 */
	private static final String[] LATIN = {"a", "b", "v", "g", "d", "e", "e", "zh", "z", "i", "y", "k", "l", "m", "n", "o", "p",
			"r", "s", "t", "u", "f", "kh", "ts", "ch", "sh", "shch", "", "y", "", "e", "yu", "ya"};

	private StringUtils() {
	}

	/** The text in Latin letters (Russian transliterated), for analytics names: "Мобильная связь" gives "mobilnaya svyaz". */
	public static String getEnglishLocaleString(String text) {
		if (text == null) return "";
		StringBuilder sb = new StringBuilder();
		// Lowercasing first lets capitals hit the table; anything not in it, such as Latin
		// letters, digits or spaces, is copied unchanged.
		for (char c : text.toLowerCase().toCharArray()) {
			int i = CYRILLIC.indexOf(c);
			sb.append(i >= 0 ? LATIN[i] : String.valueOf(c));
		}
		return sb.toString();
	}
}
