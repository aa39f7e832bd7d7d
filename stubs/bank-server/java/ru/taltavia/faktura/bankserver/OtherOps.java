package ru.taltavia.faktura.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static ru.taltavia.faktura.bankserver.BankState.num;
import static ru.taltavia.faktura.bankserver.BankState.str;

/**
 * Rates of a bank (open before log-in), the partners' links, loyalty categories and information,
 * the compensation of an operation from bonuses, and an operation's printed form as PDF.
 * Data: "rates" and "bank" (the client's bank), "courseBanks" (other banks' rates and info texts by
 * bic), "partners", "loyalty" and "loyaltyInfo" (by loyalty id), "bonuses", "operations"
 * (cashbackAmount and bonusCashbackAmount mark the ones bonuses can compensate).
 */
final class OtherOps {
    static final String COURSES = "json/getCourses";

    static void register(Map<String, BankServer.Handler> h) {
        h.put(COURSES, OtherOps::courses);
        BankServer.PUBLIC.add(COURSES);
        h.put("json/getPartnersLinks", c -> c.state.data.has("partners") ? c.state.data.get("partners").deepCopy() : new JsonArray());
        h.put("json/getLoyaltyCategories", OtherOps::loyaltyCategories);
        h.put("json/getLoyaltyInfo", OtherOps::loyaltyInfo);
        h.put("json/loyaltyCashback", OtherOps::compensate);
        h.put("json/getDocumentAsPdf", OtherOps::documentPdf);
    }

    /** bic[, infoBlock]: the bank's rates (the client's bank: the rates conversions use). */
    static JsonElement courses(Call c) throws BankError {
        String bic = c.required("bic");
        JsonObject bank = c.state.data.getAsJsonObject("bank");
        JsonObject info = null;
        JsonArray rates = null;
        for (JsonElement e : c.state.section("courseBanks")) {
            if (bic.equals(str(e.getAsJsonObject(), "bic"))) {
                info = e.getAsJsonObject();
                rates = info.getAsJsonArray("rates");
            }
        }
        if (bic.equals(str(bank, "bic"))) rates = c.state.section("rates");
        if (rates == null) throw new BankError(BankError.BAD_INPUT, "Банк с БИК " + bic + " не найден");
        JsonObject r = new JsonObject();
        r.add("rates", rates.deepCopy());
        if (c.flag("infoBlock") && info != null) {
            JsonObject block = new JsonObject();
            block.add("topInfoBlock", info.get("topInfoBlock"));
            block.add("bottomInfoBlock", info.get("bottomInfoBlock"));
            r.add("infoBlock", block);
        }
        return r;
    }

    private static JsonObject loyalty(Call c) throws BankError {
        String id = c.required("loyaltyId");
        JsonObject l = c.state.data.getAsJsonObject("loyalty");
        if (l == null || !l.has(id)) throw new BankError(BankError.UNKNOWN_PRODUCT, "Программа лояльности " + id + " не найдена");
        return l.getAsJsonObject(id);
    }

    /** loyaltyId, cardId: the programme's active categories (icon, name, percent). */
    static JsonElement loyaltyCategories(Call c) throws BankError {
        JsonObject programme = loyalty(c);
        if (c.str("cardId") != null && c.state.card(c.str("cardId")) == null)
            throw new BankError(BankError.UNKNOWN_PRODUCT, "Карта не найдена");
        JsonArray active = new JsonArray();
        for (JsonElement e : programme.getAsJsonArray("categories"))
            if (e.getAsJsonObject().has("active") && e.getAsJsonObject().get("active").getAsBoolean())
                active.add(e.deepCopy());
        JsonObject r = new JsonObject();
        r.add("activeCategories", active);
        return r;
    }

    /** loyaltyId: the links to the programme's documents. */
    static JsonElement loyaltyInfo(Call c) throws BankError {
        loyalty(c);
        String id = c.str("loyaltyId");
        JsonObject infos = c.state.data.getAsJsonObject("loyaltyInfo");
        JsonObject r = new JsonObject();
        r.add("links", infos != null && infos.has(id) ? infos.get(id).deepCopy() : new JsonArray());
        return r;
    }

    /**
     * pfmOperationId: pays the operation back from the programme's bonuses: the bonuses go down by
     * its bonusCashbackAmount, its account gets its cashbackAmount, and the compensation is
     * recorded. An operation is compensated once.
     */
    static JsonElement compensate(Call c) throws BankError {
        JsonObject op = c.state.find("operations", "id", c.required("pfmOperationId"));
        if (op == null) throw new BankError(BankError.UNKNOWN_PRODUCT, "Операция не найдена");
        if (!op.has("bonusCashbackAmount") || op.has("compensated"))
            throw new BankError(BankError.BAD_INPUT, "Операцию нельзя компенсировать");
        double bonus = num(op, "bonusCashbackAmount");
        JsonObject total = c.state.find("bonuses", "loyaltyId", str(op, "loyaltyId"));
        if (total == null || num(total, "availableAmount") < bonus)
            throw new BankError(BankError.NOT_ENOUGH_MONEY, "Недостаточно бонусов");
        total.addProperty("availableAmount", BankState.round(num(total, "availableAmount") - bonus));
        total.addProperty("amount", BankState.round(num(total, "amount") - bonus));
        JsonObject account = c.state.accountById(op.get("accountId").getAsLong());
        c.state.credit(account, num(op, "cashbackAmount"));
        op.addProperty("compensated", true);
        return c.state.record("Компенсация: " + str(op, "name"), num(op, "cashbackAmount"), str(account, "currency"), account, "CASHBACK");
    }

    /** docType (PAYMENT or CHEQUE), docId (the operation): the printed form, if it has it, as a PDF file. */
    static JsonElement documentPdf(Call c) throws BankError {
        String type = c.required("docType");
        JsonObject op = c.state.find("operations", "id", c.required("docId"));
        if (op == null) throw new BankError(BankError.UNKNOWN_PRODUCT, "Документ не найден");
        if (!type.equals("PAYMENT") && !type.equals("CHEQUE"))
            throw new BankError(BankError.BAD_INPUT, "Нет печатной формы " + type);
        String form = type.equals("PAYMENT") ? "paymentAvailable" : "chequeAvailable";
        JsonObject forms = op.getAsJsonObject("printedFormInfo");
        if (forms == null || !forms.has(form) || !forms.get(form).getAsBoolean())
            throw new BankError(BankError.BAD_INPUT, "Нет печатной формы " + type);
        JsonObject account = c.state.accountById(op.get("accountId").getAsLong());
        List<String> lines = new ArrayList<>();
        lines.add((type.equals("PAYMENT") ? "PAYMENT ORDER No " : "RECEIPT No ") + str(op, "id"));
        lines.add("Date: " + str(op, "date"));
        lines.add(String.format(Locale.US, "Amount: %.2f %s", num(op, "amount"), str(op, "currency")));
        lines.add("Account: " + (account == null ? "" : str(account, "number")));
        lines.add("Status: " + str(op, "status"));
        JsonObject r = new JsonObject();
        r.addProperty(BankServer.FILE_TYPE, "application/pdf");
        r.addProperty(BankServer.FILE_BYTES, Base64.getEncoder().encodeToString(pdf(lines)));
        return r;
    }

    /** A one-page PDF with the lines in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL");
        for (String l : lines)
            text.append(" (").append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.US, "%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}
