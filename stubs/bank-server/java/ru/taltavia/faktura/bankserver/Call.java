package ru.taltavia.faktura.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** One request: its path, its fields (form fields and JSON body merged) and the server state. */
public final class Call {
    public final String path;
    public final JsonObject fields;
    public final BankState state;

    Call(String path, JsonObject fields, BankState state) {
        this.path = path;
        this.fields = fields;
        this.state = state;
    }

    /** The field as text; null when absent, JSON null, empty or the text "null". */
    public String str(String name) {
        JsonElement e = fields.get(name);
        if (e == null || e.isJsonNull()) return null;
        String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return s.isEmpty() || "null".equals(s) ? null : s;
    }

    public String required(String name) throws BankError {
        String s = str(name);
        if (s == null) throw new BankError(BankError.BAD_INPUT, "Не заполнено поле " + name);
        return s;
    }

    public boolean flag(String name) {
        return "true".equalsIgnoreCase(str(name));
    }

    /** A positive amount (comma or point as the decimal mark). */
    public double amount(String name) throws BankError {
        String s = required(name).replace(',', '.').replace(" ", "");
        double v;
        try {
            v = Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new BankError(BankError.BAD_INPUT, "Неверная сумма: " + s);
        }
        if (!(v > 0)) throw new BankError(BankError.BAD_INPUT, "Сумма должна быть больше нуля");
        return v;
    }

    public JsonArray array(String name) {
        JsonElement e = fields.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /**
     * The form values: top-level fields plus the {reqKey, value} pairs of a "fields" list, so a
     * form sent either way reads the same.
     */
    public JsonObject formValues() {
        JsonObject v = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> e : fields.entrySet())
            if (!"fields".equals(e.getKey())) v.add(e.getKey(), e.getValue());
        for (JsonElement f : array("fields")) {
            if (!f.isJsonObject()) continue;
            JsonObject o = f.getAsJsonObject();
            if (o.has("reqKey") && !o.get("reqKey").isJsonNull())
                v.add(o.get("reqKey").getAsString(), o.has("value") ? o.get("value") : com.google.gson.JsonNull.INSTANCE);
        }
        return v;
    }
}
