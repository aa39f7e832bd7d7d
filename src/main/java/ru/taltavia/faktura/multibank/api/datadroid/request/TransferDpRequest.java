/*
 * Builds requests that either perform this transfer or ask the server for its commission. A
 * factory method chooses the endpoint, and form fields and options are appended as request
 * parameters through PayRequest. The commission endpoint is handled here: parse builds a
 * Commission directly, and verifyError turns error code 6 into the same result, both under the key
 * COMMISSION_URL. Payment replies and code checks are left to PayRequest.
 */
package ru.taltavia.faktura.multibank.api.datadroid.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import ru.taltavia.faktura.multibank.api.datadroid.handler.ErrorHandler;
import ru.taltavia.faktura.multibank.model.Commission;
import ru.taltavia.faktura.multibank.model.forms.FieldToServer;
import ru.taltavia.faktura.multibank.model.forms.FormLayout;
import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.impl.NetworkConnection;

public class TransferDpRequest extends PayRequest implements ErrorHandler.VerifyErrorListener {
    private static final String PAY_URL = "json/transferDp";
    /**
     * Also serves as the Bundle key for a Commission, so callers read the result with this
     * constant.
     */
    public static final String COMMISSION_URL = "json/getDpCommission";

    public static TransferDpRequest pay(String currencyCode, FormLayout fieldsLayout, String templateId, String pfmCategoryCode, boolean groupPay, String groupPayId, String groupPayOrderId, boolean groupPayClear) {
        TransferDpRequest request = new TransferDpRequest(PAY_URL, currencyCode, templateId, pfmCategoryCode);

        for (FieldToServer fieldSave : fieldsLayout.getFields()) {
            // Each form field becomes a separate parameter keyed by its request key; currency is
            // already appended by the constructor.
            request.appendParameter(fieldSave.getReqKey(), fieldSave.getValue());
        }

        request.appendParameter("groupPay", groupPay);
        request.appendParameter("groupPayId", groupPayId);
        request.appendParameter("groupPayOrderId", groupPayOrderId);
        request.appendParameter("groupPayClear", groupPayClear);
        return request;
    }

    public static TransferDpRequest getCommission(String from, String amount, String currency, String countryCode, String cityCode) {
        // Commission queries carry no template or PFM category, so both go to the base class as
        // null.
        TransferDpRequest request = new TransferDpRequest(COMMISSION_URL, currency, null, null);
        request.appendParameter("from", from);
        request.appendParameter("amount", amount);
        request.appendParameter("countryCode", countryCode);
        request.appendParameter("cityCode", cityCode);
        return request;
    }

    private TransferDpRequest(String url, String currencyCode, String templateId, String pfmCategoryCode) {
        super(url, NetworkConnection.Method.POST, templateId, pfmCategoryCode);
        appendParameter("currency", currencyCode);

    }

    @Override
    public void verifyCode(int code) {
        // A commission request is never verified; only the transfer URL reaches
        // PayRequest.verifyCode, and json/transferDp and json/getDpCommission do not contain each
        // other.
        if (getUrl().contains(PAY_URL)) {
            super.verifyCode(code);
        }
    }

    @Override
    public Bundle verifyError(int errorCode, JSONObject errorObject) {
        // Error code 6 carries the commission in its payload
        if (errorCode == 6) {
            Bundle data = new Bundle();
            // Uses the same key as parse, so a commission delivered as error 6 looks to the caller
            // like a successful commission reply.
            data.putParcelable(COMMISSION_URL, Commission.parse(errorObject));
            return data;
        } else {
            return null;
        }
    }

    @Override
    public Bundle parse(String source) throws JSONException, CustomRequestException {
        if (getUrl().contains(COMMISSION_URL)) {
            JSONObject jsonObject = ErrorHandler.processErrors(source, this, true);
            Bundle data = new Bundle();
            data.putParcelable(COMMISSION_URL, Commission.parse(jsonObject));
            return data;
        } else {
            // Transfer replies use the payment parsing inherited from PayRequest.
            return super.parse(source);
        }
    }

    protected TransferDpRequest(final Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<TransferDpRequest> CREATOR = new Parcelable.Creator<TransferDpRequest>() {
        @Override
        public TransferDpRequest createFromParcel(final Parcel source) {
            return new TransferDpRequest(source);
        }

        @Override
        public TransferDpRequest[] newArray(final int size) {
            return new TransferDpRequest[size];
        }
    };
}
