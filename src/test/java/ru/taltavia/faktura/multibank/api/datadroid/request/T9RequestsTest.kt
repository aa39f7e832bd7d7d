/*
 * Drives each request family of the app through RequestManager against a BankServer started fresh
 * for each test and logged into as demo. Answers are read back from the same Bundle keys and model
 * types the app uses. send attaches an Outcome listener and pumps the main looper until it holds a
 * result or an error; ok and code reduce that to the success Bundle or the error code, and
 * balance, operation, quote and form build on those. Balances are checked after each payment, so
 * the asserted figures trace the server's rates and commissions from account 1 at 150000 and
 * account 2 at 1200.
 */
package ru.taltavia.faktura.multibank.api.datadroid.request

import android.content.Context
import android.os.Bundle
import android.os.Looper
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.taltavia.faktura.bankserver.BankServer
import ru.taltavia.faktura.multibank.api.datadroid.RequestManager
import ru.taltavia.faktura.multibank.model.Commission
import ru.taltavia.faktura.multibank.model.CommissionInfo
import ru.taltavia.faktura.multibank.model.CompletedOperation
import ru.taltavia.faktura.multibank.model.FormParams
import ru.taltavia.faktura.multibank.model.FoundService
import ru.taltavia.faktura.multibank.model.LoginResponse
import ru.taltavia.faktura.multibank.model.Order
import ru.taltavia.faktura.multibank.model.ProductsInfo
import ru.taltavia.faktura.multibank.model.Template
import ru.taltavia.faktura.multibank.model.forms.Field
import ru.taltavia.faktura.multibank.model.forms.FormLayout
import ru.taltavia.faktura.multibank.model.forms.TextboxControl
import ru.taltavia.faktura.multibank.ui.fragment.BudgetFragment
import ru.taltavia.faktura.network.exception.CustomRequestException
import ru.taltavia.faktura.network.listener.RequestListener
import ru.taltavia.faktura.network.request.Request as LibRequest

/** T9: each committed request family through RequestManager to the bank server, read back as the app reads it. */
@RunWith(RobolectricTestRunner::class)
class T9RequestsTest {
    private lateinit var server: BankServer

    private class Outcome : RequestListener {
        var result: Bundle? = null
        var error: CustomRequestException? = null
        override fun onRequestFinished(request: LibRequest, resultData: Bundle) { result = resultData }
        /**
         * A connection failure becomes error code -1 with the failure's message, so send stops
         * waiting and code returns -1 rather than failing on a null error.
         */
        override fun onRequestConnectionError(request: LibRequest, message: String) { error = CustomRequestException(-1, message) }
        override fun onRequestCustomError(request: LibRequest, ex: CustomRequestException) { error = ex }
        override fun onProgress(progress: Double) = Unit
        override fun getContext(): Context = RuntimeEnvironment.getApplication()
        override fun sendEventAboutCustomException(request: LibRequest, ex: CustomRequestException) = Unit
        override fun getType() = 1
    }

    private fun send(request: LibRequest): Outcome {
        val outcome = Outcome()
        RequestManager.from().execute(request.addListener(outcome))
        val until = System.currentTimeMillis() + 10_000
        // Waits up to 10 s in 10 ms steps, idling the main looper each round so listener callbacks
        // posted to it run and fill outcome.
        while (outcome.result == null && outcome.error == null && System.currentTimeMillis() < until) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return outcome
    }

    /**
     * On refusal this throws with the server's code and message, so a failing test shows why. On
     * timeout both parts print as null.
     */
    private fun ok(request: LibRequest): Bundle = send(request).let { it.result ?: throw AssertionError("refused: ${it.error?.errorCode} ${it.error?.message}") }

    /**
     * Expects a refusal: if the request succeeded, error is null and !! throws.
     */
    private fun code(request: LibRequest) = send(request).error!!.errorCode

    /**
     * Fetches all products anew on every call, so the figure reflects the server's state after the
     * last payment.
     */
    private fun balance(accountId: Long) = ok(GetFinancesRequest(ProductsInfo.TypeMode.ALL))
        .getParcelable<ProductsInfo>(GetFinancesRequest.BUNDLE_EXTRA_PRODUCT_RESPONSE)!!.getAccountById(accountId).balance

    private fun operation(b: Bundle) = b.getParcelable<CompletedOperation>("op_inf")!!

    /**
     * Commission quotes come back as a JSON string under saved_bundle_data, which is parsed into
     * CommissionInfo.
     */
    private fun quote(b: Bundle) = CommissionInfo(JSONObject(b.getString("saved_bundle_data")!!))

    /** A form of text boxes holding these values, as a payment screen would fill it. */
    private fun form(vararg values: Pair<String, String>) = FormLayout(RuntimeEnvironment.getApplication()).apply {
        for ((key, value) in values)
            // Each box's Field uses the key for both of its first two arguments, and setValue
            // fills the box as if the value had been typed.
            addView(TextboxControl(context).apply { setField(Field(key, key, Field.Input.TEXTBOX)); setValue(value) })
    }

    @Before
    fun logIn() {
        // Port 0 picks a free port, and the server's baseUrl is handed to Request. A successful
        // demo login that returns a session id then opens every test.
        server = BankServer.start(0)
        Request.setBaseUrl(server.baseUrl)
        assertNotNull(ok(LoginRequest("demo", "Demo1234")).getParcelable<LoginResponse>("saved_bundle_data")!!.sessionId)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun logInRefusesUnknownLoginAndWrongPasswordAndChangesTemporaryPassword() {
        // The test expects code 4 for the unknown login and code 3 for the wrong password.
        assertEquals(4, code(LoginRequest("nobody", "Demo1234")))
        assertEquals(3, code(LoginRequest("demo", "wrong")))
        // The temporary password logs in with the change-password flag set but without a session.
        val temporary = ok(LoginRequest("demo", "Temp5678")).getParcelable<LoginResponse>("saved_bundle_data")!!
        assertTrue(temporary.isNeedChangePassword)
        assertNull(temporary.sessionId)
        // The array holds the old password, the new one and its repeat. Only after this change
        // does the answer carry a session.
        val changed = ok(LoginRequest.loginAndChangePassword(arrayOf("Temp5678", "Kotik#2026", "Kotik#2026")))
        assertNotNull(changed.getParcelable<LoginResponse>("saved_bundle_data")!!.sessionId)
        // The old regular password now gets code 3, so the change replaced it, and only the new
        // password logs in.
        assertEquals(3, code(LoginRequest("demo", "Demo1234")))
        ok(LoginRequest("demo", "Kotik#2026"))
    }

    @Test
    fun ownTransferMovesMoneyThatTheNextFinancesShowAndAnAmountOverTheBalanceIsRefused() {
        val op = operation(ok(TransferRequest("1", "2", 9160.0, null, null, null, null, null, null, null, null, false)))
        assertEquals(9160.0, op.amount, 0.001)
        // Account 1 is debited the full amount: 150000 - 9160 = 140840.
        assertEquals(140840.0, balance(1), 0.001)
        // Account 2 goes from 1200 to 1300, so the 9160 arrive as 100.
        assertEquals(1300.0, balance(2), 0.001)   // 9160 RUB at the sell rate 91.60
        // 5000 exceeds account 2's 1300, so the server refuses with code 5 and the next check
        // shows the balance unchanged.
        assertEquals(5, code(TransferRequest("2", "1", 5000.0, null, null, null, null, null, null, null, null, false)))
        assertEquals(1300.0, balance(2), 0.001)
    }

    @Test
    fun commissionQuotesFollowTheRatesAndPaymentsPayThem() {
        val small = CardToCardTransferRequest("11", "1000", null, "toCard=5536913812345678", null, null, null, null, null, false, null, null, false)
        // With commission type ALL the request returns a quote instead of paying. The same request
        // without it, as paid shows, makes the payment.
        small.setCommissionType("ALL")
        // 1% of 1000 is 10, so the minimum of 30 applies.
        assertEquals(30.0, quote(ok(small)).commission, 0.001)    // 1% but at least 30
        val big = CardToCardTransferRequest("11", "5000", null, "toCard=5536913812345678", null, null, null, null, null, false, null, null, false)
        big.setCommissionType("ALL")
        // 1% of 5000 is 50, which is above the minimum.
        assertEquals(50.0, quote(ok(big)).commission, 0.001)
        val paid = operation(ok(CardToCardTransferRequest("11", "5000", null, "toCard=5536913812345678", null, null, null, null, null, false, null, null, false)))
        assertEquals(50.0, paid.commission, 0.001)
        // The commission is taken along with the amount: 150000 - 5000 - 50 = 144950.
        assertEquals(144950.0, balance(1), 0.001)

        // The phone transfer of 2000 is charged no commission, yet its amount still leaves account
        // 1, as the final balance shows.
        val phone = operation(ok(TransferByPhoneNumberRequest("Петров П.П.", form("from" to "1", "phone" to "89007654321", "amount" to "2000"), null, null, null, false, null, null, false)))
        assertEquals(0.0, phone.commission, 0.001)   // within the free monthly sum
        // The test expects code 8 for this phone number and amount.
        assertEquals(8, code(TransferByPhoneNumberRequest(null, form("from" to "1", "phone" to "79990000000", "amount" to "10"), null, null, null, false, null, null, false)))

        val service = ServiceRequest.pay("301", null, null, form("from" to "1", "phone" to "79001112233", "amount" to "2000"), null, null, null, false, null, null, false)
        service.setCommissionType("ALL")
        // The quote for 2000 to service 301 is 20.
        assertEquals(20.0, quote(ok(service)).commission, 0.001)
        // A change event for the phone field holding 123 is refused with code 1.
        assertEquals(1, code(ServiceRequest.onChangeEvent("301", null, "phone", form("phone" to "123"), null)))
        operation(ok(ServiceRequest.pay("301", null, null, form("from" to "1", "phone" to "79001112233", "amount" to "2000"), null, null, null, false, null, null, false)))
        // From 144950 go the phone transfer's 2000 and the service payment's 2000 plus its 20
        // commission.
        assertEquals(144950.0 - 2000 - 2020, balance(1), 0.001)
    }

    @Test
    fun budgetFormIsRecalculatedReturnedWhenIncompleteAndPaid() {
        // A change of inn returns the recalculated form under CHANGE_EVENT_URL, with payeeName
        // filled in by the server.
        val changed = ok(BudgetRequest.onChangeEvent(form("inn" to "7707329152"), "inn", BudgetFragment.TYPE_PAYMENT.BUDGET))
            .getParcelable<FormParams>(BudgetRequest.CHANGE_EVENT_URL)!!
        assertEquals("УФК по г. Москве (ИФНС России № 7)", changed.getField("payeeName").defValue)
        // Without kbk no payment is made: the form comes back under the same key with an error on
        // the kbk field.
        val incomplete = ok(BudgetRequest.pay(form("from" to "1", "inn" to "7707329152", "oktmo" to "45000000", "amount" to "1500"),
            null, null, BudgetFragment.TYPE_PAYMENT.BUDGET, null, false, null, null, false))
            .getParcelable<FormParams>(BudgetRequest.CHANGE_EVENT_URL)!!
        assertEquals("Укажите КБК", incomplete.getField("kbk").error)
        operation(ok(BudgetRequest.pay(form("from" to "1", "inn" to "7707329152", "kbk" to "18210102010011000110", "oktmo" to "45000000", "amount" to "1500"),
            null, null, BudgetFragment.TYPE_PAYMENT.BUDGET, null, false, null, null, false)))
        // Only the complete payment moved money, 150000 - 1500, with no commission.
        assertEquals(148500.0, balance(1), 0.001)
    }

    @Test
    fun formParamsComeForEachVariant() {
        // The last argument comes back as the default of the from field.
        val card = ok(FormParamsRequest(Order.Type.CARD2CARD_EXTERNAL, 0, null, null, "11")).getParcelable<FormParams>("saved_bundle_data")!!
        assertEquals("11", card.getField("from").defValue)
        assertNotNull(card.getField("toCard"))
        val china = ok(FormParamsRequest.fromUnionPay(Order.Type.TRANSFER_DP)).getParcelable<FormParams>("saved_bundle_data")!!
        // The UnionPay form lists exactly one country.
        assertEquals(1, china.countries.length())
        val service = ok(FormParamsRequest.fromService(0, null, "SERVICE_PAYMENT", "302", "1", 0, null, null)).getParcelable<FormParams>("saved_bundle_data")!!
        assertEquals("302", service.serviceId)
        assertEquals(Order.Type.SERVICE_PAYMENT, service.orderFormType)
        // Opened from template 701, the form prefills phone from the template.
        val template = ok(FormParamsRequest(null, 0, "701", null, null)).getParcelable<FormParams>("saved_bundle_data")!!
        assertEquals("79001234567", template.getField("phone").defValue)
        // The amount default is the text 890.0, a number printed with its decimal part.
        val repeat = ok(FormParamsRequest(Order.Type.FPS, 9003, null, null, null)).getParcelable<FormParams>("saved_bundle_data")!!
        assertEquals("890.0", repeat.getField("amount").defValue)
        assertEquals(Order.Type.SUBSCRIPTION_PAYMENT, ok(FormParamsRequest.fromSubscription("uin-1", 5, "1")).getParcelable<FormParams>("saved_bundle_data")!!.orderFormType)
        // The self-employed form takes the given inn as its default.
        assertEquals("7700000000", ok(FormParamsRequest.fromSelfEmployed(null, "7700000000")).getParcelable<FormParams>("saved_bundle_data")!!.getField("inn").defValue)
    }

    @Test
    fun crossBorderAndCurrencyTransfersChargeByTheirRates() {
        // Sending 100 USD to KZ/ALA is quoted at a commission of 1.
        val commission = ok(TransferDpRequest.getCommission("1", "100", "USD", "KZ", "ALA")).getParcelable<Commission>(TransferDpRequest.COMMISSION_URL)!!
        assertEquals(1.0, commission.commission, 0.001)
        // The debit is (100 + 1) × 91.60 = 9251.6, taken from account 1.
        assertEquals(9251.6, commission.debitAmount, 0.001)   // 101 USD at the sell rate 91.60
        operation(ok(TransferDpRequest.pay("USD", form("from" to "1", "countryCode" to "KZ", "cityCode" to "ALA", "receiverFio" to "Ахметов А.", "amount" to "100"), null, null, false, null, null, false)))
        // The payment debits exactly the quoted 9251.6.
        assertEquals(150000.0 - 9251.6, balance(1), 0.001)
        operation(ok(CurrencyTransferRequest("USD", form("from" to "2", "swift" to "ABCDUS33", "receiverAccount" to "123456789", "amount" to "100"), null, null, false, null, null, false)))
        // 0.3% of 100 from account 2 is 0.30, so the minimum 15 applies and 115 leaves the
        // account.
        assertEquals(1200.0 - 115, balance(2), 0.001)   // 0.3% but at least 15
    }

    @Test
    fun templatesAreMadeFromFoundServices() {
        val service = FoundService(JSONObject().put("serviceId", "302").put("instanceId", "e-77").put("accNumber", "5500123").put("name", "Свет"))
        // One found service turns into one template. The bundle holds 1 under URL and the
        // templates under BUNDLE_EXTRA_TEMPLATE_RESPONSE.
        val result = ok(AddTemplatesByAbonentsRequest(arrayListOf(service), true))
        val templates = result.getParcelableArrayList<Template>(AddTemplatesByAbonentsRequest.BUNDLE_EXTRA_TEMPLATE_RESPONSE)!!
        assertEquals(1, result.getInt(AddTemplatesByAbonentsRequest.URL))
        // The template name is the service name and the account number joined by a space.
        assertEquals("Свет 5500123", templates[0].name)
        assertEquals(1834.2, templates[0].sum!!, 0.001)
        // A form opened from the new template's id prefills account with the service's accNumber.
        val form = ok(FormParamsRequest(null, 0, templates[0].id, null, null)).getParcelable<FormParams>("saved_bundle_data")!!
        assertEquals("5500123", form.getField("account").defValue)
    }
}
