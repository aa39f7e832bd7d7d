/*
 * Three static strings shared by the whole process; they stay null until some code sets them.
 */
package ru.taltavia.faktura.multibank.model;

/** The logged-in client's contacts and name, as the last log-in answered them. */
public class User {
	public static String USER_PHONE;
	public static String USER_EMAIL;
	public static String USER_FIO;
}
