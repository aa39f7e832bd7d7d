package ru.taltavia.faktura.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static ru.taltavia.faktura.bankserver.BankState.str;

/**
 * The main page's operations: payment categories, templates, the operations tape, stories, the
 * credit application and subscription charges shown as notices, the unread mark, free document
 * types and documents to sign. Each answers from the state's sections.
 */
final class MainPageOps {

    static void register(Map<String, BankServer.Handler> h) {
        h.put("json/getRegionsAndCategories", c -> object("categories", c.state.section("paymentCategories")));
        h.put("json/getTemplates", c -> object("templates", c.state.section("templates")));
        h.put("json/pfmTape", MainPageOps::tape);
        h.put("json/getStories", c -> object("stories", c.state.section("stories")));
        h.put("json/creditApplicationOnMain", MainPageOps::creditApplication);
        h.put("json/getCharges", c -> object("charges", unpaid(c.state.section("subscriptionCharges"))));
        h.put("json/haveUnreadNotifications", MainPageOps::haveUnread);
        h.put("json/getFreeDocTypes", c -> object("groups", c.state.section("freeDocTypes")));
        h.put("json/getDocumentsForSign", MainPageOps::documentsForSign);
    }

    private static JsonObject object(String name, JsonElement value) {
        JsonObject r = new JsonObject();
        r.add(name, value.deepCopy());
        return r;
    }

    /** count (default 15) of the newest operations, from offset (default 0); total is the tape's length. */
    static JsonElement tape(Call c) throws BankError {
        JsonArray ops = c.state.section("operations");
        int offset = number(c, "offset", 0), count = number(c, "count", 15);
        JsonArray page = new JsonArray();
        JsonObject loyalty = c.state.data.getAsJsonObject("loyalty");
        for (int i = offset; i < ops.size() && page.size() < count; i++) {
            JsonObject op = ops.get(i).getAsJsonObject().deepCopy();
            // an operation with cashback carries its programme's settings, as a card does
            if (op.has("loyaltyId") && loyalty.has(str(op, "loyaltyId"))) op.add("loyalty", loyalty.get(str(op, "loyaltyId")).deepCopy());
            page.add(op);
        }
        JsonObject r = object("operations", page);
        r.addProperty("total", ops.size());
        return r;
    }

    private static int number(Call c, String name, int def) throws BankError {
        try {
            return c.str(name) == null ? def : Math.max(0, Integer.parseInt(c.str(name).trim()));
        } catch (NumberFormatException e) {
            throw new BankError(BankError.BAD_INPUT, "Неверное число: " + c.str(name));
        }
    }

    /** The newest application still in work (not closed), or none. */
    static JsonElement creditApplication(Call c) {
        for (JsonElement e : c.state.section("creditApplications")) {
            JsonObject app = e.getAsJsonObject();
            if (!"CLOSED".equals(str(app, "status"))) return object("application", app);
        }
        return new JsonObject();
    }

    private static JsonArray unpaid(JsonArray charges) {
        JsonArray r = new JsonArray();
        for (JsonElement e : charges)
            if (!e.getAsJsonObject().has("paid") || !e.getAsJsonObject().get("paid").getAsBoolean()) r.add(e);
        return r;
    }

    /** True while a notice is unread. */
    static JsonElement haveUnread(Call c) {
        boolean unread = false;
        for (JsonElement e : c.state.section("notices"))
            unread |= !e.getAsJsonObject().has("read") || !e.getAsJsonObject().get("read").getAsBoolean();
        JsonObject r = new JsonObject();
        r.addProperty("haveUnread", unread);
        return r;
    }

    /** The documents still waiting for the client's signature. */
    static JsonElement documentsForSign(Call c) {
        JsonArray r = new JsonArray();
        for (JsonElement e : c.state.section("documentsToSign"))
            if ("NEED_TO_SIGN".equals(str(e.getAsJsonObject(), "status"))) r.add(e.deepCopy());
        return object("documents", r);
    }
}
