/*
 * Exception with a result code and optional data. toJson builds an answer of resultCode, message
 * and, when data is set, object.
 */
package ru.taltavia.faktura.bankserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** A refused request: its resultCode, the message the app shows, and optional data in "object". */
public class BankError extends Exception {
    public static final int BAD_INPUT = 1;
    public static final int SESSION_EXPIRED = 2;
    public static final int WRONG_PASSWORD = 3;
    public static final int UNKNOWN_LOGIN = 4;
    public static final int NOT_ENOUGH_MONEY = 5;
    /** The answer's object carries a new form or a commission (BudgetRequest, TransferDpRequest). */
    public static final int FORM_CHANGED = 6;
    public static final int UNKNOWN_PRODUCT = 7;
    public static final int UNKNOWN_RECIPIENT = 8;
    public static final int PASSWORD_REJECTED = 13;
    public static final int UNKNOWN_OPERATION = 404;

    public final int code;
    public final JsonElement data;

    public BankError(int code, String message) {
        this(code, message, null);
    }

    public BankError(int code, String message, JsonElement data) {
        super(message);
        this.code = code;
        this.data = data;
    }

    JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.addProperty("message", getMessage());
        if (data != null) o.add("object", data);
        return o;
    }
}
