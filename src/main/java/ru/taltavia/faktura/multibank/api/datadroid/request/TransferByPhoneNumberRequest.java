/*
 * Builds the JSON body for a transfer to a phone number and interprets the reply. Unlike
 * ServiceRequest, each form field becomes its own top-level key rather than an entry in a fields
 * array, with fio, template, PFM category, cross services and group-pay options written beside
 * them. setParams and setCommissionType add keys afterwards. parse then returns either commission
 * info or a completed operation, and verifyCode passes the template flags to
 * PayRequest.verifyEventCode.
 */
package ru.taltavia.faktura.multibank.api.datadroid.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import ru.taltavia.faktura.multibank.api.datadroid.handler.ErrorHandler;
import ru.taltavia.faktura.multibank.model.CommissionInfo;
import ru.taltavia.faktura.multibank.model.CompletedOperation;
import ru.taltavia.faktura.multibank.model.forms.FieldToServer;
import ru.taltavia.faktura.multibank.model.forms.FormLayout;
import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.impl.NetworkConnection;

public class TransferByPhoneNumberRequest extends JsonRequest implements IPayRequest {
    private static final String BY_PHONE_TRANSFER_URL = "json/transferByPhoneNumber";

    /**
     * formLayout must not be null. Fields are written first, so a field whose request key is fio,
     * templateId, pfmCategory, crossServices or one of the groupPay keys is overwritten by the
     * value set below it.
     */
    public TransferByPhoneNumberRequest(String fio, FormLayout formLayout, String templateId, String pfmCategoryCode, ArrayList<String> crossServices, boolean groupPay, String groupPayId, String groupPayOrderId, boolean groupPayClear) {
        super(BY_PHONE_TRANSFER_URL, NetworkConnection.Method.POST);
        requestObject = new JsonObject();
        for (FieldToServer fieldSave : formLayout.getFields()) {
            requestObject.addProperty(fieldSave.getReqKey(), fieldSave.getValue());
        }
        requestObject.addProperty("fio", fio);
        requestObject.addProperty("templateId", templateId);
        requestObject.addProperty("pfmCategory", pfmCategoryCode);
        requestObject.add("crossServices", gson.toJsonTree(crossServices, ArrayList.class));
        requestObject.addProperty("groupPay", groupPay);
        requestObject.addProperty("groupPayId", groupPayId);
        requestObject.addProperty("groupPayOrderId", groupPayOrderId);
        requestObject.addProperty("groupPayClear", groupPayClear);
    }


    @Override
    public void setParams(String templateName, boolean onlySaveTemplate, boolean onlyChangeTemplateParam, boolean hideCommission) {
        requestObject.addProperty("templateName", templateName);
        requestObject.addProperty("onlySaveTemplate", onlySaveTemplate);
        requestObject.addProperty("onlyChangeTemplateParam", onlyChangeTemplateParam);
        requestObject.addProperty("hideCommission", hideCommission);
    }

    @Override
    public void setCommissionType(String commissionType) {
        requestObject.addProperty("commissionType", commissionType);
    }

    @Override
    public void verifyCode(int code) {
        JsonElement onlyChangeTemplateParamElement = requestObject.get("onlyChangeTemplateParam");
        boolean onlyChangeNecessaryFlag = onlyChangeTemplateParamElement != null && onlyChangeTemplateParamElement.getAsBoolean();
        // The URL test passes only while getUrl contains the transfer path. When
        // onlyChangeTemplateParam is true, no verification happens.
        if (!onlyChangeNecessaryFlag && getUrl().contains(BY_PHONE_TRANSFER_URL)) {
            JsonElement onlySaveNecessaryFlagElement = requestObject.get("onlySaveTemplate");
            boolean onlySaveNecessaryFlag = onlySaveNecessaryFlagElement != null && onlySaveNecessaryFlagElement.getAsBoolean();
            PayRequest.verifyEventCode(code, onlySaveNecessaryFlag, getParameterValue("templateName"), getParameterValue("verificationCode"), getParameterValue("commissionType"));
        }
    }

    @Override
    public Bundle parse(String source) throws JSONException, CustomRequestException {
        // Error handling on the raw reply runs before any result is built, and the JSONObject it
        // returns feeds both CommissionInfo and CompletedOperation.
        JSONObject jsonObject = ErrorHandler.processErrors(source, this, true);
        Bundle data = new Bundle();
        if (getUrl().contains(BY_PHONE_TRANSFER_URL)) {
            // A commissionType reported by getParameterValue means this was a commission query, so
            // the reply is kept as CommissionInfo text under saved_bundle_data.
            if (getParameterValue("commissionType") != null) {
                data.putString("saved_bundle_data", new CommissionInfo(jsonObject).toString());
            } else {
                // Missing flags, as when setParams was never called, count as false.
                JsonElement onlySaveNecessaryFlagElement = requestObject.get("onlySaveTemplate");
                JsonElement onlyChangeTemplateParamElement = requestObject.get("onlyChangeTemplateParam");
                CompletedOperation op = new CompletedOperation(jsonObject, onlySaveNecessaryFlagElement != null && onlySaveNecessaryFlagElement.getAsBoolean(), onlyChangeTemplateParamElement != null && onlyChangeTemplateParamElement.getAsBoolean(), getParameterValue("templateName"), getParameterValue("templateId"));
                // Stored under op_inf, the same key ServiceRequest and TransferRequest use for a
                // CompletedOperation.
                data.putParcelable("op_inf", op);

            }
        }
        return data;
    }

    /**
     * Parcel state is restored by JsonRequest; this class keeps no instance fields of its own.
     */
    private TransferByPhoneNumberRequest(final Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<TransferByPhoneNumberRequest> CREATOR = new Parcelable.Creator<TransferByPhoneNumberRequest>() {
        @Override
        public TransferByPhoneNumberRequest createFromParcel(final Parcel source) {
            return new TransferByPhoneNumberRequest(source);
        }

        @Override
        public TransferByPhoneNumberRequest[] newArray(final int size) {
            return new TransferByPhoneNumberRequest[size];
        }
    };

}
