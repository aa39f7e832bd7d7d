/*
 * Holds Order.Type, the payment form types, with a lookup by name that returns null instead of
 * throwing.
 */
package ru.taltavia.faktura.multibank.model;

/** A payment order; its type names the payment form the server describes. */
public class Order {
	public enum Type {
		SERVICE_PAYMENT, TRANSFER, CARD2CARD_EXTERNAL, FPS, BUDGET, CUSTOMS, CUR_TRANSFER, TRANSFER_DP,
		SUBSCRIPTION_PAYMENT;

		/** The type by name, or null for an unknown or missing one. */
		public static Type get(String name) {
			// valueOf throws NullPointerException for null, which the catch below doesn't handle.
			// Case matters: "fps" gives null.
			if (name == null) return null;
			try {
				return valueOf(name);
			} catch (IllegalArgumentException e) {
				return null;
			}
		}
	}
}
