package ru.taltavia.faktura.bankserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.UUID;

import static ru.taltavia.faktura.bankserver.BankState.str;

/**
 * Remote identity verification (section "rbi" of the data): the verification token and parameters
 * (a new verification session each time), the questionnaire for a verified session, its submit
 * (each CHECKBOX answer checked against the questionnaire's REQUIRED validators) and the action log.
 * They are called from the greetings screen, before log-in, so they need no session.
 */
final class RbiOps {
    static final String TOKEN = "json/getTokenAndParams";
    static final String FORM = "json/getQuestionnaireForm";
    static final String SEND = "json/sendQuestionnaire";
    static final String LOG = "json/logRbiAction";

    static void register(Map<String, BankServer.Handler> h) {
        h.put(TOKEN, RbiOps::tokenAndParams);
        h.put(FORM, RbiOps::questionnaireForm);
        h.put(SEND, RbiOps::sendQuestionnaire);
        h.put(LOG, RbiOps::logAction);
        BankServer.PUBLIC.add(TOKEN);
        BankServer.PUBLIC.add(FORM);
        BankServer.PUBLIC.add(SEND);
        BankServer.PUBLIC.add(LOG);
    }

    private static JsonObject rbi(Call c) {
        return c.state.data.getAsJsonObject("rbi");
    }

    private static String now() {
        return LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    /** Opens a verification session: the SDK's token, the session id and the consumer's token. */
    static JsonElement tokenAndParams(Call c) {
        JsonObject rbi = rbi(c);
        JsonObject session = new JsonObject();
        session.addProperty("sid", UUID.randomUUID().toString());
        session.addProperty("token", UUID.randomUUID().toString());
        session.addProperty("consumerApiToken", UUID.randomUUID().toString());
        session.addProperty("logFlowId", c.str("logFlowId"));
        session.addProperty("opened", now());
        session.addProperty("status", "OPENED");
        c.state.section("rbiSessions").add(session);

        JsonObject r = new JsonObject();
        for (String k : new String[]{"officialBankName", "instructions", "certificates", "adapterApiUri", "consumerApiUri", "useQuestionnaires"})
            r.add(k, rbi.get(k));
        for (String k : new String[]{"sid", "token", "consumerApiToken"})
            r.add(k, session.get(k));
        return r;
    }

    /** The session the verification's cookie names; it must be open. */
    private static JsonObject session(Call c) throws BankError {
        JsonObject s = c.state.find("rbiSessions", "sid", c.required("cookieVrf"));
        if (s == null) throw new BankError(BankError.BAD_INPUT, "Верификация не найдена, пройдите её заново");
        if (!"OPENED".equals(str(s, "status")))
            throw new BankError(BankError.BAD_INPUT, "Анкета по этой верификации уже отправлена");
        return s;
    }

    static JsonElement questionnaireForm(Call c) throws BankError {
        session(c);
        return rbi(c).get("questionnaire");
    }

    /** The answers come as reqKey = true/false; every REQUIRED checkbox must be true. */
    static JsonElement sendQuestionnaire(Call c) throws BankError {
        JsonObject s = session(c);
        JsonObject answers = new JsonObject();
        for (JsonElement e : checkboxes(rbi(c).get("questionnaire"), new JsonArray())) {
            JsonObject field = e.getAsJsonObject();
            String key = str(field, "reqKey");
            boolean checked = c.flag(key);
            if (!checked && field.has("validators"))
                for (JsonElement v : field.getAsJsonArray("validators"))
                    if ("REQUIRED".equals(str(v.getAsJsonObject(), "type")))
                        throw new BankError(BankError.BAD_INPUT, str(v.getAsJsonObject(), "message"));
            answers.addProperty(key, checked);
        }
        s.addProperty("status", "SENT");
        JsonObject sent = new JsonObject();
        sent.add("sid", s.get("sid"));
        sent.addProperty("date", now());
        sent.add("answers", answers);
        c.state.section("rbiQuestionnaires").add(sent);
        JsonObject r = new JsonObject();
        r.add("message", rbi(c).get("sentMessage"));
        return r;
    }

    /** The questionnaire's CHECKBOX fields, wherever they sit in it. */
    private static JsonArray checkboxes(JsonElement e, JsonArray out) {
        if (e == null || e.isJsonNull() || e.isJsonPrimitive()) return out;
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) checkboxes(item, out);
            return out;
        }
        JsonObject o = e.getAsJsonObject();
        if (o.has("reqKey") && "CHECKBOX".equals(str(o, "input"))) out.add(o);
        else for (Map.Entry<String, JsonElement> entry : o.entrySet()) checkboxes(entry.getValue(), out);
        return out;
    }

    /** message, actionType (optional), logFlowId: kept in "rbiActions". */
    static JsonElement logAction(Call c) throws BankError {
        JsonObject a = new JsonObject();
        a.addProperty("message", c.required("message"));
        a.addProperty("actionType", c.str("actionType"));
        a.addProperty("logFlowId", c.str("logFlowId"));
        a.addProperty("date", now());
        c.state.section("rbiActions").add(a);
        return null;
    }
}
