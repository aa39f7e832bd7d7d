package ru.taltavia.faktura.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

/**
 * The server's state: the data file's tree, changed in place by the operations, plus the open
 * sessions. Sections are read with {@link #section}; money moves through {@link #debit} and
 * {@link #credit}, and every movement is recorded with {@link #record}.
 */
public final class BankState {
    public final JsonObject data;
    private final Map<String, String> sessions = new HashMap<>();

    private BankState(JsonObject data) {
        this.data = data;
    }

    static BankState load(Path file) throws IOException {
        // The file is read once. Operations change only this tree in memory and nothing is written
        // back, so every start begins from the file again, unlike a bank, whose accounts keep
        // their changes.
        return new BankState(JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    public JsonObject client() {
        return data.getAsJsonObject("client");
    }

    public JsonArray section(String name) {
        JsonElement e = data.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            data.add(name, e);
        }
        return e.getAsJsonArray();
    }

    public long nextId(String counter) {
        JsonObject c = data.getAsJsonObject("counters");
        long v = c.has(counter) ? c.get(counter).getAsLong() + 1 : 1;
        c.addProperty(counter, v);
        return v;
    }

    // ---- sessions

    String openSession(String login) {
        String id = "S" + nextId("session") + "-" + Long.toHexString(System.nanoTime());
        sessions.put(id, login);
        return id;
    }

    /** Only an open session may call. */
    void checkSession(String sessionId) throws BankError {
        if (sessionId == null || !sessions.containsKey(sessionId))
            throw new BankError(BankError.SESSION_EXPIRED, "Сеанс завершён, войдите снова");
    }

    // ---- products

    public static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static double num(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    public JsonObject find(String section, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : section(section)) {
            JsonObject o = e.getAsJsonObject();
            if (value.equals(str(o, key))) return o;
        }
        return null;
    }

    public JsonObject accountById(long id) {
        return find("accounts", "id", String.valueOf(id));
    }

    /**
     * The account behind a product reference: an account id or number, a card id or number, or a
     * deposit id. Unknown references are refused.
     */
    public JsonObject account(String ref) throws BankError {
        if (ref == null) throw new BankError(BankError.BAD_INPUT, "Не выбран счёт");
        JsonObject a = find("accounts", "number", ref);
        if (a == null) a = find("accounts", "id", ref);
        JsonObject card = a == null ? card(ref) : null;
        if (card != null) a = accountById(card.get("accountId").getAsLong());
        if (a == null) {
            JsonObject dep = find("deposits", "id", ref);
            if (dep != null) a = accountById(dep.get("accountId").getAsLong());
        }
        if (a == null) throw new BankError(BankError.UNKNOWN_PRODUCT, "Счёт или карта не найдены: " + ref);
        return a;
    }

    public JsonObject card(String ref) {
        JsonObject c = find("cards", "id", ref);
        return c != null ? c : find("cards", "pan", ref == null ? null : ref.replace(" ", ""));
    }

    // ---- money

    public static double round(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    public void debit(JsonObject account, double amount) throws BankError {
        double balance = num(account, "balance");
        if (amount > balance + 1e-9)
            throw new BankError(BankError.NOT_ENOUGH_MONEY, "Недостаточно средств: доступно " + balance + " " + str(account, "currency"));
        account.addProperty("balance", round(balance - amount));
    }

    public void credit(JsonObject account, double amount) {
        account.addProperty("balance", round(num(account, "balance") + amount));
    }

    /** Converts at the bank's rates: it buys foreign currency at "buy" and sells it at "sell". */
    public double convert(double amount, String from, String to) throws BankError {
        if (from.equals(to)) return amount;
        double rub = "RUB".equals(from) ? amount : amount * rate(from, "buy");
        return round("RUB".equals(to) ? rub : rub / rate(to, "sell"));
    }

    public double rate(String currency, String side) throws BankError {
        JsonObject r = find("rates", "currency", currency);
        if (r == null) throw new BankError(BankError.BAD_INPUT, "Нет курса для валюты " + currency);
        return num(r, side);
    }

    /** The commission for an operation by the rate in "commissions": percent, at least min, at most max. */
    public double commission(String operation, double amount) {
        JsonObject c = data.getAsJsonObject("commissions").getAsJsonObject(operation);
        if (c == null) return 0;
        double v = Math.max(amount * num(c, "percent") / 100.0, num(c, "min"));
        if (c.has("max")) v = Math.min(v, num(c, "max"));
        return round(v);
    }

    /** Records an operation (amount signed: minus for money out) at the top of "operations". */
    public JsonObject record(String name, double amount, String currency, JsonObject account, String category) {
        JsonObject op = new JsonObject();
        op.addProperty("id", nextId("operation"));
        op.addProperty("date", LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        op.addProperty("name", name);
        op.addProperty("amount", round(amount));
        op.addProperty("currency", currency);
        op.addProperty("accountId", account.get("id").getAsLong());
        op.addProperty("category", category);
        op.addProperty("status", "DONE");
        if (amount < 0) {
            // money out has its payment order
            JsonObject forms = new JsonObject();
            forms.addProperty("paymentAvailable", true);
            op.add("printedFormInfo", forms);
        }
        section("operations").add(op);
        JsonArray ops = section("operations");
        // newest first
        JsonArray sorted = new JsonArray();
        sorted.add(op);
        for (int i = 0; i < ops.size() - 1; i++) sorted.add(ops.get(i));
        data.add("operations", sorted);
        return op;
    }
}
