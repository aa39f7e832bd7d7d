/*
 * Currency transfer payment to json/curTransfer, built from the currency code, every form field's
 * key and value, and the group-pay fields; verification and parsing come from PayRequest.
 */
package ru.taltavia.faktura.multibank.api.datadroid.request;

import android.os.Parcel;

import ru.taltavia.faktura.multibank.model.forms.FieldToServer;
import ru.taltavia.faktura.multibank.model.forms.FormLayout;
import ru.taltavia.faktura.network.impl.NetworkConnection;

public class CurrencyTransferRequest extends PayRequest {
	private static final String PAY_URL = "json/curTransfer";

	public CurrencyTransferRequest(String currencyCode, FormLayout form, String templateId, String categoryId,
								   boolean needGroup, String groupPayId, String groupPayOrderId, boolean needClearGroup) {
		super(PAY_URL, NetworkConnection.Method.POST, templateId, categoryId);
		appendParameter("currency", currencyCode);
		// Form fields are appended before the group-pay fields, unlike BudgetRequest, which
		// appends them last.
		for (FieldToServer f : form.getFields())
			appendParameter(f.getReqKey(), f.getValue());
		appendParameter("groupPay", needGroup);
		appendParameter("groupPayId", groupPayId);
		appendParameter("groupPayOrderId", groupPayOrderId);
		appendParameter("groupPayClear", needClearGroup);
	}

	public static final Creator<CurrencyTransferRequest> CREATOR = new Creator<CurrencyTransferRequest>() {
		public CurrencyTransferRequest createFromParcel(Parcel in) {
			return new CurrencyTransferRequest(in);
		}

		public CurrencyTransferRequest[] newArray(int size) {
			return new CurrencyTransferRequest[size];
		}
	};

	/**
	 * No extra fields, so only base state is restored.
	 */
	protected CurrencyTransferRequest(Parcel in) {
		super(in);
	}
}
