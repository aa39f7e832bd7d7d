/*
 * Routes payment, transfer and template requests to handlers that read and change a shared
 * in-memory BankState. register maps each request path to a handler. form builds a form from a
 * definition in "forms" or "services", copying its fields and the accounts marked canPay, and
 * validate with check marks fields that fail REQUIRED or REGEXP validators. Budget, service and
 * currency payments pass through pay, while own-account, card and phone transfers compute their
 * own commission first; phone transfers are free up to freeMonthly spent in the current month.
 * Cross-border transfers are priced by dpQuote and cost through the bank's sell and buy rates.
 * changeTemplate overwrites only the fields a template already has.
 */
package ru.taltavia.faktura.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;

import static ru.taltavia.faktura.bankserver.BankState.num;
import static ru.taltavia.faktura.bankserver.BankState.round;
import static ru.taltavia.faktura.bankserver.BankState.str;

/**
 * Payment forms, payments and transfers. A request carrying commissionType gets a commission quote
 * and moves nothing; otherwise the money moves, an operation is recorded and the answer is the
 * completed operation. Template flags: onlySaveTemplate saves a template without paying,
 * onlyChangeTemplateParam changes the template's values, templateName saves one after paying.
 */
final class PaymentOps {

    static void register(Map<String, BankServer.Handler> h) {
        h.put("json/formParams", PaymentOps::formParams);
        h.put("json/formParamsBudgetPayFormChangeEvent", PaymentOps::budgetChange);
        h.put("json/payBudget", PaymentOps::payBudget);
        h.put("json/formParamsOnChangeEvent", PaymentOps::serviceChange);
        h.put("json/formParamsElfPayService", PaymentOps::payService);
        h.put("json/transferRequest", PaymentOps::transfer);
        h.put("json/cardToCardTransfer", PaymentOps::cardToCard);
        h.put("json/transferByPhoneNumber", PaymentOps::byPhone);
        h.put("json/curTransfer", PaymentOps::currencyTransfer);
        h.put("json/transferDp", PaymentOps::transferDp);
        h.put("json/getDpCommission", PaymentOps::dpCommission);
        h.put("json/addTemplatesByAbonents", PaymentOps::addTemplates);
    }

    // ---------------------------------------------------------------- forms

    /** The form definition (orderFormType from "forms" or a service from "services"), filled with values. */
    static JsonObject form(BankState s, String orderFormType, String serviceId, JsonObject values) throws BankError {
        JsonObject def;
        if (serviceId != null) {
            def = s.find("services", "serviceId", serviceId);
            if (def == null) throw new BankError(BankError.BAD_INPUT, "Услуга не найдена: " + serviceId);
            if (orderFormType == null) orderFormType = "SERVICE_PAYMENT";
        } else {
            def = orderFormType == null ? null : s.data.getAsJsonObject("forms").getAsJsonObject(orderFormType);
            if (def == null) throw new BankError(BankError.BAD_INPUT, "Нет формы для " + orderFormType);
        }
        JsonObject f = new JsonObject();
        f.addProperty("orderFormType", orderFormType);
        f.addProperty("serviceId", serviceId);
        f.add("title", def.has("title") ? def.get("title") : def.get("name"));
        JsonArray fields = new JsonArray();
        for (JsonElement e : def.getAsJsonArray("fields")) {
            JsonObject field = e.getAsJsonObject().deepCopy();
            String key = str(field, "reqKey");
            if (values != null && values.has(key) && !values.get(key).isJsonNull())
                field.addProperty("defValue", values.get(key).getAsString());
            fields.add(field);
        }
        f.add("fields", fields);
        JsonArray accounts = new JsonArray();
        for (JsonElement e : s.section("accounts"))
            if (e.getAsJsonObject().get("canPay").getAsBoolean()) accounts.add(e.getAsJsonObject().deepCopy());
        f.add("accounts", accounts);
        return f;
    }

    /** The first failing validator's message for a field value, or null. */
    static String check(JsonObject field, String value) {
        JsonArray validators = field.getAsJsonArray("validators");
        if (validators == null) return null;
        for (JsonElement e : validators) {
            JsonObject v = e.getAsJsonObject();
            String type = str(v, "type");
            if ("REQUIRED".equals(type) && (value == null || value.trim().isEmpty())) return str(v, "message");
            if ("REGEXP".equals(type) && value != null && !value.isEmpty() && !value.matches(str(v, "value")))
                return str(v, "message");
        }
        return null;
    }

    /** Checks every field of a filled form; marks failing ones with "error" and answers whether all passed. */
    static boolean validate(JsonObject form, String onlyKey) {
        boolean ok = true;
        for (JsonElement e : form.getAsJsonArray("fields")) {
            JsonObject field = e.getAsJsonObject();
            if (onlyKey != null && !onlyKey.equals(str(field, "reqKey"))) continue;
            String error = check(field, str(field, "defValue"));
            if (error != null) {
                field.addProperty("error", error);
                ok = false;
            }
        }
        return ok;
    }

    static String firstError(JsonObject form) {
        for (JsonElement e : form.getAsJsonArray("fields"))
            if (e.getAsJsonObject().has("error")) return str(e.getAsJsonObject(), "error");
        return null;
    }

    static JsonElement formParams(Call c) throws BankError {
        BankState s = c.state;
        String orderFormType = c.str("orderFormType");
        String serviceId = c.str("serviceId");
        JsonObject values = new JsonObject();
        JsonObject template = null;
        if (c.str("templateId") != null) {
            template = s.find("templates", "id", c.str("templateId"));
            if (template == null) throw new BankError(BankError.BAD_INPUT, "Шаблон не найден");
            values = template.getAsJsonObject("fields").deepCopy();
            if (serviceId == null) serviceId = str(template, "serviceId");
            if (orderFormType == null && serviceId == null) orderFormType = str(template, "orderFormType");
        }
        if (c.str("pfmOperationId") != null) {
            // repeat an operation: its account and amount
            JsonObject op = s.find("operations", "id", c.str("pfmOperationId"));
            if (op == null) throw new BankError(BankError.BAD_INPUT, "Операция не найдена");
            values.addProperty("from", str(op, "accountId"));
            values.addProperty("amount", String.valueOf(Math.abs(num(op, "amount"))));
        }
        if ("professionalTax".equals(c.str("advancedFormType")) && orderFormType == null && serviceId == null)
            orderFormType = "BUDGET";
        if (c.str("additionalInfo") != null && "professionalTax".equals(c.str("advancedFormType")))
            values.addProperty("inn", c.str("additionalInfo"));
        if (c.str("from") != null) values.addProperty("from", c.str("from"));
        JsonObject f = form(s, orderFormType, serviceId, values);
        if (template != null) {
            f.add("templateId", template.get("id"));
            f.add("templateName", template.get("name"));
        }
        if ("TRANSFER_DP".equals(orderFormType)) {
            JsonArray countries = new JsonArray();
            for (JsonElement e : s.section("dpCountries"))
                if (!c.flag("isChinaTrue") || "CN".equals(str(e.getAsJsonObject(), "code"))) countries.add(e.deepCopy());
            f.add("countries", countries);
        }
        for (String echo : new String[]{"contextType", "subscriptionId", "subscriptionChargeUin", "sbpRequestId", "elsFormId", "advancedFormType"})
            if (c.str(echo) != null) f.addProperty(echo, c.str(echo));
        return f;
    }

    /** Budget form recalculation: a changed INN fills the payee from the directory. */
    static JsonElement budgetChange(Call c) throws BankError {
        JsonObject values = c.formValues();
        String type = c.str("type") == null ? "BUDGET" : c.str("type");
        fillPayee(c.state, values);
        JsonObject f = form(c.state, type, null, values);
        validate(f, c.str("lastParamName"));
        return f;
    }

    private static JsonObject fillPayee(BankState s, JsonObject values) {
        JsonObject payee = s.find("payees", "inn", values.has("inn") && !values.get("inn").isJsonNull() ? values.get("inn").getAsString() : null);
        if (payee != null) values.addProperty("payeeName", str(payee, "name"));
        return payee;
    }

    static JsonElement payBudget(Call c) throws BankError {
        JsonObject values = c.formValues();
        String type = c.str("type") == null ? "BUDGET" : c.str("type");
        JsonObject payee = fillPayee(c.state, values);
        JsonObject f = form(c.state, type, null, values);
        // an incomplete form comes back to be filled (code 6 carries the form)
        if (!validate(f, null)) throw new BankError(BankError.FORM_CHANGED, firstError(f), f);
        if (payee == null) throw new BankError(BankError.UNKNOWN_RECIPIENT, "Получатель с ИНН " + c.str("inn") + " не найден");
        String name = ("CUSTOMS".equals(type) ? "Таможенный платёж: " : "Платёж в бюджет: ") + str(payee, "name");
        return pay(c, c.state.account(c.required("from")), c.amount("amount"), name, "TAXES");
    }

    /** Service form check on a field change: only errors matter. */
    static JsonElement serviceChange(Call c) throws BankError {
        JsonObject f = form(c.state, c.str("orderFormType"), c.required("serviceId"), c.formValues());
        if (!validate(f, c.str("lastParamName"))) throw new BankError(BankError.BAD_INPUT, firstError(f));
        return new JsonObject();
    }

    static JsonElement payService(Call c) throws BankError {
        BankState s = c.state;
        JsonObject values = c.formValues();
        // without a service: the category's form, paid to the payee it names
        String serviceId = c.str("serviceId");
        JsonObject f = form(s, c.str("orderFormType"), serviceId, values);
        if (c.flag("onlyChangeTemplateParam")) return changeTemplate(c, values);
        if (!validate(f, null)) throw new BankError(BankError.BAD_INPUT, firstError(f));
        JsonObject service = serviceId == null ? null : s.find("services", "serviceId", serviceId);
        String name = service != null ? str(service, "name") : str(f, "title") + ": " + str(values, "payee");
        if (c.flag("groupPay")) return PayOps.keepOrder(c, serviceId, name, amountOf(values), values);
        if (c.flag("onlySaveTemplate")) return saveTemplate(c, serviceId, "SERVICE_PAYMENT", values, service == null ? null : str(service, "icon"));
        return pay(c, s.account(str(values, "from")), amountOf(values), name, "SERVICES");
    }

    // ---------------------------------------------------------------- transfers

    static JsonElement transfer(Call c) throws BankError {
        BankState s = c.state;
        JsonObject from = s.account(c.required("from"));
        JsonObject to = s.account(c.required("to"));
        if (from == to) throw new BankError(BankError.BAD_INPUT, "Счета списания и зачисления совпадают");
        String curFrom = str(from, "currency"), curTo = str(to, "currency");
        double sumFrom;
        if (c.str("sumFrom") != null) sumFrom = c.amount("sumFrom");
        else sumFrom = round(c.amount("sumTo") / s.convert(1, curFrom, curTo));
        double sumTo = s.convert(sumFrom, curFrom, curTo);
        double commission = s.commission(c.path, sumFrom);
        if (c.str("commissionType") != null) return quote(c, sumFrom, commission, curFrom);
        if (c.flag("onlySaveTemplate")) return saveTemplate(c, null, "TRANSFER", c.formValues(), "transfer");
        s.debit(from, sumFrom + commission);
        s.credit(to, sumTo);
        JsonObject op = s.record("Перевод между своими счетами", -(sumFrom + commission), curFrom, from, "TRANSFER");
        s.record("Перевод между своими счетами", sumTo, curTo, to, "TRANSFER");
        JsonObject r = completed(c, op, sumFrom, commission, curFrom, from);
        r.addProperty("amountTo", sumTo);
        r.addProperty("currencyTo", curTo);
        return r;
    }

    static JsonElement cardToCard(Call c) throws BankError {
        BankState s = c.state;
        JsonObject from = s.account(c.required("from"));
        String toCard = c.str("toCard") != null ? c.str("toCard") : c.str("pan");
        toCard = toCard == null ? null : toCard.replaceAll("\\D", "");
        if (toCard == null || !toCard.matches("\\d{16,19}"))
            throw new BankError(BankError.BAD_INPUT, "Номер карты получателя: 16-19 цифр");
        double amount = c.amount("amount");
        JsonObject own = s.card(toCard);
        JsonObject rate = s.data.getAsJsonObject("commissions").getAsJsonObject(c.path);
        double commission = own != null ? round(amount * num(rate, "ownBankPercent") / 100) : s.commission(c.path, amount);
        String cur = str(from, "currency");
        if (c.str("commissionType") != null) return quote(c, amount, commission, cur);
        if (c.flag("onlySaveTemplate")) return saveTemplate(c, null, "CARD2CARD_EXTERNAL", c.formValues(), "card");
        s.debit(from, amount + commission);
        String name = "Перевод на карту *" + toCard.substring(toCard.length() - 4);
        JsonObject op = s.record(name, -(amount + commission), cur, from, "CARD2CARD");
        if (own != null) {
            JsonObject to = s.accountById(own.get("accountId").getAsLong());
            if (to == from) throw new BankError(BankError.BAD_INPUT, "Карты списания и зачисления совпадают");
            double credited = s.convert(amount, cur, str(to, "currency"));
            s.credit(to, credited);
            s.record(name, credited, str(to, "currency"), to, "CARD2CARD");
        }
        return completed(c, op, amount, commission, cur, from);
    }

    static JsonElement byPhone(Call c) throws BankError {
        BankState s = c.state;
        String phone = c.required("phone").replaceAll("\\D", "");
        if (phone.length() == 11 && phone.startsWith("8")) phone = "7" + phone.substring(1);
        JsonObject recipient = s.find("phoneRecipients", "phone", phone);
        if (recipient == null) throw new BankError(BankError.UNKNOWN_RECIPIENT, "Получатель с номером " + phone + " не найден");
        JsonObject from = s.account(c.required("from"));
        if (!"RUB".equals(str(from, "currency"))) throw new BankError(BankError.BAD_INPUT, "Перевод по телефону только в рублях");
        double amount = c.amount("amount");
        double commission = phoneCommission(s, c.path, amount);
        if (c.str("commissionType") != null) return quote(c, amount, commission, "RUB");
        if (c.flag("onlySaveTemplate")) return saveTemplate(c, null, "FPS", c.formValues(), "transfer");
        s.debit(from, amount + commission);
        JsonObject op = s.record("Перевод по телефону: " + str(recipient, "fio"), -(amount + commission), "RUB", from, "FPS");
        JsonObject r = completed(c, op, amount, commission, "RUB", from);
        r.add("recipient", recipient.get("fio"));
        return r;
    }

    /** No commission while this month's phone transfers stay within freeMonthly; past it, the rate. */
    static double phoneCommission(BankState s, String path, double amount) {
        JsonObject rate = s.data.getAsJsonObject("commissions").getAsJsonObject(path);
        String month = LocalDate.now().toString().substring(0, 7);
        double spent = 0;
        for (JsonElement e : s.section("operations")) {
            JsonObject op = e.getAsJsonObject();
            if ("FPS".equals(str(op, "category")) && str(op, "date").startsWith(month)) spent += -num(op, "amount");
        }
        double over = spent + amount - num(rate, "freeMonthly");
        return over <= 0 ? 0 : s.commission(path, Math.min(over, amount));
    }

    static JsonElement currencyTransfer(Call c) throws BankError {
        BankState s = c.state;
        String currency = c.required("currency");
        JsonObject from = s.account(c.required("from"));
        if (!currency.equals(str(from, "currency")))
            throw new BankError(BankError.BAD_INPUT, "Счёт списания в другой валюте: " + str(from, "currency"));
        JsonObject f = form(s, "CUR_TRANSFER", null, c.formValues());
        if (!validate(f, null)) throw new BankError(BankError.BAD_INPUT, firstError(f));
        double amount = c.amount("amount");
        String name = "Валютный перевод: " + (c.str("receiverName") != null ? c.str("receiverName") : c.str("receiverAccount"));
        return pay(c, from, amount, name, "CUR_TRANSFER");
    }

    // ---------------------------------------------------------------- cross-border (DP)

    /** amount in the transfer currency, the commission by the country's rate, and the cost in the account's currency. */
    static JsonObject dpQuote(Call c) throws BankError {
        BankState s = c.state;
        String currency = c.required("currency");
        JsonObject country = s.find("dpCountries", "code", c.required("countryCode"));
        if (country == null) throw new BankError(BankError.BAD_INPUT, "Переводы в страну " + c.str("countryCode") + " не выполняются");
        boolean served = false;
        for (JsonElement e : country.getAsJsonArray("currencies")) served |= e.getAsString().equals(currency);
        if (!served) throw new BankError(BankError.BAD_INPUT, "Валюта " + currency + " недоступна для страны " + str(country, "name"));
        String city = c.str("cityCode");
        if (city != null) {
            boolean known = false;
            for (JsonElement e : country.getAsJsonArray("cities")) known |= city.equals(str(e.getAsJsonObject(), "code"));
            if (!known) throw new BankError(BankError.BAD_INPUT, "Город не найден: " + city);
        }
        JsonObject from = s.account(c.required("from"));
        double amount = c.amount("amount");
        double commission = round(Math.max(amount * num(country, "percent") / 100, num(country, "min")));
        String accCur = str(from, "currency");
        double debit = cost(s, amount + commission, currency, accCur);
        JsonObject q = new JsonObject();
        q.addProperty("amount", amount);
        q.addProperty("currency", currency);
        q.addProperty("commission", commission);
        q.addProperty("commissionCurrency", currency);
        q.addProperty("totalAmount", round(amount + commission));
        q.addProperty("debitAmount", debit);
        q.addProperty("debitCurrency", accCur);
        q.addProperty("rate", currency.equals(accCur) ? 1.0 : round(debit / (amount + commission) * 10000) / 10000.0);
        q.add("countryCode", country.get("code"));
        return q;
    }

    /** What buying amount of currency costs in the account's currency (the bank sells at "sell"). */
    static double cost(BankState s, double amount, String currency, String accCur) throws BankError {
        if (currency.equals(accCur)) return round(amount);
        double rub = "RUB".equals(currency) ? amount : amount * s.rate(currency, "sell");
        return round("RUB".equals(accCur) ? rub : rub / s.rate(accCur, "buy"));
    }

    static JsonElement dpCommission(Call c) throws BankError {
        return dpQuote(c);
    }

    static JsonElement transferDp(Call c) throws BankError {
        BankState s = c.state;
        JsonObject f = form(s, "TRANSFER_DP", null, c.formValues());
        if (!validate(f, null)) throw new BankError(BankError.BAD_INPUT, firstError(f));
        JsonObject q = dpQuote(c);
        JsonObject from = s.account(c.required("from"));
        s.debit(from, num(q, "debitAmount"));
        JsonObject op = s.record("Перевод за рубеж: " + c.str("receiverFio"), -num(q, "debitAmount"), str(from, "currency"), from, "TRANSFER_DP");
        JsonObject r = completed(c, op, num(q, "amount"), num(q, "commission"), str(q, "currency"), from);
        r.add("debitAmount", q.get("debitAmount"));
        r.add("debitCurrency", q.get("debitCurrency"));
        return r;
    }

    // ---------------------------------------------------------------- templates

    static JsonElement addTemplates(Call c) throws BankError {
        BankState s = c.state;
        JsonArray list = c.array("list");
        if (list.size() == 0) throw new BankError(BankError.BAD_INPUT, "Не выбраны услуги");
        JsonArray created = new JsonArray();
        JsonArray refs = new JsonArray();
        for (JsonElement e : list) {
            JsonObject item = e.getAsJsonObject();
            String serviceId = str(item, "serviceId");
            JsonObject service = s.find("services", "serviceId", serviceId);
            if (service == null) throw new BankError(BankError.BAD_INPUT, "Услуга не найдена: " + serviceId);
            JsonObject found = s.find("foundServices", "instanceId", str(item, "instanceId"));
            JsonObject values = new JsonObject();
            values.addProperty("account", str(item, "accNumber"));
            if (found != null) values.addProperty("amount", String.valueOf(num(found, "debtSum")));
            String name = str(item, "templateName") != null ? str(item, "templateName") : str(service, "name");
            JsonObject t = newTemplate(s, name, serviceId, "SERVICE_PAYMENT", values, str(service, "icon"));
            if (found != null) t.add("sum", found.get("debtSum"));
            refs.add(str(t, "id") + "#" + refs.size());
            created.add(t);
        }
        JsonObject r = new JsonObject();
        if (c.flag("addGroup")) {
            JsonObject group = new JsonObject();
            long id = s.nextId("templateGroup");
            group.addProperty("id", id);
            group.addProperty("name", "Группа " + id);
            group.addProperty("color", "#6A1B9A");
            group.addProperty("icon", "home");
            group.add("templates", refs);
            s.section("templateGroups").add(group);
            for (JsonElement t : created) t.getAsJsonObject().addProperty("groupId", id);
            r.addProperty("groupId", id);
        }
        r.add("templates", created.deepCopy());
        return r;
    }

    static JsonObject newTemplate(BankState s, String name, String serviceId, String orderFormType, JsonObject values, String icon) {
        JsonObject t = new JsonObject();
        t.addProperty("id", String.valueOf(s.nextId("template")));
        t.addProperty("name", name);
        t.addProperty("serviceId", serviceId);
        t.addProperty("orderFormType", orderFormType);
        t.addProperty("sum", values.has("amount") ? parse(values.get("amount")) : 0.0);
        t.addProperty("currency", "RUB");
        t.addProperty("groupId", 0);
        t.addProperty("color", "#1565C0");
        t.addProperty("icon", icon);
        JsonObject fields = new JsonObject();
        for (Map.Entry<String, JsonElement> e : values.entrySet())
            if (e.getValue().isJsonPrimitive()) fields.add(e.getKey(), e.getValue());
        t.add("fields", fields);
        s.section("templates").add(t);
        return t;
    }

    private static double parse(JsonElement e) {
        try {
            return e.isJsonNull() ? 0 : Double.parseDouble(e.getAsString().replace(',', '.'));
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    static JsonElement saveTemplate(Call c, String serviceId, String orderFormType, JsonObject values, String icon) throws BankError {
        String name = c.str("templateName");
        if (name == null) throw new BankError(BankError.BAD_INPUT, "Укажите имя шаблона");
        JsonObject t = newTemplate(c.state, name, serviceId, orderFormType, values, icon);
        JsonObject r = new JsonObject();
        r.addProperty("status", "TEMPLATE_SAVED");
        r.add("templateId", t.get("id"));
        r.add("templateName", t.get("name"));
        return r;
    }

    static JsonElement changeTemplate(Call c, JsonObject values) throws BankError {
        JsonObject t = c.state.find("templates", "id", c.required("templateId"));
        if (t == null) throw new BankError(BankError.BAD_INPUT, "Шаблон не найден");
        JsonObject fields = t.getAsJsonObject("fields");
        for (Map.Entry<String, JsonElement> e : values.entrySet())
            if (fields.has(e.getKey()) && e.getValue().isJsonPrimitive()) fields.add(e.getKey(), e.getValue());
        if (c.str("templateName") != null) t.addProperty("name", c.str("templateName"));
        if (values.has("amount")) t.addProperty("sum", parse(values.get("amount")));
        JsonObject r = new JsonObject();
        r.addProperty("status", "TEMPLATE_CHANGED");
        r.add("templateId", t.get("id"));
        r.add("templateName", t.get("name"));
        return r;
    }

    // ---------------------------------------------------------------- answers

    private static double amountOf(JsonObject values) throws BankError {
        JsonElement e = values.get("amount");
        double v = e == null ? 0 : parse(e);
        if (!(v > 0)) throw new BankError(BankError.BAD_INPUT, "Сумма должна быть больше нуля");
        return v;
    }

    /** A payment from one account: the quote, the saved template, or the debit with its operation. */
    static JsonElement pay(Call c, JsonObject from, double amount, String name, String category) throws BankError {
        BankState s = c.state;
        String cur = str(from, "currency");
        double commission = s.commission(c.path, amount);
        if (c.str("commissionType") != null) return quote(c, amount, commission, cur);
        if (c.flag("onlySaveTemplate")) return saveTemplate(c, c.str("serviceId"), category, c.formValues(), null);
        s.debit(from, amount + commission);
        JsonObject op = s.record(name, -(amount + commission), cur, from, category);
        JsonObject r = completed(c, op, amount, commission, cur, from);
        if (c.str("templateName") != null) r.add("savedTemplateId", ((JsonObject) saveTemplate(c, c.str("serviceId"), category, c.formValues(), null)).get("templateId"));
        return r;
    }

    static JsonObject quote(Call c, double amount, double commission, String currency) {
        JsonObject q = new JsonObject();
        q.addProperty("amount", round(amount));
        q.addProperty("commission", commission);
        q.addProperty("total", round(amount + commission));
        q.addProperty("currency", currency);
        q.addProperty("commissionType", c.str("commissionType"));
        return q;
    }

    static JsonObject completed(Call c, JsonObject op, double amount, double commission, String currency, JsonObject from) {
        JsonObject r = new JsonObject();
        r.add("id", op.get("id"));
        r.addProperty("status", "DONE");
        r.add("date", op.get("date"));
        r.add("text", op.get("name"));
        r.addProperty("amount", round(amount));
        r.addProperty("commission", commission);
        r.addProperty("total", round(amount + commission));
        r.addProperty("currency", currency);
        r.add("fromAccount", from.get("number"));
        r.add("balance", from.get("balance"));
        r.add("category", op.get("category"));
        if (c.str("templateId") != null) r.addProperty("templateId", c.str("templateId"));
        return r;
    }
}
