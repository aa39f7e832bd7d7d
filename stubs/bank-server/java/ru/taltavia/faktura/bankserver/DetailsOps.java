package ru.taltavia.faktura.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;

import static ru.taltavia.faktura.bankserver.BankState.num;
import static ru.taltavia.faktura.bankserver.BankState.str;

/**
 * Product details: the loan's account afresh, the card's links and details, its wallet tokens,
 * its SMS informing plans, a product's figures over a period, and the close of a deposit.
 */
final class DetailsOps {
    static void register(Map<String, BankServer.Handler> h) {
        h.put("json/refreshLoanInfo", DetailsOps::refreshLoanInfo);
        h.put("json/getOnlineCashbackLink", c -> link(c, "onlineCashbackUrl", "linkUrl"));
        h.put("json/getPersonalLoyaltyCabinetInfo", c -> link(c, "loyaltyCabinetUrl", "url"));
        h.put("json/resendingVCardAttributes", c -> resendAttributes(c, "isVirtual"));
        h.put("json/resendingDigitalCardAttributes", c -> resendAttributes(c, "isDigital"));
        h.put("json/getAndroidOpc", DetailsOps::walletUnavailable);
        h.put("json/getSamsungOpc", DetailsOps::walletUnavailable);
        h.put("json/getAndroidPayCardTokens", DetailsOps::androidPayTokens);
        h.put("json/getCardSmsSettings", DetailsOps::cardSmsSettings);
        h.put("json/changeSmsRatePlan", DetailsOps::changeSmsRatePlan);
        h.put("json/getPfmStats", DetailsOps::pfmStats);
        h.put("json/getStatementAsPdf", DetailsOps::statementPdf);
        h.put("json/sendStatementAsPdfByEmail", DetailsOps::statementByEmail);
        h.put("json/depositCloseForm", DetailsOps::depositCloseForm);
        h.put("json/closeDeposit", DetailsOps::closeDeposit);
    }

    static JsonObject card(Call c) throws BankError {
        JsonObject card = c.state.card(c.required("productId"));
        if (card == null) throw new BankError(BankError.UNKNOWN_PRODUCT, "Карта не найдена");
        return card;
    }

    /** accountId[, loanId]: the account with its cards and loan, as the finances answer gives them. */
    static JsonElement refreshLoanInfo(Call c) throws BankError {
        JsonObject account = c.state.accountById(Long.parseLong(c.required("accountId")));
        if (account == null) throw new BankError(BankError.UNKNOWN_PRODUCT, "Счёт не найден");
        long id = account.get("id").getAsLong();
        JsonObject all = AuthOps.finances(c).getAsJsonObject();
        JsonObject r = new JsonObject();
        for (String section : new String[]{"accounts", "cards", "loans"}) {
            JsonArray own = new JsonArray();
            for (JsonElement e : all.getAsJsonArray(section)) {
                JsonObject o = e.getAsJsonObject();
                long accountId = section.equals("accounts") ? o.get("id").getAsLong() : o.get("accountId").getAsLong();
                boolean repaid = section.equals("loans") && o.get("repayAccountId").getAsLong() == id;
                if (accountId == id || repaid) own.add(o);
            }
            r.add(section, own);
        }
        return r;
    }

    /** productId: the card's link of this kind, empty when the bank gives the card none. */
    static JsonElement link(Call c, String field, String answer) throws BankError {
        JsonObject card = card(c);
        JsonObject r = new JsonObject();
        r.addProperty(answer, card.has(field) ? str(card, field) : "");
        return r;
    }

    /** productId: the card's details go to the client's phone; only for a card of that kind. */
    static JsonElement resendAttributes(Call c, String kind) throws BankError {
        JsonObject card = card(c);
        if (!card.has(kind) || !card.get(kind).getAsBoolean())
            throw new BankError(BankError.BAD_INPUT, "Реквизиты отправляются только для такой карты");
        // No message is sent here. The request is only added to sentCardAttributes, where a bank
        // would send the card's details to the phone by SMS.
        JsonObject sent = new JsonObject();
        sent.addProperty("cardId", card.get("id").getAsLong());
        sent.addProperty("phone", str(c.state.client(), "phone"));
        c.state.section("sentCardAttributes").add(sent);
        JsonObject r = new JsonObject();
        r.addProperty("url", "");
        r.addProperty("message", "Реквизиты карты отправлены на номер " + str(c.state.client(), "phone"));
        return r;
    }

    /** Adding a card to a phone's wallet needs the wallet's provider, which this bank has not. */
    static JsonElement walletUnavailable(Call c) throws BankError {
        card(c);
        // This operation always refuses once the card is found, so only its error answer can be
        // exercised against this server.
        throw new BankError(BankError.BAD_INPUT, "Добавление карты в кошелёк недоступно");
    }

    static JsonElement androidPayTokens(Call c) throws BankError {
        JsonObject card = card(c);
        JsonObject r = new JsonObject();
        r.add("tokens", card.has("androidPayTokens") ? card.get("androidPayTokens") : new JsonArray());
        return r;
    }

    // ---- SMS informing

    static JsonObject plan(JsonObject p) {
        JsonObject r = new JsonObject();
        r.add("code", p.get("id"));
        r.add("serviceName", p.get("name"));
        r.add("ratePlanInfo", p.get("description"));
        r.addProperty("cost", num(p, "price") == 0 ? "Бесплатно" : num(p, "price") + " ₽ в месяц");
        r.addProperty("informing", !p.has("informing") || p.get("informing").getAsBoolean());
        return r;
    }

    /** productId: the plans, the card's plan and phone. */
    static JsonElement cardSmsSettings(Call c) throws BankError {
        JsonObject card = card(c);
        JsonObject sms = c.state.data.getAsJsonObject("cardSms").getAsJsonObject(str(card, "id"));
        JsonObject r = new JsonObject();
        JsonArray plans = new JsonArray();
        for (JsonElement e : c.state.section("smsPlans")) {
            JsonObject p = plan(e.getAsJsonObject());
            plans.add(p);
            if (sms != null && str(p, "code").equals(str(sms, "planId"))) r.add("currentRatePlan", p);
        }
        r.add("availableRateList", plans);
        r.addProperty("phoneNumber", sms != null ? str(sms, "phone") : str(c.state.client(), "phone"));
        return r;
    }

    /** productId, phone, code: the card's plan from now on. */
    static JsonElement changeSmsRatePlan(Call c) throws BankError {
        JsonObject card = card(c);
        String code = c.required("code");
        if (c.state.find("smsPlans", "id", code) == null)
            throw new BankError(BankError.BAD_INPUT, "Нет такого тарифа: " + code);
        JsonObject all = c.state.data.getAsJsonObject("cardSms");
        JsonObject sms = all.getAsJsonObject(str(card, "id"));
        if (sms == null) {
            sms = new JsonObject();
            all.add(str(card, "id"), sms);
        }
        sms.addProperty("planId", code);
        sms.addProperty("phone", c.str("phone") != null ? c.str("phone") : str(c.state.client(), "phone"));
        return new JsonObject();
    }

    // ---- statement

    /** The account's operations between the dates (yyyy-MM-dd, both days included). */
    static JsonArray operations(Call c, JsonObject account) throws BankError {
        LocalDate from, to;
        try {
            from = LocalDate.parse(c.required("startDate"));
            to = LocalDate.parse(c.required("endDate"));
        } catch (java.time.format.DateTimeParseException e) {
            throw new BankError(BankError.BAD_INPUT, "Неверный период");
        }
        JsonArray ops = new JsonArray();
        for (JsonElement e : c.state.section("operations")) {
            JsonObject op = e.getAsJsonObject();
            LocalDate day = LocalDate.parse(str(op, "date").substring(0, 10));
            if (op.get("accountId").getAsLong() == account.get("id").getAsLong() && !day.isBefore(from) && !day.isAfter(to))
                ops.add(op);
        }
        return ops;
    }

    static JsonObject sum(double amount, String currency) {
        JsonObject s = new JsonObject();
        s.addProperty("amount", BankState.round(amount));
        JsonObject cur = new JsonObject();
        cur.addProperty("code", currency);
        s.add("currency", cur);
        return s;
    }

    /** productId, startDate, endDate: what went out of the product's account and what came in. */
    static JsonElement pfmStats(Call c) throws BankError {
        JsonObject account = c.state.account(c.required("productId"));
        double out = 0, in = 0;
        for (JsonElement e : operations(c, account)) {
            double a = num(e.getAsJsonObject(), "amount");
            if (a < 0) out -= a;
            else in += a;
        }
        JsonObject r = new JsonObject();
        r.add("expenses", sum(out, str(account, "currency")));
        r.add("incoming", sum(in, str(account, "currency")));
        return r;
    }

    /** The statement's lines: the account, the period and each of the period's operations. */
    static java.util.List<String> statement(Call c, JsonObject account) throws BankError {
        JsonArray ops = operations(c, account);
        java.util.List<String> lines = new java.util.ArrayList<>();
        lines.add("STATEMENT of account " + str(account, "number"));
        lines.add("Period: " + c.str("startDate") + " - " + c.str("endDate"));
        lines.add("Operations: " + ops.size());
        for (JsonElement e : ops) {
            JsonObject op = e.getAsJsonObject();
            lines.add(String.format(java.util.Locale.US, "%s  %.2f %s  %s  No %s", str(op, "date"), num(op, "amount"),
                    str(op, "currency"), str(op, "category"), str(op, "id")));
        }
        return lines;
    }

    /** accountId, startDate, endDate: the statement as a PDF file. */
    static JsonElement statementPdf(Call c) throws BankError {
        JsonObject account = c.state.account(c.required("accountId"));
        JsonObject r = new JsonObject();
        r.addProperty(BankServer.FILE_TYPE, "application/pdf");
        r.addProperty(BankServer.FILE_BYTES, java.util.Base64.getEncoder().encodeToString(OtherOps.pdf(statement(c, account))));
        return r;
    }

    /** email, accountId, startDate, endDate, statementType: the statement goes to the address. */
    static JsonElement statementByEmail(Call c) throws BankError {
        String email = c.required("email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            throw new BankError(BankError.BAD_INPUT, "Неверный адрес: " + email);
        JsonObject account = c.state.account(c.required("accountId"));
        // No mail leaves this server. The address and the statement's text are only kept in
        // sentStatements, where a bank would mail the statement.
        JsonObject sent = new JsonObject();
        sent.addProperty("email", email);
        sent.addProperty("accountId", account.get("id").getAsLong());
        sent.addProperty("statementType", c.str("statementType"));
        sent.addProperty("text", String.join("\n", statement(c, account)));
        c.state.section("sentStatements").add(sent);
        return new JsonObject();
    }

    // ---- deposit close

    static JsonObject openDeposit(Call c) throws BankError {
        JsonObject dep = c.state.find("deposits", "id", c.required("depositId"));
        if (dep == null) throw new BankError(BankError.UNKNOWN_PRODUCT, "Вклад не найден");
        if (dep.has("closed") && dep.get("closed").getAsBoolean())
            throw new BankError(BankError.BAD_INPUT, "Вклад уже закрыт");
        if (!dep.has("canClose") || !dep.get("canClose").getAsBoolean())
            throw new BankError(BankError.BAD_INPUT, "Этот вклад нельзя закрыть в приложении");
        return dep;
    }

    /**
     * depositId: the deposit's account, where its money may go (the client's other accounts in its
     * currency, or an account at another bank), the reasons and the agreement.
     */
    static JsonElement depositCloseForm(Call c) throws BankError {
        JsonObject dep = openDeposit(c);
        JsonObject account = c.state.accountById(dep.get("accountId").getAsLong()).deepCopy();
        String currency = str(account, "currency");
        JsonArray own = new JsonArray();
        for (JsonElement e : c.state.section("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (currency.equals(str(a, "currency")) && "CURRENT".equals(str(a, "type"))) {
                JsonObject to = new JsonObject();
                to.add("number", a.get("number"));
                to.add("name", a.get("name"));
                own.add(to);
            }
        }
        JsonArray banks = new JsonArray();
        if (own.size() > 0) {
            JsonObject b = new JsonObject();
            b.addProperty("kind", "OWN");
            b.add("toAccounts", own);
            banks.add(b);
        }
        JsonObject userInput = new JsonObject();
        userInput.addProperty("kind", "USER_INPUT");
        banks.add(userInput);
        account.add("banks", banks);
        JsonArray accounts = new JsonArray();
        accounts.add(account);
        JsonObject settings = c.state.data.getAsJsonObject("depositClose");
        JsonObject r = new JsonObject();
        r.add("accounts", accounts);
        r.add("reasons", settings.get("reasons"));
        r.add("agreement", settings.get("agreement"));
        r.addProperty("expired", dep.has("closeDate") && LocalDate.parse(str(dep, "closeDate")).isBefore(LocalDate.now()));
        r.addProperty("calcAvailable", false);
        return r;
    }

    /**
     * depositId, reasonId[, reasonComment], accounts (JSON list of currencyCode, bankKind, account,
     * userBank): each account's whole balance goes where its entry says, and the deposit is closed.
     */
    static JsonElement closeDeposit(Call c) throws BankError {
        JsonObject dep = openDeposit(c);
        JsonObject settings = c.state.data.getAsJsonObject("depositClose");
        String reasonId = c.required("reasonId");
        JsonObject reason = null;
        for (JsonElement e : settings.getAsJsonArray("reasons"))
            if (reasonId.equals(str(e.getAsJsonObject(), "id"))) reason = e.getAsJsonObject();
        if (reason == null) throw new BankError(BankError.BAD_INPUT, "Не выбрана причина закрытия");
        if (reason.get("needClarify").getAsBoolean() && c.str("reasonComment") == null)
            throw new BankError(BankError.BAD_INPUT, "Укажите причину закрытия");
        JsonArray entries;
        try {
            entries = com.google.gson.JsonParser.parseString(c.required("accounts")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new BankError(BankError.BAD_INPUT, "Не указано, куда перевести деньги");
        }
        JsonObject from = c.state.accountById(dep.get("accountId").getAsLong());
        JsonObject entry = null;
        for (JsonElement e : entries)
            if (str(from, "currency").equals(str(e.getAsJsonObject(), "currencyCode"))) entry = e.getAsJsonObject();
        if (entry == null || entry.get("bankKind") == null || entry.get("bankKind").isJsonNull())
            throw new BankError(BankError.BAD_INPUT, "Не указано, куда перевести деньги");
        String kind = str(entry, "bankKind");
        String to = str(entry, "account");
        if (to == null) throw new BankError(BankError.BAD_INPUT, "Не указан счёт получателя");
        double amount = num(from, "balance");
        if (kind.equals("OWN")) {
            JsonObject target = c.state.find("accounts", "number", to);
            if (target == null || !str(target, "currency").equals(str(from, "currency")) || target == from)
                throw new BankError(BankError.UNKNOWN_RECIPIENT, "Счёт зачисления не найден: " + to);
            c.state.debit(from, amount);
            c.state.credit(target, amount);
            c.state.record("Закрытие вклада: " + str(dep, "name"), amount, str(target, "currency"), target, "DEPOSIT");
        } else if (kind.equals("USER_INPUT") || kind.equals("OTHER")) {
            if (!to.matches("\\d{20}")) throw new BankError(BankError.BAD_INPUT, "Счёт получателя — 20 цифр");
            if (kind.equals("USER_INPUT") && str(entry, "userBank") == null)
                throw new BankError(BankError.BAD_INPUT, "Не указан банк получателя");
            // For an account at another bank, the money only leaves the deposit's account. No
            // payment goes anywhere, unlike a bank, which would send the transfer on.
            c.state.debit(from, amount);
        } else {
            throw new BankError(BankError.BAD_INPUT, "Неизвестный способ: " + kind);
        }
        c.state.record("Закрытие вклада: " + str(dep, "name"), -amount, str(from, "currency"), from, "DEPOSIT");
        dep.addProperty("closed", true);
        dep.addProperty("canClose", false);
        dep.addProperty("closeDate", LocalDate.now().toString());
        dep.addProperty("closeReason", reasonId);
        JsonObject r = new JsonObject();
        r.addProperty("amount", amount);
        r.addProperty("to", to);
        return r;
    }
}
