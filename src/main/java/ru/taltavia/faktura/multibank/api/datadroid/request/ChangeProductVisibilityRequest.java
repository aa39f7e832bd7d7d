/*
 * Posts a product's hidden flag through appendParameter, so true hides the product and false shows
 * it again; parsing is left to Request.
 */
package ru.taltavia.faktura.multibank.api.datadroid.request;

import ru.taltavia.faktura.network.impl.NetworkConnection;

/** Hides the product (any kind, by its productId) from the main page, or shows it there again. */
public class ChangeProductVisibilityRequest extends Request {
	public static final String URL = "json/changeProductVisibility";

	public ChangeProductVisibilityRequest(String productId, boolean hidden) {
		super(URL, NetworkConnection.Method.POST);
		appendParameter("productId", productId);
		appendParameter("hidden", hidden);
	}
}
