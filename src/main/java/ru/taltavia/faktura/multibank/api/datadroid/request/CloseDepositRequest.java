/*
 * Posts a deposit closure: the id plus every top-level field of the service form's JSON, each
 * flattened into one string parameter.
 */
package ru.taltavia.faktura.multibank.api.datadroid.request;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import ru.taltavia.faktura.multibank.model.DepositCloseServiceForm;
import ru.taltavia.faktura.network.impl.NetworkConnection;

/** Closes the deposit: the reason, and per account where its money goes (a JSON list "accounts"). */
public class CloseDepositRequest extends Request {
	public static final String URL = "json/closeDeposit";

	public CloseDepositRequest(long depositId, DepositCloseServiceForm serviceForm) {
		super(URL, NetworkConnection.Method.POST);
		appendParameter("depositId", depositId);
		JsonObject form = serviceForm.toJson();
		// A JSON null becomes a null parameter, and a primitive becomes its plain text (5 gives
		// "5", true gives "true"). An object or array becomes its JSON text, so "accounts" travels
		// as one string such as [{...}].
		for (Map.Entry<String, JsonElement> e : form.entrySet())
			appendParameter(e.getKey(), e.getValue().isJsonNull() ? null
					: e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
	}
}
