/*
 * Registers four handlers in the server's path-to-handler map and serves them against the shared
 * BankState. Login compares the login case-insensitively, accepts the password or the temporary
 * password, may store a new password, and opens a session. A temporary password without a new one
 * answers needChangePassword and opens no session. Renaming and hiding look the product up across
 * the product sections and edit the stored object in place. getFinances returns deep copies of the
 * requested sections, filling cards, deposits and loans with balances and numbers from their
 * linked accounts.
 */
package ru.taltavia.faktura.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static ru.taltavia.faktura.bankserver.BankState.num;
import static ru.taltavia.faktura.bankserver.BankState.str;

/**
 * Log-in (with the temporary password and the change-password variant) and the client's products,
 * with the names the client gave them and whether they are hidden from the main page.
 */
final class AuthOps {
    static final String LOGIN = "json/login";
    static final String FINANCES = "json/getFinances";

    static void register(Map<String, BankServer.Handler> h) {
        h.put(LOGIN, AuthOps::login);
        h.put(FINANCES, AuthOps::finances);
        h.put("json/changeProductName", AuthOps::changeProductName);
        h.put("json/changeProductVisibility", AuthOps::changeProductVisibility);
    }

    /**
     * login, password[, newPassword]. The temporary password logs in only together with a new
     * password; alone it answers needChangePassword without a session.
     */
    static JsonElement login(Call c) throws BankError {
        JsonObject client = c.state.client();
        String login = c.required("login");
        String password = c.str("password");
        String newPassword = c.str("newPassword");
        if (!login.equalsIgnoreCase(str(client, "login")))
            throw new BankError(BankError.UNKNOWN_LOGIN, "Пользователь " + login + " не найден");
        boolean temporary = password != null && password.equals(str(client, "temporaryPassword"));
        if (!temporary && (password == null || !password.equals(str(client, "password"))))
            throw new BankError(BankError.WRONG_PASSWORD, "Неверный логин или пароль");
        JsonObject r = new JsonObject();
        if (newPassword != null) {
            if (newPassword.length() < 8 || newPassword.equals(password)
                    || newPassword.equals(str(client, "password")))
                throw new BankError(BankError.PASSWORD_REJECTED, "Новый пароль не подходит: не короче 8 знаков и не равен прежнему");
            String repeat = c.str("repeatPassword");
            if (repeat != null && !repeat.equals(newPassword))
                throw new BankError(BankError.PASSWORD_REJECTED, "Пароли не совпадают");
            client.addProperty("password", newPassword);
            client.remove("temporaryPassword");
            r.addProperty("passwordChanged", true);
        } else if (temporary) {
            r.addProperty("needChangePassword", true);
            r.addProperty("login", str(client, "login"));
            return r;
        }
        r.addProperty("needChangePassword", false);
        r.addProperty("sessionId", c.state.openSession(str(client, "login")));
        for (String k : new String[]{"login", "fio", "phone", "email", "registrationType"})
            r.add(k, client.get(k));
        r.add("bank", c.state.data.get("bank"));
        return r;
    }

    /** A product of any kind by its id; an unknown one is refused. */
    static JsonObject product(Call c) throws BankError {
        String id = c.required("productId");
        for (String section : new String[]{"accounts", "cards", "deposits", "loans", "b2pCards"}) {
            JsonObject p = c.state.find(section, "id", id);
            if (p != null) return p;
        }
        throw new BankError(BankError.UNKNOWN_PRODUCT, "Продукт не найден: " + id);
    }

    /** productId, name: the product's name from now on; a product that may not be renamed keeps its own. */
    static JsonElement changeProductName(Call c) throws BankError {
        JsonObject p = product(c);
        String name = c.required("name").trim();
        if (name.isEmpty()) throw new BankError(BankError.BAD_INPUT, "Введите название");
        if (p.has("canRename") && !p.get("canRename").getAsBoolean())
            throw new BankError(BankError.BAD_INPUT, "Этот продукт нельзя переименовать");
        p.addProperty("name", name);
        return new JsonObject();
    }

    /** productId, hidden: whether the main page leaves the product out from now on. */
    static JsonElement changeProductVisibility(Call c) throws BankError {
        JsonObject p = product(c);
        if (p.has("canChangeVisibility") && !p.get("canChangeVisibility").getAsBoolean())
            throw new BankError(BankError.BAD_INPUT, "Этот продукт нельзя скрыть");
        p.addProperty("hidden", c.flag("hidden"));
        return new JsonObject();
    }

    /**
     * type = ALL (default) or one of CARDS, ACCOUNTS, DEPOSITS, LOANS. Cards and deposits carry
     * the balance of the account behind them.
     */
    static JsonElement finances(Call c) {
        String type = c.str("type") == null ? "ALL" : c.str("type");
        BankState s = c.state;
        JsonObject r = new JsonObject();
        if (type.equals("ALL") || type.equals("ACCOUNTS")) r.add("accounts", s.section("accounts").deepCopy());
        if (type.equals("ALL") || type.equals("CARDS")) {
            JsonArray cards = new JsonArray();
            for (JsonElement e : s.section("cards")) {
                JsonObject card = e.getAsJsonObject().deepCopy();
                JsonObject acc = s.accountById(card.get("accountId").getAsLong());
                card.addProperty("balance", num(acc, "balance"));
                card.add("currency", acc.get("currency"));
                card.add("accountNumber", acc.get("number"));
                if (!card.get("loyaltyId").isJsonNull()) {
                    String loyaltyId = card.get("loyaltyId").getAsString();
                    JsonObject programme = s.data.getAsJsonObject("loyalty").getAsJsonObject(loyaltyId);
                    if (programme != null) {
                        JsonObject settings = programme.deepCopy();
                        settings.remove("categories");
                        card.add("loyalty", settings);
                    }
                    JsonObject bonus = s.find("bonuses", "loyaltyId", loyaltyId);
                    if (bonus != null) card.add("bonusBalance", bonus.get("availableAmount"));
                }
                cards.add(card);
            }
            r.add("cards", cards);
        }
        if (type.equals("ALL") || type.equals("DEPOSITS")) {
            JsonArray deposits = new JsonArray();
            for (JsonElement e : s.section("deposits")) {
                JsonObject dep = e.getAsJsonObject().deepCopy();
                JsonObject acc = s.accountById(dep.get("accountId").getAsLong());
                dep.addProperty("balance", num(acc, "balance"));
                dep.add("accountNumber", acc.get("number"));
                // interest for the coming month at the deposit's rate
                dep.addProperty("nextInterestAmount", BankState.round(num(acc, "balance") * num(dep, "rate") / 100 / 12));
                deposits.add(dep);
            }
            r.add("deposits", deposits);
        }
        if (type.equals("ALL") || type.equals("LOANS")) {
            JsonArray loans = new JsonArray();
            for (JsonElement e : s.section("loans")) {
                JsonObject loan = e.getAsJsonObject().deepCopy();
                JsonObject repay = s.accountById(loan.get("repayAccountId").getAsLong());
                loan.addProperty("repayAccountBalance", num(repay, "balance"));
                loan.add("repayAccount", repay.get("number"));
                JsonObject loanAccount = s.accountById(loan.get("accountId").getAsLong());
                JsonObject recipient = new JsonObject();
                recipient.add("name", s.data.getAsJsonObject("bank").get("name"));
                recipient.add("accountNumber", loanAccount.get("number"));
                loan.add("recipient", recipient);
                loan.add("accountNumber", loanAccount.get("number"));
                JsonObject next = loan.getAsJsonObject("nextPayment");
                if (next != null)
                    next.addProperty("amount", BankState.round(num(next, "principal") + num(next, "interest")));
                loans.add(loan);
            }
            r.add("loans", loans);
        }
        if (type.equals("ALL") || type.equals("CARDS")) r.add("b2pCards", s.section("b2pCards").deepCopy());
        if (type.equals("ALL")) r.add("bonuses", s.section("bonuses").deepCopy());
        return r;
    }
}
