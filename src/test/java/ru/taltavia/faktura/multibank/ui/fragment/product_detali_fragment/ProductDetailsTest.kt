/*
 * Opens each product detail screen the way the main page opens it, through activity.innerClick,
 * after a real log-in against the local BankServer. The tests check both what the screen shows and
 * what it changes in the server's state. logIn fetches the product list once with
 * GetFinancesRequest, so each test takes its card, account, loan or deposit from the bank's own
 * answer. Some tests bypass the screens and drive view models or requests directly, with a
 * Retrofit API built on the same base URL. Action lists are read through rows, which creates and
 * binds a holder for every item without layout. tap then clicks the row whose label matches a
 * string resource.
 */
package ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment

import android.content.Intent
import android.os.Parcel
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.google.gson.JsonObject
import ru.taltavia.faktura.bankserver.BankServer
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.idle
import ru.taltavia.faktura.multibank.closeOnboarding
import ru.taltavia.faktura.multibank.logIn
import ru.taltavia.faktura.multibank.startApp
import ru.taltavia.faktura.multibank.recreateView
import ru.taltavia.faktura.multibank.startServer
import ru.taltavia.faktura.multibank.stopApp
import ru.taltavia.faktura.multibank.waitFor
import ru.taltavia.faktura.multibank.waitForRequests
import ru.taltavia.faktura.multibank.api.datadroid.RequestManager
import ru.taltavia.faktura.multibank.api.datadroid.request.GetFinancesRequest
import ru.taltavia.faktura.multibank.api.datadroid.request.Request
import ru.taltavia.faktura.multibank.model.Loan
import ru.taltavia.faktura.multibank.model.Product
import ru.taltavia.faktura.multibank.model.ProductsInfo
import ru.taltavia.faktura.multibank.ui.activity.MainActivity
import ru.taltavia.faktura.multibank.ui.fragment.AccountPropsFragment
import ru.taltavia.faktura.multibank.ui.fragment.DpLoanWebViewFragment
import ru.taltavia.faktura.multibank.ui.fragment.PayLoanFragment
import ru.taltavia.faktura.multibank.api.datadroid.request.ChangeSmsRatePlanRequest
import ru.taltavia.faktura.multibank.api.datadroid.request.CloseDepositRequest
import ru.taltavia.faktura.multibank.api.datadroid.request.DepositCloseFormRequest
import ru.taltavia.faktura.multibank.model.DepositCloseForm
import ru.taltavia.faktura.multibank.model.DepositCloseFormAccount
import ru.taltavia.faktura.multibank.network.ApiMOBWS
import ru.taltavia.faktura.multibank.network.ApiProvider
import ru.taltavia.faktura.multibank.network.ApiSmsInforming
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing.SmsCurrentRatePlanInteractor
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing.SmsInformingFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing.SmsInformingFragmentViewModel.GetCardSmsSettingsResult
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing.SmsInformingRepository
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.statement.StatementFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.statement.StatementFragmentViewModel.GetPfmStatsResult
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.statement.StatementFragmentViewModel.GetStatementAsPdfResult
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.statement.StatementRepository
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing.SmsInformingFragment
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing.rate_plan.SmsChangeRatePlanFragment
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.statement.StatementFragment
import ru.taltavia.faktura.multibank.model.forms.ComboboxControl
import ru.taltavia.faktura.multibank.model.forms.FormLayout
import ru.taltavia.faktura.multibank.ui.fragment.deposit_close_fragment.DepositCloseFragment
import ru.taltavia.faktura.multibank.ui.view.SumTextView
import ru.taltavia.faktura.multibank.util.FakturaApp
import java.net.URLDecoder
import java.util.concurrent.atomic.AtomicInteger
import ru.taltavia.faktura.multibank.ui.fragment.webwiew_fragment.WebViewFragment

/** P1, P2, P4: the product details opened as the main page opens them, after log-in, against the bank server. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsTest {
    private lateinit var server: BankServer
    private lateinit var activity: MainActivity
    /**
     * Holds the products as the server gave them at log-in, before any test changes the server's
     * state.
     */
    private lateinit var products: ProductsInfo

    @Before
    fun logIn() {
        server = startServer()
        activity = startApp().logIn().closeOnboarding()
        products = RequestManager.from().executeSyncSafe(GetFinancesRequest(ProductsInfo.TypeMode.ALL))!!
            .getParcelable(GetFinancesRequest.BUNDLE_EXTRA_PRODUCT_RESPONSE)!!
    }

    @After
    fun stopServer() {
        stopApp()
        server.stop()
    }

    private fun <F : Fragment> open(fragment: F): F {
        // open asserts the fragment became the current one, so a screen that fails to open stops
        // the test at this point.
        activity.innerClick(fragment, null)
        idle()
        assertTrue(activity.currentFragment === fragment)
        return fragment
    }

    /** The labels of a list of the actions page (R.id.details_actions or details_settings). */
    private fun rows(fragment: Fragment, list: Int): List<Pair<String, View>> {
        // Searching from rootView finds the list anywhere in the window, not only inside the
        // fragment's own view.
        val recycler = fragment.requireView().rootView.findViewById<RecyclerView>(list)
        val adapter = recycler.adapter!!
        // Each row gets a fresh holder created and bound by hand, so every item is read even when
        // the list was never laid out; the label comes from R.id.amount.
        return (0 until adapter.itemCount).map { i ->
            val holder = adapter.createViewHolder(recycler, adapter.getItemViewType(i))
            @Suppress("UNCHECKED_CAST")
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, i)
            holder.itemView.findViewById<TextView>(R.id.amount).text.toString() to holder.itemView
        }
    }

    private fun tap(fragment: Fragment, list: Int, label: Int) {
        val text = fragment.getString(label)
        // On a miss, rows is built a second time to list every label present in the error message.
        val row = rows(fragment, list).firstOrNull { it.first == text } ?: throw AssertionError("no row $text in ${rows(fragment, list).map { it.first }}")
        // The click goes to the row's actionBlock child rather than to the row view itself.
        row.second.findViewById<View>(R.id.actionBlock).performClick()
        idle()
    }

    private fun mainSum(fragment: Fragment) = fragment.requireView().findViewById<SumTextView>(R.id.details_main_sum)

    @Test
    fun accountDetailShowsBalanceHidesItAndOpensDetailsWithTheAccount() {
        val account = products.accounts.first { it.id == 1L }
        val detail = open(AccountDetailFragment.newInstance(account, null))
        assertEquals("Текущий счёт", detail.requireView().findViewById<TextView>(R.id.details_title).text.toString())
        assertEquals(150000.0, mainSum(detail).amount!!, 0.001)
        assertEquals(View.VISIBLE, mainSum(detail).visibility)

        // the balance setting hides it, and the choice is kept for the product
        tap(detail, R.id.details_settings, R.string.balance_hide)
        assertEquals(View.INVISIBLE, mainSum(detail).visibility)
        // The hide choice is stored under the product's productId; a missing key would read as
        // true, so false shows it was written.
        assertEquals(false, FakturaApp.getPrefs().getBoolean(account.productId, true))

        tap(detail, R.id.details_actions, R.string.account_details)
        val props = activity.currentFragment as AccountPropsFragment
        // The requisites screen receives the same account under PRODUCT_INFO_KEY.
        assertEquals(1L, props.requireArguments().getParcelable<Product>(ProductDetailFragment.PRODUCT_INFO_KEY)!!.id)
    }

    @Test
    fun cardDetailRefreshesItsAccountFromTheBankAndResendsVirtualCardDetails() {
        // the bank's balance changed since the products were read: the card's refresh shows the new one
        server.state.accountById(1).addProperty("balance", 1234.5)
        val card = products.cards.first { it.id == 11L }
        val detail = open(CardDetailFragment.newInstance(card, null, null))
        waitFor("the refreshed balance") { mainSum(detail).amount == 1234.5 }
        // Only the title's last seven characters are compared, leaving the start of the title
        // free.
        assertEquals("•• 1234", detail.requireView().findViewById<TextView>(R.id.details_title).text.toString().takeLast(7))

        // Going back first lets open's current-fragment check apply to the second card's screen.
        activity.onBackPressed()
        idle()
        val virtual = open(CardDetailFragment.newInstance(products.cards.first { it.id == 12L }, null, null))
        tap(virtual, R.id.details_actions, R.string.card_details)
        // The server records each card details request in sentCardAttributes; exactly one entry,
        // for card 12, is expected.
        waitFor("the details sent") { server.state.section("sentCardAttributes").size() == 1 }
        assertEquals(12L, server.state.section("sentCardAttributes")[0].asJsonObject["cardId"].asLong)
    }

    /** P2: the card's online cashback link, once the bank gives it, opens the bank's cashback page under its title. */
    @Test
    fun cardCashbackLinkOpensTheBanksPage() {
        val detail = open(CardDetailFragment.newInstance(products.cards.first { it.id == 11L }, null, null))
        val label = detail.getString(R.string.online_cashback_link_text)
        // The link row only appears after the bank answers, so the rows are re-read until it
        // shows.
        waitFor("the cashback link") { rows(detail, R.id.details_actions).any { it.first == label } }
        tap(detail, R.id.details_actions, R.string.online_cashback_link_text)
        val web = activity.currentFragment as WebViewFragment
        // The loaded URL is the server's base URL plus the cashback path with productId 11.
        assertEquals(server.baseUrl + "web/cashback?productId=11", shadowOf(web.requireView() as WebView).lastLoadedUrl)
        assertEquals(label, activity.toolbar.title.toString())
    }

    /** A card unlocked since it was shown loses its status on the refresh; a view made afresh keeps one token receiver. */
    @Test
    fun cardDetailFollowsTheRefreshedStatusAndReadsTokensOncePerBroadcast() {
        // The card is locked on the server before a fresh product list is read, so the screen
        // opens on a locked card.
        server.state.find("cards", "id", "11").addProperty("status", "LOCKED")
        val locked = RequestManager.from().executeSyncSafe(GetFinancesRequest(ProductsInfo.TypeMode.ALL))!!
            .getParcelable<ProductsInfo>(GetFinancesRequest.BUNDLE_EXTRA_PRODUCT_RESPONSE)!!.cards.first { it.id == 11L }
        val detail = open(CardDetailFragment.newInstance(locked, null, null))
        val status = detail.requireView().findViewById<View>(R.id.status_card_text)
        assertEquals(View.VISIBLE, status.visibility)
        // the screen's own refreshes from its start are answered first, with the card still locked
        waitForRequests()
        server.state.find("cards", "id", "11").addProperty("status", "WORK")
        // The card is unlocked on the server before onRefresh, so only the refreshed answer can
        // hide the status.
        detail.onRefresh()
        waitFor("the unlocked status hidden") { status.visibility == View.GONE }

        val reads = AtomicInteger()
        // The handler counts each token read and answers with an empty JSON object.
        server.register("json/getAndroidPayCardTokens") { reads.incrementAndGet(); JsonObject() }
        // the token reads of one broadcast (screens of earlier tests may still listen too)
        fun readsOfABroadcast(): Int {
            // The count is reset for each broadcast; after the first read arrives, the half-second
            // sleep lets reads from any other receivers arrive before counting.
            reads.set(0)
            // The intent goes through LocalBroadcastManager, so only receivers registered with it
            // in this process receive it.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("tpchcal"))
            waitFor("the tokens read") { reads.get() > 0 }
            Thread.sleep(500)
            return reads.get()
        }
        val before = readsOfABroadcast()
        // the view made afresh while the fragment stays
        recreateView(detail)
        // Equal counts mean the remade view did not add a receiver next to the old one; receivers
        // left from earlier screens appear in both counts.
        assertEquals(before, readsOfABroadcast())
    }

    @Test
    fun loanDetailShowsDebtAndNextPaymentAndPaysFromIt() {
        val loan = products.loans.first { it.id == 31L }
        val detail = open(LoanDetailFragment.newInstance(loan, null))
        val view = detail.requireView()
        // The loan's total debt is 342000 and its next payment is 14316.
        assertEquals(342000.0, view.findViewById<SumTextView>(R.id.loanDetailFragmentMainSum).amount!!, 0.001)
        assertEquals(14316.0, view.findViewById<SumTextView>(R.id.loanDetailFragmentNextPaymentSum).amount!!, 0.001)
        // repaid from account 1: its balance as the server gave it with the loan
        assertEquals(150000.0, view.findViewById<SumTextView>(R.id.loanDetailSum).amount!!, 0.001)

        view.findViewById<View>(R.id.loanDetailFragmentPayButton).performClick()
        idle()
        assertTrue(activity.currentFragment is PayLoanFragment)
    }

    /** P4: a loan the bank gives no recipient for is paid from another bank's card, the prefill without a payee. */
    @Test
    fun loanWithoutRecipientPaysFromAnotherBanksCard() {
        val prefs = FakturaApp.getPrefs()
        // The selected bank's settings are stored as JSON in preferences; they are edited and
        // written back with commit, so the change is stored before the screen reads it.
        val bank = JSONObject(prefs.getString("selected_bank", null)!!)
        bank.getJSONObject("settings").put("allowDpCreditPay", "7").put("dpCreditPayUrl", "https://dp.example/pay")
            .put("dpCreditPayUrlAccParType", "displayNumber").put("allowClientDataDpCreditPay", true)
        prefs.edit().putString("selected_bank", bank.toString()).commit()
        // The loan is copied through a Parcel: its JSON string is written, setDataPosition(0)
        // rewinds, and the string read back is parsed with the recipient field removed.
        val parcel = Parcel.obtain().apply { products.loans.first { it.id == 31L }.writeToParcel(this, 0); setDataPosition(0) }
        val loan = Loan(JSONObject(parcel.readString()!!).apply { remove("recipient") })

        val detail = open(LoanDetailFragment.newInstance(loan, null))
        tap(detail, R.id.details_actions, R.string.pay_from_another_bank_card)
        val url = (activity.currentFragment as DpLoanWebViewFragment).requireArguments().getString("url")!!
        // The URL must be the configured pay URL, then the allowDpCreditPay value as a path
        // segment, then a prefill query.
        assertTrue(url.startsWith("https://dp.example/pay/7?prefill="))
        // The prefill is URL-decoded JSON; account must carry displayNumber, as
        // dpCreditPayUrlAccParType asks, and payee must be absent.
        val prefill = JSONObject(URLDecoder.decode(url.substringAfter("?prefill="), "UTF-8"))
        assertEquals(loan.displayNumber, prefill.getString("account"))
        assertTrue(!prefill.has("payee"))
    }

    @Test
    fun smsPlanChangedIsWhatTheNextSettingsGive() {
        val card = products.cards.first { it.id == 11L }
        // The Retrofit client uses the same base URL and protocol version as the app's own
        // requests.
        val api = ApiProvider.createRetrofit(Request.getBaseUrl(), Request.WS_PROTOCOL_VERSION).create(ApiSmsInforming::class.java)
        val viewModel = SmsInformingFragmentViewModel(SmsCurrentRatePlanInteractor(), SmsInformingRepository(api))
        var result: GetCardSmsSettingsResult? = null
        // The observer keeps only the latest result, with the activity as the lifecycle owner.
        viewModel.observeLiveData(activity) { result = it }

        viewModel.getCardSmsSettings(card)
        waitFor("the settings") { result is GetCardSmsSettingsResult.Success }
        val before = (result as GetCardSmsSettingsResult.Success).cardSmsInformingSettings
        assertEquals("BASE", before.currentRatePlan!!.code)
        // Three plans are offered, and only the first has SMS informing off.
        assertEquals(listOf(false, true, true), before.availableRateList!!.map { it.informing })

        // The plan is changed through a direct request; the view model then reads the settings
        // again.
        val bundle = RequestManager.from().executeSyncSafe(ChangeSmsRatePlanRequest(card.productId, before.phoneNumber, "FULL"))
        assertTrue(bundle != null)
        viewModel.getCardSmsSettings(card)
        waitFor("the new settings") { (result as? GetCardSmsSettingsResult.Success)?.cardSmsInformingSettings?.currentRatePlan?.code == "FULL" }
        // an unknown plan is refused and changes nothing
        assertEquals(null, RequestManager.from().executeSyncSafe(ChangeSmsRatePlanRequest(card.productId, before.phoneNumber, "GOLD")))
        // The server's stored plan is still FULL after the refused change.
        assertEquals("FULL", server.state.data.getAsJsonObject("cardSms").getAsJsonObject("11")["planId"].asString)
    }

    @Test
    fun statementFiguresAndPdfListThePeriodsOperations() {
        val api = ApiProvider.createRetrofit(Request.getBaseUrl(), Request.WS_PROTOCOL_VERSION).create(ApiMOBWS::class.java)
        val viewModel = StatementFragmentViewModel(StatementRepository(api))
        var stats: GetPfmStatsResult? = null
        var pdf: GetStatementAsPdfResult? = null
        viewModel.observeLiveData(activity) { stats = it }
        viewModel.observePdfLiveData(activity) { pdf = it }

        // 9 to 10 December: the salary in, the supermarket out; the cafe on the 5th is outside
        viewModel.getPfmStats("2026-12-09", "2026-12-10", "1")
        waitFor("the figures") { stats is GetPfmStatsResult.Success }
        val figures = (stats as GetPfmStatsResult.Success).pfmStats
        // Worked: expenses of 2450.3 against income of 95000 for the two days.
        assertEquals(2450.3, figures.expenses.amount!!, 0.001)
        assertEquals(95000.0, figures.incoming.amount!!, 0.001)
        assertEquals("RUB", figures.incoming.currency!!.code)

        viewModel.getStatementAsPdf("2026-12-09", "2026-12-10", "1", GetStatementAsPdfResult.StatementAction.EXPORT)
        waitFor("the PDF") { pdf is GetStatementAsPdfResult.Success }
        // ISO-8859-1 maps every byte to one char, so the PDF bytes can be searched as text without
        // decoding failures.
        val text = String((pdf as GetStatementAsPdfResult.Success).pdfFileByteArray, Charsets.ISO_8859_1)
        assertTrue(text.startsWith("%PDF"))
        // Operations 9001 and 9002 fall inside the period and 9003 falls outside it.
        assertTrue(text.contains("No 9001") && text.contains("No 9002") && !text.contains("No 9003"))
    }

    @Test
    fun closedDepositsMoneyLandsOnTheChosenAccount() {
        val form = RequestManager.from().executeSyncSafe(DepositCloseFormRequest(21))!!
            .getParcelable<DepositCloseForm>(DepositCloseFormRequest.URL)!!
        val account = form.accounts.single()
        assertEquals("RUB", account.currencyCode)
        val own = account.banks.first { it.kind == DepositCloseFormAccount.Bank.BankKind.OWN }
        // The client's own bank offers exactly one target account.
        assertEquals(listOf("40817810000000000001"), own.toAccounts.map { it.id })

        val serviceForm = form.serviceForm
        // The reason MONEY is given with a null text.
        serviceForm.setReasonId("MONEY", null)
        serviceForm.accounts.single().apply {
            setBankKind(DepositCloseFormAccount.Bank.BankKind.OWN)
            setAccount("40817810000000000001")
        }
        // A non-null bundle means the bank accepted the closing.
        assertTrue(RequestManager.from().executeSyncSafe(CloseDepositRequest(21, serviceForm)) != null)
        // Worked: account 1 goes from 150000 to 450000, taking the 300000 that leaves account 3,
        // which ends at 0.
        assertEquals(450000.0, server.state.accountById(1)["balance"].asDouble, 0.001)
        assertEquals(0.0, server.state.accountById(3)["balance"].asDouble, 0.001)
        val deposit = RequestManager.from().executeSyncSafe(GetFinancesRequest(ProductsInfo.TypeMode.DEPOSITS))!!
            .getParcelable<ProductsInfo>(GetFinancesRequest.BUNDLE_EXTRA_PRODUCT_RESPONSE)!!.deposits.single()
        assertTrue(deposit.isClose)
        // a closed deposit has no form any more
        assertEquals(null, RequestManager.from().executeSyncSafe(DepositCloseFormRequest(21)))
    }

    @Test
    fun smsInformingScreenChangesThePlanThroughTheChangeScreen() {
        val card = products.cards.first { it.id == 11L }
        val sms = open(SmsInformingFragment.newInstance(card))
        val title = sms.requireView().findViewById<TextView>(R.id.ratePlanTitle)
        // The plan name arrives with the card's settings, so the title is polled.
        waitFor("the card's plan") { title.text.contains("Базовый") }
        sms.requireView().findViewById<View>(R.id.smsChangeRatePlanButton).performClick()
        idle()
        val change = activity.currentFragment as SmsChangeRatePlanFragment
        val recycler = change.requireView().findViewById<RecyclerView>(R.id.smsChangeRatePlanRecycler)
        val adapter = recycler.adapter!!
        // the plans to switch to: all but the one without SMS
        assertEquals(2, adapter.itemCount)
        // Only view type 0 is used; binding position 1 picks the second plan offered, which must
        // be FULL for the wait below to pass.
        val holder = adapter.createViewHolder(recycler, 0)
        @Suppress("UNCHECKED_CAST")
        (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, 1)
        holder.itemView.performClick()
        // Confirming sends the chosen plan to the server.
        change.requireView().findViewById<View>(R.id.smsChangeRatePlanConfirmButton).performClick()
        waitFor("the plan changed") {
            server.state.data.getAsJsonObject("cardSms").getAsJsonObject("11")["planId"].asString == "FULL"
        }
    }

    @Test
    fun statementScreenShowsThePeriodsFigures() {
        val account = products.accounts.first { it.id == 1L }
        // The last argument is the period's display label.
        val statement = open(StatementFragment.newInstanceWithPeriod(account, "2026-12-09", "2026-12-10", "9-10.12"))
        val income = statement.requireView().findViewById<SumTextView>(R.id.incomeSunTextView)
        waitFor("the period's figures") { income.amount == 95000.0 }
        assertEquals(2450.3, statement.requireView().findViewById<SumTextView>(R.id.expensesSumTextView).amount!!, 0.001)
    }

    @Test
    fun depositDetailClosesTheDepositOntoTheChosenAccount() {
        val deposit = products.deposits.first { it.id == 21L }
        val detail = open(DepositDetailFragment.newInstance(deposit, 0, null))
        assertEquals("Вклад Надёжный", detail.requireView().findViewById<TextView>(R.id.details_title).text.toString())
        assertEquals(300000.0, mainSum(detail).amount!!, 0.001)
        // The deposit's action list must include replenishment.
        assertTrue(rows(detail, R.id.details_actions).any { it.first == detail.getString(R.string.action_replenish) })

        tap(detail, R.id.details_settings, R.string.close_the_deposit)
        val close = activity.currentFragment as DepositCloseFragment
        val form = close.requireView().findViewById<FormLayout>(R.id.form_layout)
        // The close form is built from the bank's answer, so the test polls until a control exists
        // under that key.
        waitFor("the close form") { form.getValidateControl("RUB") != null }
        // the money goes to the client's own account; the reason needs no words
        form.getValidateControl("RUB")!!.setValue("OWN")
        form.getValidateControl("innerToRUB")!!.setValue("40817810000000000001")
        val reason = (0 until form.childCount).map { form.getChildAt(it) }
            .first { it is ComboboxControl && it.items.any { item -> item.id == "MONEY" } } as ComboboxControl
        reason.setValue("MONEY")
        close.requireView().findViewById<View>(R.id.btn).performClick()

        // Closing shows on the server's deposit record, and account 1 again reaches 150000 +
        // 300000 = 450000.
        waitFor("the deposit closed") { server.state.find("deposits", "id", "21")["closed"]?.asBoolean == true }
        assertEquals(450000.0, server.state.accountById(1)["balance"].asDouble, 0.001)
        // The screen's empty view becoming visible is the confirmation that the close went
        // through.
        waitFor("the confirmation") { close.requireView().findViewById<View>(R.id.empty).visibility == View.VISIBLE }
    }
}
