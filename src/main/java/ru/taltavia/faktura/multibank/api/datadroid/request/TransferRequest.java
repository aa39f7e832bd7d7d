/*
 * Builds the POST body for a transfer between the from and to values. requestObject holds the
 * amounts, rate, threeDS data, selected bank and group-pay options, while the sure flag travels as
 * a separate Parameter. The two shorter constructors delegate to the full one and fill in
 * defaults. setParams and setCommissionType then add template and commission keys. parse returns
 * commission info or a completed operation, and verifyCode hands the template flags to
 * PayRequest.verifyEventCode.
 */
package ru.taltavia.faktura.multibank.api.datadroid.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import ru.taltavia.faktura.multibank.api.datadroid.handler.ErrorHandler;
import ru.taltavia.faktura.multibank.datamanager.BanksHelper;
import ru.taltavia.faktura.multibank.model.CommissionInfo;
import ru.taltavia.faktura.multibank.model.CompletedOperation;
import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.impl.NetworkConnection;
import ru.taltavia.faktura.network.request.Parameter;

public class TransferRequest extends JsonRequest implements IPayRequest {
    private static final String INNER_TRANSFER_URL = "json/transferRequest";

    /**
     * Shortest form: viaPartner, groupPay and groupPayClear are false and both group ids are null.
     */
    public TransferRequest(String from, String to, Double sumFrom, Double sumTo, Double rate, Double calculatedAmount, String templateId, String pfmCategoryCode, String threeDSCompInd, String threeDSServerTransID, String threeDSThreeDSMethodURL, Boolean sure) {
        this(from, to, sumFrom, sumTo, rate, calculatedAmount, false, templateId, pfmCategoryCode, threeDSCompInd, threeDSServerTransID, threeDSThreeDSMethodURL, sure, false, null, null, false);
    }

    /**
     * Same as the full constructor with viaPartner fixed to false.
     */
    public TransferRequest(String from, String to, Double sumFrom, Double sumTo, Double rate, Double calculatedAmount, String templateId, String pfmCategoryCode, String threeDSCompInd, String threeDSServerTransID, String threeDSThreeDSMethodURL, Boolean sure, boolean groupPay, String groupPayId, String groupPayOrderId, boolean groupPayClear) {
        this(from, to, sumFrom, sumTo, rate, calculatedAmount, false, templateId, pfmCategoryCode, threeDSCompInd, threeDSServerTransID, threeDSThreeDSMethodURL, sure, groupPay, groupPayId, groupPayOrderId, groupPayClear);
    }

    /**
     * sure must not be null, because it is unboxed to pick the string true or false; it goes into
     * the parameters list, not into requestObject.
     */
    public TransferRequest(String from, String to, Double sumFrom, Double sumTo, Double rate, Double calculatedAmount, boolean viaPartner, String templateId, String pfmCategoryCode, String threeDSCompInd, String threeDSServerTransID, String threeDSThreeDSMethodURL, Boolean sure, boolean groupPay, String groupPayId, String groupPayOrderId, boolean groupPayClear) {
        super(INNER_TRANSFER_URL, NetworkConnection.Method.POST);
        parameters.add(new Parameter("sure", sure ? "true" : "false"));
        requestObject = new JsonObject();
        requestObject.addProperty("from", from);
        requestObject.addProperty("to", to);
        // Gson stores a null Double as JSON null, so the key is still sent.
        requestObject.addProperty("sumFrom", sumFrom);
        requestObject.addProperty("sumTo", sumTo);
        requestObject.addProperty("rate", rate);
        requestObject.addProperty("calculatedAmount", calculatedAmount);
        requestObject.addProperty("viaPartner", viaPartner);
        requestObject.addProperty("templateId", templateId);
        requestObject.addProperty("pfmCategory", pfmCategoryCode);
        requestObject.addProperty("threeDSCompInd", threeDSCompInd);
        requestObject.addProperty("threeDSServerTransID", threeDSServerTransID);
        requestObject.addProperty("threeDSThreeDSMethodURL", threeDSThreeDSMethodURL);
        // The selected bank is read once, here, so changing the selection later does not alter a
        // request that is already built.
        requestObject.addProperty("bankId", BanksHelper.getSelectedBankId());
        requestObject.addProperty("groupPay", groupPay);
        requestObject.addProperty("groupPayId", groupPayId);
        requestObject.addProperty("groupPayOrderId", groupPayOrderId);
        requestObject.addProperty("groupPayClear", groupPayClear);
    }

    @Override
    public void setCommissionType(String commissionType) {
        // parse takes the commission branch when getParameterValue reports a commissionType.
        requestObject.addProperty("commissionType", commissionType);
    }

    @Override
    public void setParams(String templateName, boolean onlySaveTemplate, boolean onlyChangeTemplateParam, boolean hideCommission) {
        // A repeated call replaces earlier values, since addProperty overwrites an existing key.
        requestObject.addProperty("templateName", templateName);
        requestObject.addProperty("onlySaveTemplate", onlySaveTemplate);
        requestObject.addProperty("onlyChangeTemplateParam", onlyChangeTemplateParam);
        requestObject.addProperty("hideCommission", hideCommission);
    }

    @Override
    public void verifyCode(int code) {
        // The element is absent when setParams was never called; the flag then counts as false and
        // verification can proceed.
        JsonElement onlyChangeTemplateParamElement = requestObject.get("onlyChangeTemplateParam");
        boolean onlyChangeNecessaryFlag = onlyChangeTemplateParamElement != null && onlyChangeTemplateParamElement.getAsBoolean();
        // Verification is skipped for template-parameter changes; otherwise the template name,
        // verificationCode and commissionType values go to PayRequest.verifyEventCode.
        if (!onlyChangeNecessaryFlag && getUrl().contains(INNER_TRANSFER_URL)) {
            JsonElement onlySaveNecessaryFlagElement = requestObject.get("onlySaveTemplate");
            boolean onlySaveNecessaryFlag = onlySaveNecessaryFlagElement != null && onlySaveNecessaryFlagElement.getAsBoolean();
            PayRequest.verifyEventCode(code, onlySaveNecessaryFlag, getParameterValue("templateName"), getParameterValue("verificationCode"), getParameterValue("commissionType"));
        }
    }

    @Override
    public Bundle parse(String source) throws JSONException, CustomRequestException {
        // ErrorHandler.processErrors handles the raw reply first, and its JSONObject is the input
        // for both result types.
        JSONObject jsonObject = ErrorHandler.processErrors(source, this, true);
        Bundle data = new Bundle();
        if (getUrl().contains(INNER_TRANSFER_URL)) {
            // Example: after setCommissionType with a non-null type, the reply becomes
            // CommissionInfo text under saved_bundle_data; without it, a CompletedOperation is
            // stored under op_inf.
            if (getParameterValue("commissionType") != null) {
                data.putString("saved_bundle_data", new CommissionInfo(jsonObject).toString());
            } else {
                JsonElement onlySaveNecessaryFlagElement = requestObject.get("onlySaveTemplate");
                JsonElement onlyChangeTemplateParamElement = requestObject.get("onlyChangeTemplateParam");
                CompletedOperation op = new CompletedOperation(jsonObject, onlySaveNecessaryFlagElement != null && onlySaveNecessaryFlagElement.getAsBoolean(), onlyChangeTemplateParamElement != null && onlyChangeTemplateParamElement.getAsBoolean(), getParameterValue("templateName"), getParameterValue("templateId"));
                data.putParcelable("op_inf", op);
            }
        }
        return data;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Only delegates; the class declares no instance fields, so JsonRequest writes everything
        // the Parcel constructor below reads back.
        super.writeToParcel(dest, flags);
    }

    /**
     * Counterpart of writeToParcel, called by CREATOR to rebuild the request.
     */
    private TransferRequest(final Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<TransferRequest> CREATOR = new Parcelable.Creator<TransferRequest>() {
        @Override
        public TransferRequest createFromParcel(final Parcel source) {
            return new TransferRequest(source);
        }

        @Override
        public TransferRequest[] newArray(final int size) {
            return new TransferRequest[size];
        }
    };

}
