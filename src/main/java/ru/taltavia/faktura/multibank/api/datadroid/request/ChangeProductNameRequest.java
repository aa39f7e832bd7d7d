/*
 * Posts a product's new client-given name under "productId" and "name"; parsing is left to
 * Request.
 */
package ru.taltavia.faktura.multibank.api.datadroid.request;

import ru.taltavia.faktura.network.impl.NetworkConnection;

/** Gives the product (any kind, by its productId) the client's name for it. */
public class ChangeProductNameRequest extends Request {
	public static final String URL = "json/changeProductName";

	public ChangeProductNameRequest(String productId, String name) {
		super(URL, NetworkConnection.Method.POST);
		appendParameter("productId", productId);
		appendParameter("name", name);
	}
}
