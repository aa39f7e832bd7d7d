package ru.taltavia.faktura.bankserver;

import static ru.taltavia.faktura.bankserver.BankState.num;
import static ru.taltavia.faktura.bankserver.BankState.round;
import static ru.taltavia.faktura.bankserver.BankState.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;
import java.util.Objects;

/**
 * Template groups, group payments and the UnionPay transfer: groups set and listed, a group's
 * orders formed from its templates, paid (balances move, operations recorded) or dropped, the
 * UnionPay commission by the rate in "unionPay" and the transfer.
 */
final class PayOps {
    private PayOps() {
    }

    static void register(Map<String, BankServer.Handler> h) {
        h.put("json/getTemplateGroups", PayOps::groups);
        h.put("json/setTemplateGroup", PayOps::setGroup);
        h.put("json/confirmGroupPaymentForm", PayOps::orders);
        h.put("json/confirmGroupPayment", PayOps::payGroup);
        h.put("json/getServicesByAddress", PayOps::servicesByAddress);
        h.put("json/getCommissionV2", PayOps::unionPayCommission);
        h.put("json/transferDpV2", PayOps::unionPayTransfer);
    }

    // ---------------------------------------------------------------- template groups

    /** A group as the app reads it: the colour without '#'. */
    static JsonObject groupTO(JsonObject g) {
        JsonObject o = new JsonObject();
        o.add("id", g.get("id"));
        o.add("name", g.get("name"));
        o.addProperty("color", str(g, "color") == null ? null : str(g, "color").replace("#", ""));
        o.addProperty("iconName", g.has("iconName") ? str(g, "iconName") : str(g, "icon"));
        return o;
    }

    static JsonElement groups(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement g : c.state.section("templateGroups")) list.add(groupTO(g.getAsJsonObject()));
        JsonObject r = new JsonObject();
        r.add("groups", list);
        return r;
    }

    /** Creates a group of the templates "id#position"; they leave any group they were in. */
    static JsonElement setGroup(Call c) throws BankError {
        BankState s = c.state;
        JsonElement body = c.fields.get("object");
        if (body == null || !body.isJsonObject()) throw new BankError(BankError.BAD_INPUT, "Нет данных группы");
        JsonObject info = body.getAsJsonObject().getAsJsonObject("info");
        String name = info == null ? null : str(info, "name");
        if (name == null || name.trim().isEmpty()) throw new BankError(BankError.BAD_INPUT, "Не задано название группы");
        JsonArray refs = body.getAsJsonObject().has("templates") ? body.getAsJsonObject().getAsJsonArray("templates") : new JsonArray();
        if (refs.size() == 0) throw new BankError(BankError.BAD_INPUT, "Не выбраны шаблоны");
        long id = s.nextId("templateGroup");
        JsonArray kept = new JsonArray();
        for (JsonElement e : refs) {
            String templateId = e.getAsString().split("#")[0];
            JsonObject t = s.find("templates", "id", templateId);
            if (t == null) throw new BankError(BankError.BAD_INPUT, "Шаблон не найден: " + templateId);
            leaveGroup(s, t);
            t.addProperty("groupId", id);
            kept.add(e.getAsString());
        }
        JsonObject g = new JsonObject();
        g.addProperty("id", id);
        g.addProperty("name", name.trim());
        g.addProperty("color", str(info, "color"));
        g.addProperty("icon", str(info, "iconName"));
        g.add("templates", kept);
        if (body.getAsJsonObject().has("address")) g.add("address", body.getAsJsonObject().get("address"));
        s.section("templateGroups").add(g);
        return groupTO(g);
    }

    private static void leaveGroup(BankState s, JsonObject t) {
        long old = (long) num(t, "groupId");
        if (old == 0) return;
        JsonArray groups = s.section("templateGroups");
        for (int i = groups.size() - 1; i >= 0; i--) {
            JsonObject g = groups.get(i).getAsJsonObject();
            if ((long) num(g, "id") != old) continue;
            JsonArray left = new JsonArray();
            for (JsonElement ref : g.getAsJsonArray("templates"))
                if (!ref.getAsString().split("#")[0].equals(str(t, "id"))) left.add(ref);
            g.add("templates", left);
            if (left.size() == 0) groups.remove(i);
        }
    }

    // ---------------------------------------------------------------- group payment

    /** Forms an order for each template of the group; one without a sum is offered disabled. */
    static JsonElement orders(Call c) throws BankError {
        BankState s = c.state;
        String groupId = c.str("groupId");
        JsonArray orders = new JsonArray();
        // the orders kept from the payment forms; a group without them gets one per template
        for (JsonElement o : s.section("groupOrders")) if (Objects.equals(groupId, str(o.getAsJsonObject(), "groupId"))) orders.add(o);
        if (groupId != null && orders.size() == 0) {
            JsonObject g = s.find("templateGroups", "id", groupId);
            if (g == null) throw new BankError(BankError.BAD_INPUT, "Группа не найдена: " + groupId);
            for (JsonElement ref : g.getAsJsonArray("templates")) {
                JsonObject t = s.find("templates", "id", ref.getAsString().split("#")[0]);
                if (t != null) orders.add(order(s, t, groupId));
            }
        }
        JsonObject r = new JsonObject();
        r.add("dataOrders", orders);
        return r;
    }

    private static JsonObject order(BankState s, JsonObject t, String groupId) {
        double amount = num(t, "sum");
        JsonObject o = new JsonObject();
        o.addProperty("orderId", String.valueOf(s.nextId("groupOrder")));
        o.addProperty("amount", amount);
        o.addProperty("commission", amount > 0 ? s.commission("json/formParamsElfPayService", amount) : 0.0);
        JsonObject cur = new JsonObject();
        cur.addProperty("code", str(t, "currency") == null ? "RUB" : str(t, "currency"));
        o.add("currency", cur);
        o.add("name", t.get("name"));
        o.addProperty("templateId", Long.parseLong(str(t, "id")));
        JsonObject icon = new JsonObject();
        icon.addProperty("iconType", str(t, "icon") == null ? "other" : str(t, "icon"));
        icon.addProperty("color", str(t, "color") == null ? null : str(t, "color").replace("#", ""));
        o.add("templateIcon", icon);
        o.addProperty("checked", amount > 0);
        o.addProperty("disabled", !(amount > 0));
        o.addProperty("message", amount > 0 ? null : "Сумма не задана");
        o.addProperty("groupId", groupId);
        o.addProperty("from", t.has("fields") ? str(t.getAsJsonObject("fields"), "from") : null);
        s.section("groupOrders").add(o);
        return o;
    }

    /**
     * A payment form filled in a group payment is kept as the group's order (in the place of the
     * edited one, groupPayOrderId); the group payment's first form drops the orders kept before
     * (groupPayClear). The group's template of the service names the order.
     */
    static JsonElement keepOrder(Call c, String serviceId, String name, double amount, JsonObject values) throws BankError {
        BankState s = c.state;
        String groupId = c.str("groupPayId");
        JsonArray pending = s.section("groupOrders");
        if (c.flag("groupPayClear"))
            for (int i = pending.size() - 1; i >= 0; i--)
                if (Objects.equals(groupId, str(pending.get(i).getAsJsonObject(), "groupId"))) pending.remove(i);
        JsonObject from = s.account(str(values, "from"));
        JsonObject g = groupId == null ? null : s.find("templateGroups", "id", groupId);
        JsonObject t = null;
        for (JsonElement ref : g == null ? new JsonArray() : g.getAsJsonArray("templates")) {
            JsonObject o = s.find("templates", "id", ref.getAsString().split("#")[0]);
            if (o != null && serviceId != null && serviceId.equals(str(o, "serviceId"))) t = o;
        }
        String orderId = c.str("groupPayOrderId") != null ? c.str("groupPayOrderId") : String.valueOf(s.nextId("groupOrder"));
        JsonObject o = new JsonObject();
        o.addProperty("orderId", orderId);
        o.addProperty("amount", amount);
        o.addProperty("commission", s.commission(c.path, amount));
        o.add("currency", currency(str(from, "currency")));
        o.addProperty("name", t != null ? str(t, "name") : name);
        o.addProperty("serviceId", serviceId == null ? null : Long.valueOf(serviceId));
        if (t != null) {
            o.addProperty("templateId", Long.parseLong(str(t, "id")));
            JsonObject icon = new JsonObject();
            icon.addProperty("iconType", str(t, "icon") == null ? "other" : str(t, "icon"));
            icon.addProperty("color", str(t, "color") == null ? null : str(t, "color").replace("#", ""));
            o.add("templateIcon", icon);
        }
        o.addProperty("checked", true);
        o.addProperty("disabled", false);
        o.addProperty("groupId", groupId);
        o.add("from", from.get("number"));
        int at = -1;
        for (int i = 0; i < pending.size(); i++) if (orderId.equals(str(pending.get(i).getAsJsonObject(), "orderId"))) at = i;
        if (at >= 0) pending.set(at, o);
        else pending.add(o);
        return o;
    }

    /** Pays the orders sent as checked (or drops them all with cancel); each is recorded. */
    static JsonElement payGroup(Call c) throws BankError {
        BankState s = c.state;
        JsonElement ro = c.fields.get("requestObject");
        if (ro == null || !ro.isJsonObject()) throw new BankError(BankError.BAD_INPUT, "Нет заказов");
        JsonObject req = ro.getAsJsonObject();
        JsonArray sent = req.has("listOrderForSend") ? req.getAsJsonArray("listOrderForSend") : new JsonArray();
        JsonArray pending = s.section("groupOrders");
        JsonObject r = new JsonObject();
        if (req.has("cancel") && req.get("cancel").getAsBoolean()) {
            for (JsonElement e : sent) remove(pending, str(e.getAsJsonObject(), "orderId"));
            r.add("dataOrders", new JsonArray());
            return r;
        }
        JsonArray toPay = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject item = e.getAsJsonObject();
            JsonObject o = s.find("groupOrders", "orderId", str(item, "orderId"));
            if (o == null) throw new BankError(BankError.BAD_INPUT, "Заказ не найден: " + str(item, "orderId"));
            if (item.get("checked").getAsBoolean() && !o.get("disabled").getAsBoolean()) toPay.add(o);
        }
        if (toPay.size() == 0) throw new BankError(BankError.BAD_INPUT, "Не выбраны платежи");
        // the money is checked first for every account, so a group is paid whole or not at all
        Map<String, Double> need = new java.util.HashMap<>();
        for (JsonElement e : toPay) {
            JsonObject o = e.getAsJsonObject();
            need.merge(str(s.account(str(o, "from")), "id"), num(o, "amount") + num(o, "commission"), Double::sum);
        }
        for (Map.Entry<String, Double> e : need.entrySet()) {
            JsonObject a = s.accountById(Long.parseLong(e.getKey()));
            if (e.getValue() > num(a, "balance") + 1e-9)
                throw new BankError(BankError.NOT_ENOUGH_MONEY, "Недостаточно средств: доступно " + num(a, "balance") + " " + str(a, "currency"));
        }
        double amount = 0, commission = 0;
        JsonObject from = null, last = null;
        for (JsonElement e : toPay) {
            JsonObject o = e.getAsJsonObject();
            from = s.account(str(o, "from"));
            double total = num(o, "amount") + num(o, "commission");
            s.debit(from, round(total));
            last = s.record("Оплата: " + str(o, "name"), -total, str(from, "currency"), from, "SERVICE_PAYMENT");
            amount += num(o, "amount");
            commission += num(o, "commission");
        }
        for (JsonElement e : sent) remove(pending, str(e.getAsJsonObject(), "orderId"));
        JsonObject op = PaymentOps.completed(c, last, amount, round(commission), "RUB", from);
        op.addProperty("text", "Групповой платёж: " + toPay.size());
        r.add("completedOperation", op);
        return r;
    }

    private static void remove(JsonArray list, String orderId) {
        for (int i = list.size() - 1; i >= 0; i--)
            if (orderId != null && orderId.equals(str(list.get(i).getAsJsonObject(), "orderId"))) list.remove(i);
    }

    /** The services at the address (by its words), the client's templates for them, and the address in full. */
    static JsonElement servicesByAddress(Call c) throws BankError {
        BankState s = c.state;
        String address = c.required("address").toLowerCase().replace(",", " ");
        JsonArray services = new JsonArray();
        JsonArray templates = new JsonArray();
        String full = null;
        for (JsonElement e : s.section("foundServices")) {
            JsonObject f = e.getAsJsonObject();
            String at = str(f, "address") == null ? "" : str(f, "address").toLowerCase();
            boolean all = true;
            for (String word : address.split("\\s+")) all &= word.isEmpty() || at.contains(word);
            if (!all) continue;
            if (full == null) full = str(f, "address");
            JsonObject t = null;
            for (JsonElement te : s.section("templates")) {
                JsonObject o = te.getAsJsonObject();
                if (str(f, "serviceId").equals(str(o, "serviceId"))) t = o;
            }
            if (t != null) templates.add(t.deepCopy());
            else services.add(f.deepCopy());
        }
        JsonObject r = new JsonObject();
        r.add("services", services);
        r.add("templates", templates);
        r.addProperty("address", full);
        return r;
    }

    // ---------------------------------------------------------------- UnionPay

    /** The commission by the rate in "unionPay" (percent, at least min, in its currency) and what it costs the account. */
    static JsonObject unionPayQuote(Call c) throws BankError {
        BankState s = c.state;
        JsonObject rate = s.data.getAsJsonObject("unionPay");
        String country = c.required("countryCode");
        if (!country.equals(str(rate, "countryCode")))
            throw new BankError(BankError.BAD_INPUT, "Переводы в страну " + country + " не выполняются");
        double amount = c.amount("amount");
        String currency = str(rate, "currency");
        JsonObject from = s.account(c.required("from"));
        double commission = round(Math.max(amount * num(rate, "percent") / 100, num(rate, "min")));
        String accCur = str(from, "currency");
        double total = accCur.equals(currency) ? round(amount + commission) : round((amount + commission) * s.rate(currency, "sell"));
        JsonObject q = new JsonObject();
        q.addProperty("commissionAmount", commission);
        q.add("commissionCurrency", currency(currency));
        q.addProperty("totalAmount", total);
        q.add("totalCurrency", currency(accCur));
        q.addProperty("toCountryISO", country);
        q.addProperty("exchangeRate", accCur.equals(currency) ? "1" : String.valueOf(s.rate(currency, "sell")));
        return q;
    }

    private static JsonObject currency(String code) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        return o;
    }

    static JsonElement unionPayCommission(Call c) throws BankError {
        return unionPayQuote(c);
    }

    /** Debits the total the quote gives (not what the app sends) and records the transfer. */
    static JsonElement unionPayTransfer(Call c) throws BankError {
        BankState s = c.state;
        JsonObject q = unionPayQuote(c);
        JsonObject from = s.account(c.required("from"));
        double total = num(q, "totalAmount");
        s.debit(from, total);
        JsonObject op = s.record("Перевод в Китай", -total, str(from, "currency"), from,
                c.str("pfmCategory") == null ? "TRANSFER_DP" : c.str("pfmCategory"));
        return PaymentOps.completed(c, op, c.amount("amount"), num(q, "commissionAmount"), str(q.getAsJsonObject("commissionCurrency"), "code"), from);
    }
}
