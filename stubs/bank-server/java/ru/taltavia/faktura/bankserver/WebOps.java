package ru.taltavia.faktura.bankserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static ru.taltavia.faktura.bankserver.BankState.num;
import static ru.taltavia.faktura.bankserver.BankState.str;

/**
 * The bank's web pages that the app opens in its web screen (GET, no session): the China card form
 * at the settings' chinaUrl, whose number, once it is 16 to 19 digits, goes on to the result url
 * web/china/done with the masked number (panmask) and the card data (ecd, URL-safe Base64); a
 * card's online cashback page and its loyalty cabinet. The data names them by their path here.
 */
final class WebOps {
    static final String CHINA = "web/china", CASHBACK = "web/cashback", LOYALTY = "web/loyalty";

    private WebOps() {
    }

    static void register(Map<String, BankServer.Handler> h) {
        h.put(CHINA, WebOps::chinaForm);
        h.put(CASHBACK, WebOps::cashback);
        h.put(LOYALTY, WebOps::loyaltyCabinet);
        BankServer.PUBLIC.addAll(List.of(CHINA, CASHBACK, LOYALTY));
    }

    /** The pages' paths in the bank's settings and the cards become urls of this server. */
    static void pointAt(BankState s, String base) {
        JsonObject settings = s.data.getAsJsonObject("bank").getAsJsonObject("settings");
        if (settings.has("chinaUrl")) settings.addProperty("chinaUrl", base + str(settings, "chinaUrl"));
        for (JsonElement e : s.section("cards"))
            for (String field : new String[]{"onlineCashbackUrl", "loyaltyCabinetUrl"})
                if (e.getAsJsonObject().has(field)) e.getAsJsonObject().addProperty(field, base + str(e.getAsJsonObject(), field));
    }

    static JsonObject page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
        JsonObject r = new JsonObject();
        r.addProperty(BankServer.FILE_TYPE, "text/html; charset=utf-8");
        r.addProperty(BankServer.FILE_BYTES, Base64.getEncoder().encodeToString(html.getBytes(StandardCharsets.UTF_8)));
        return r;
    }

    /** [pan]: the form; a number of 16 to 19 digits leads on to the result url, another is refused. */
    static JsonElement chinaForm(Call c) {
        String pan = c.str("pan") == null ? null : c.str("pan").replace(" ", "");
        if (pan != null && pan.matches("\\d{16,19}")) {
            String done = "done?panmask=*" + pan.substring(pan.length() - 4) + "&amp;ecd="
                    + Base64.getUrlEncoder().withoutPadding().encodeToString(pan.getBytes(StandardCharsets.US_ASCII));
            return page("Карта принята", "<meta http-equiv=\"refresh\" content=\"0; url=china/" + done + "\">"
                    + "<a href=\"china/" + done + "\">Продолжить</a>");
        }
        String refused = pan == null ? "" : "<p style=\"color:#c00\">Номер карты — от 16 до 19 цифр</p>";
        return page("Номер карты UnionPay", "<form method=\"get\" action=\"china\">" + refused
                + "<input name=\"pan\" inputmode=\"numeric\" maxlength=\"23\" placeholder=\"6200 0000 0000 0000\">"
                + "<p><button type=\"submit\">Продолжить</button></p></form>");
    }

    static JsonObject programme(Call c) throws BankError {
        JsonObject card = DetailsOps.card(c);
        JsonObject programme = card.get("loyaltyId").isJsonNull() ? null
                : c.state.data.getAsJsonObject("loyalty").getAsJsonObject(card.get("loyaltyId").getAsString());
        if (programme == null) throw new BankError(BankError.UNKNOWN_PRODUCT, "У карты нет программы лояльности");
        return programme;
    }

    /** productId: the categories where the card's programme gives cashback now. */
    static JsonElement cashback(Call c) throws BankError {
        StringBuilder rows = new StringBuilder();
        for (JsonElement e : programme(c).getAsJsonArray("categories"))
            if (e.getAsJsonObject().get("active").getAsBoolean())
                rows.append("<li>").append(str(e.getAsJsonObject(), "name")).append(": ").append(num(e.getAsJsonObject(), "percent")).append(" %</li>");
        return page("Кешбэк онлайн", "<ul>" + rows + "</ul>");
    }

    /** productId: the card's programme and its bonuses. */
    static JsonElement loyaltyCabinet(Call c) throws BankError {
        JsonObject programme = programme(c);
        JsonObject bonus = c.state.find("bonuses", "loyaltyId", DetailsOps.card(c).get("loyaltyId").getAsString());
        return page(str(programme, "name"), "<p>Начислено: " + (bonus == null ? 0 : num(bonus, "amount"))
                + "</p><p>Доступно: " + (bonus == null ? 0 : num(bonus, "availableAmount")) + "</p>");
    }
}
