/*
 * Builds the JSON body for a service payment form and reads the server's reply. It uses one of two
 * endpoints, chosen by a factory method: onChangeEvent recalculates the form and pay makes the
 * payment. The constructor fills requestObject from the form layout and payment options, and
 * setParams and setCommissionType may then add template and commission keys. parse and verifyCode
 * read those keys back and act only for the pay endpoint, so an onChangeEvent request yields an
 * empty Bundle and no code check.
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
import ru.taltavia.faktura.multibank.model.forms.FormLayout;
import ru.taltavia.faktura.network.exception.CustomRequestException;
import ru.taltavia.faktura.network.impl.NetworkConnection;

public class ServiceRequest extends JsonRequest implements IPayRequest {
    /**
     * parse and verifyCode use getUrl().contains(PAY_URL) to pick the pay branch; neither path
     * string contains the other, so an onChangeEvent request never matches.
     */
    private static final String PAY_URL = "json/formParamsElfPayService";
    private static final String CHANGE_EVENT_URL = "json/formParamsOnChangeEvent";

    /**
     * Reached only through onChangeEvent and pay. Every key is written even when its value is
     * null, which Gson stores as JSON null rather than leaving the key out.
     */
    private ServiceRequest(String url, String serviceId, String orderFormType,
                           String lastParamName, FormLayout layout,
                           String templateId, String pfmCategoryCode, ArrayList<String> crossServices, boolean groupPay, String groupPayId, String groupPayOrderId, boolean groupPayClear) {
        super(url, NetworkConnection.Method.POST);

        requestObject = new JsonObject();
        requestObject.addProperty("templateId", templateId);
        requestObject.addProperty("pfmCategory", pfmCategoryCode);
        requestObject.addProperty("serviceId", serviceId);
        requestObject.addProperty("lastParamName", lastParamName);
        requestObject.addProperty("orderFormType", orderFormType);
        requestObject.addProperty("groupPay", groupPay);
        requestObject.addProperty("groupPayId", groupPayId);
        requestObject.addProperty("groupPayOrderId", groupPayOrderId);
        requestObject.addProperty("groupPayClear", groupPayClear);

        // layout must not be null, since getFields is called on it; the field list and
        // crossServices go into the body as JSON trees.
        requestObject.add("fields", gson.toJsonTree(layout.getFields(), ArrayList.class));
        requestObject.add("crossServices", gson.toJsonTree(crossServices, ArrayList.class));
    }

    public static ServiceRequest onChangeEvent(String serviceId, String orderFormType,
                                               String lastParamName, FormLayout layout,
                                               String templateId) {
        // Passes no PFM category or cross services and false for both group-pay flags, so the body
        // carries groupPay false, groupPayClear false and null group ids.
        return new ServiceRequest(CHANGE_EVENT_URL, serviceId, orderFormType, lastParamName,
                layout, templateId, null, null, false, null, null, false);
    }

    public static ServiceRequest pay(String serviceId, String orderFormType,
                                     String lastParamName, FormLayout layout,
                                     String templateId, String pfmCategoryCode, ArrayList<String> crossServices, boolean groupPay, String groupPayId, String groupPayOrderId, boolean groupPayClear) {
        return new ServiceRequest(PAY_URL, serviceId, orderFormType, lastParamName,
                layout, templateId, pfmCategoryCode, crossServices, groupPay, groupPayId, groupPayOrderId, groupPayClear);
    }

    /**
     * @param templateName Имя шаблона.
     */
    @Override
    public void setParams(String templateName, boolean onlySaveTemplate,
                          boolean onlyChangeTemplateParam, boolean hideCommission) {
        // addProperty replaces an existing key, so a second call overwrites the first; parse and
        // verifyCode read onlySaveTemplate and onlyChangeTemplateParam back from here.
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
    public Bundle parse(String source) throws JSONException, CustomRequestException {
        // The raw reply passes through ErrorHandler.processErrors first, and the JSONObject it
        // returns is what both result models are built from.
        JSONObject jsonObject = ErrorHandler.processErrors(source, this, true);
        Bundle data = new Bundle();

        // For an onChangeEvent request nothing is added and the Bundle comes back empty.
        if (getUrl().contains(PAY_URL)) {
            // A commissionType reported by getParameterValue marks a commission lookup, so the
            // reply is stored as CommissionInfo text under saved_bundle_data instead of as an
            // operation.
            if (getParameterValue("commissionType") != null) {
                data.putString("saved_bundle_data", new CommissionInfo(jsonObject).toString());
            } else {
                // Both elements are null when setParams was never called; the null checks then
                // treat the flags as false.
                JsonElement onlySaveNecessaryFlagElement = requestObject.get("onlySaveTemplate");
                JsonElement onlyChangeTemplateParamElement = requestObject.get("onlyChangeTemplateParam");

                CompletedOperation op = new CompletedOperation(jsonObject, onlySaveNecessaryFlagElement != null && onlySaveNecessaryFlagElement.getAsBoolean(), onlyChangeTemplateParamElement != null && onlyChangeTemplateParamElement.getAsBoolean(), getParameterValue("templateName"), getParameterValue("templateId"));
                data.putParcelable("op_inf", op);
            }
        }
        return data;
    }

    @Override
    public void verifyCode(int code) {
        // Nothing is checked when only template parameters change or for an onChangeEvent request;
        // otherwise the flags and the template, verification and commission values go to
        // PayRequest.verifyEventCode.
        JsonElement onlyChangeTemplateParamElement = requestObject.get("onlyChangeTemplateParam");
        boolean onlyChangeNecessaryFlag = onlyChangeTemplateParamElement != null && onlyChangeTemplateParamElement.getAsBoolean();
        if (!onlyChangeNecessaryFlag && getUrl().contains(PAY_URL)) {
            JsonElement onlySaveNecessaryFlagElement = requestObject.get("onlySaveTemplate");
            boolean onlySaveNecessaryFlag = onlySaveNecessaryFlagElement != null && onlySaveNecessaryFlagElement.getAsBoolean();
            PayRequest.verifyEventCode(code, onlySaveNecessaryFlag, getParameterValue("templateName"), getParameterValue("verificationCode"), getParameterValue("commissionType"));
        }
    }

    /**
     * State is restored entirely by the base class; the only fields declared here are static
     * constants.
     */
    protected ServiceRequest(final Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ServiceRequest> CREATOR = new Parcelable.Creator<ServiceRequest>() {
        @Override
        public ServiceRequest createFromParcel(final Parcel source) {
            return new ServiceRequest(source);
        }

        @Override
        public ServiceRequest[] newArray(final int size) {
            return new ServiceRequest[size];
        }
    };
}
