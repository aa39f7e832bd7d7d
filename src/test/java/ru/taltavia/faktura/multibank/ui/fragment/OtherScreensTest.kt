/*
 * Exercises the remaining screens of MainActivity against a local bank server: the More screen,
 * rates, loyalty, the error screen, compensation, operation documents and PDFs, and documents to
 * sign. Most tests log in through logIn, which also fetches the client's products directly through
 * RequestManager so that screens needing products can be built with them. Screens are shown with
 * innerClick and then read through currentFragment, and because requests and updates arrive
 * asynchronously every check on server content waits through waitFor. Several tests stop the
 * server partway through to reach the error paths.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.taltavia.faktura.bankserver.BankServer
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.closeOnboarding
import ru.taltavia.faktura.multibank.logIn
import ru.taltavia.faktura.multibank.shownDialog
import ru.taltavia.faktura.multibank.idle
import ru.taltavia.faktura.multibank.startApp
import ru.taltavia.faktura.multibank.startServer
import ru.taltavia.faktura.multibank.stopApp
import ru.taltavia.faktura.multibank.waitFor
import ru.taltavia.faktura.multibank.api.datadroid.RequestManager
import ru.taltavia.faktura.multibank.api.datadroid.request.GetFinancesRequest
import ru.taltavia.faktura.multibank.api.datadroid.request.GetCoursesRequest
import ru.taltavia.faktura.multibank.datamanager.BanksHelper
import ru.taltavia.faktura.multibank.model.CurrencyRate
import ru.taltavia.faktura.multibank.model.InfoBlock
import ru.taltavia.faktura.multibank.model.ProductsInfo
import ru.taltavia.faktura.multibank.ui.activity.MainActivity
import ru.taltavia.faktura.multibank.ui.adapter.PfmOperationsAdapter
import java.io.File
import ru.taltavia.faktura.multibank.storage.DocViewStorage
import ru.taltavia.faktura.multibank.ui.fragment.loyalty_fragment.LoadListOfCategories
import ru.taltavia.faktura.multibank.ui.fragment.loyalty_fragment.LoyaltyFragment
import ru.taltavia.faktura.multibank.model.PaperlessPackagesDocs.PackageStatus
import ru.taltavia.faktura.multibank.model.PaperlessPackagesDocs.PaperlessDoc
import ru.taltavia.faktura.multibank.model.PaperlessPackagesDocs.PaperlessPackage
import ru.taltavia.faktura.multibank.model.PaperlessPackagesDocs.Signer
import ru.taltavia.faktura.multibank.model.PaperlessPackagesDocs.Signer.SignerStatus
import ru.taltavia.faktura.multibank.ui.fragment.signed_documents.documents_for_sign_fragment.DocumentsForSignAdapter
import ru.taltavia.faktura.multibank.ui.fragment.loyalty_fragment.LoyaltyViewModel
import ru.taltavia.faktura.multibank.ui.fragment.signed_documents.documents_for_sign_fragment.DocumentsForSignFragment
import ru.taltavia.faktura.multibank.ui.fragment.more_fragment.MoreFragment
import ru.taltavia.faktura.network.exception.CustomRequestException
import ru.taltavia.faktura.network.listener.RequestListener
import ru.taltavia.faktura.network.request.Request as LibRequest

/** The other screens (O1-O9) opened in MainActivity against the bank server, after a log-in. */
@RunWith(RobolectricTestRunner::class)
class OtherScreensTest {
    private lateinit var server: BankServer
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        server = startServer()
        // The app is started but not logged in, since the rates and forgot-login tests run on the
        // entry screen.
        activity = startApp()
    }

    @After
    fun stop() {
        stopApp()
        server.stop()
    }

    /** Sends the request as the screens do and gives its result bundle. */
    private fun send(request: LibRequest): Bundle {
        // Only one of these is expected to be set; the listener writes it and waitFor polls until
        // either is set.
        var result: Bundle? = null
        var error: String? = null
        RequestManager.from().execute(request.addListener(object : RequestListener {
            override fun onRequestFinished(request: LibRequest, resultData: Bundle) { result = resultData }
            override fun onRequestConnectionError(request: LibRequest, message: String) { error = message }
            override fun onRequestCustomError(request: LibRequest, ex: CustomRequestException) { error = ex.message }
            override fun onProgress(progress: Double) = Unit
            // Callbacks are given the application context.
            override fun getContext(): Context = RuntimeEnvironment.getApplication()
            override fun sendEventAboutCustomException(request: LibRequest, ex: CustomRequestException) = Unit
            override fun getType() = 1
        }))
        // The wait ends on the first answer of either kind, success or error.
        waitFor("answer to ${request.javaClass.simpleName}") { result != null || error != null }
        // A connection or custom error fails the test with its message; a result wins if both were
        // set.
        return result ?: throw AssertionError(error)
    }

    /** Logs in on the entry screen as the demo client and gives the client's products. */
    private fun logIn(): ProductsInfo {
        // The shared helper types the credentials on the entry screen; onboarding is closed so
        // that later screens are reachable.
        activity.logIn().closeOnboarding()
        // Asks for all products and reads the parcelable from the result bundle; the !! fails the
        // test if the bundle lacks it.
        return send(GetFinancesRequest(ProductsInfo.TypeMode.ALL)).getParcelable(GetFinancesRequest.BUNDLE_EXTRA_PRODUCT_RESPONSE)!!
    }

    private fun open(fragment: Fragment): View {
        // Shown the way the screens open one another; the view exists only after the transaction
        // runs, hence the wait.
        activity.innerClick(fragment, null)
        waitFor("${fragment.javaClass.simpleName} shown") { fragment.view != null }
        return fragment.requireView()
    }

    /**
     * Depth-first, in child order; every TextView subclass, such as a button or an input, gives
     * its text too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** O1: the More screen shows about the bank and, once the bank's partners' links come, their tab. */
    @Test
    fun moreShowsAboutBankAndThePartnersTab() {
        logIn()
        val view = open(MoreFragment())
        val tabs = view.findViewById<TabLayout>(R.id.moreTabLayout)
        // The second tab appears only after the partners' links arrive from the server.
        waitFor("partners tab") { tabs.tabCount == 2 }
        assertEquals(View.VISIBLE, tabs.visibility)
        assertEquals(listOf("О банке", "Партнёры"), (0 until 2).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(texts(view).containsAll(listOf("Банк Пример", "БИК 044525000")))
        // The partners' links are loaded after moving to the second page, so the check waits for
        // them.
        view.findViewById<ViewPager>(R.id.moreViewPager).currentItem = 1
        waitFor("partners' links") { texts(view).contains("https://partner-two.example/discounts") }
    }

    /** O2 (its screen needs the drawer in the build): before log-in, the chosen bank's rates and notes come from the bank. */
    @Test
    fun ratesOfTheChosenBankBeforeLogIn() {
        // Read before any log-in; the first bank is the app's own and the second a partner.
        val banks = BanksHelper.getBanksNameForCourses()
        assertEquals(listOf("Банк Пример", "Банк Партнёр"), banks.map { it.name })
        // The own bank is asked with the last flag true and the partner with it false; only the
        // own answer's info block is checked.
        val own = send(GetCoursesRequest(banks[0].bic, false, true))
        assertEquals(listOf("USD", "EUR", "CNY"), own.getParcelableArrayList<CurrencyRate>(GetCoursesRequest.BUNDLE_EXTRA_RATES)!!.map { it.currency })
        assertEquals("Курсы для операций по картам и счетам", own.getParcelable<InfoBlock>(GetCoursesRequest.BUNDLE_EXTRA_INFO_BLOCK)!!.topInfoBlock)
        val partner = send(GetCoursesRequest(banks[1].bic, false, false)).getParcelableArrayList<CurrencyRate>(GetCoursesRequest.BUNDLE_EXTRA_RATES)!!
        // The partner's EUR rate, buy first and then sell.
        assertEquals(listOf(94.6, 99.7), partner.filter { it.currency == "EUR" }.flatMap { listOf(it.buy, it.sell) })
    }

    /** O3: the loyalty screen shows the card's bonuses, the tabs, and the programme's actions. */
    @Test
    fun loyaltyShowsBonusesTabsAndTheProgrammesActions() {
        val products = logIn()
        // The card tied to loyalty programme 501, along with that programme's bonus total.
        val card = products.cards.first { it.loyaltyId == 501L }
        val view = open(LoyaltyFragment(card, products.getBonusTotalById(501L)))
        val tabs = view.findViewById<TabLayout>(R.id.tabLayout)
        // Tabs count only once they are visible and both have been added.
        waitFor("loyalty tabs") { tabs.visibility == View.VISIBLE && tabs.tabCount == 2 }
        assertEquals("Бонусы", tabs.getTabAt(0)!!.text)
        // A loose check that the accumulated bonus text contains the digit 2.
        assertTrue(view.findViewById<TextView>(R.id.accumulatedBonusAmount).text.contains("2"))
        // the bonuses page: the last active category and the programme's document
        waitFor("loyalty actions") { texts(view).containsAll(listOf("Аптеки", "Правила программы")) }
    }

    /** O3: with the bank out of reach, the loyalty screen ends its load with the error and nothing fails past it. */
    @Test
    fun loyaltyWithTheBankOutOfReachEndsWithTheError() {
        val products = logIn()
        val uncaught = mutableListOf<Throwable>()
        // The current default handler is kept so the finally block can restore it for later tests.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Uncaught throwables from any thread are collected instead of crashing, so the test can
        // assert there were none.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        try {
            // Stopped after log-in, so the products are already in hand and only the loyalty load
            // meets the dead server.
            server.stop()
            val loyalty = LoyaltyFragment(products.cards.first { it.loyaltyId == 501L }, products.getBonusTotalById(501L))
            open(loyalty)
            // Gets the model from the fragment's own ViewModel store to watch the state of the
            // categories load.
            val model = ViewModelProvider(loyalty)[LoyaltyViewModel::class.java]
            waitFor("the load's error") { model.categoriesLiveData.value is LoadListOfCategories.Error }
            // a failure past the load would reach the handler as the load's coroutine ends
            Thread.sleep(500)
            // Runs whatever the load posted to the main thread before the check.
            idle()
            assertEquals(emptyList<Throwable>(), uncaught)
        } finally {
            // Restored even when an assertion fails.
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    /** O3: the loyalty screen is made again as a restored activity makes it, from its class and arguments. */
    @Test
    fun loyaltyIsMadeAgainFromItsArguments() {
        val products = logIn()
        val first = LoyaltyFragment(products.cards.first { it.loyaltyId == 501L }, products.getBonusTotalById(501L))
        // The factory uses the no-argument constructor, as a restored activity does, so all state
        // must come through the arguments.
        val again = activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, LoyaltyFragment::class.java.name)
        // The first fragment is never shown; its constructor alone must have filled the arguments
        // that are reused here.
        again.arguments = first.arguments
        val view = open(again)
        waitFor("loyalty tabs") { view.findViewById<TabLayout>(R.id.tabLayout).tabCount == 2 }
        assertTrue(view.findViewById<TextView>(R.id.accumulatedBonusAmount).text.contains("2"))
    }

    /** O4: the error screen copies its error id, opens the chat with it, and goes back. */
    @Test
    fun errorScreenCopiesTheIdOpensChatAndGoesBack() {
        logIn()
        // An error screen carrying the error id A-42.
        val error = ErrorFragment.newInstanceForSbp("Перевод не выполнен", "Попробуйте позже", "A-42")
        val view = open(error)
        view.findViewById<View>(R.id.errorCodeAction).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is the id with a fixed label in front of it.
        assertEquals("Код ошибки: A-42", clipboard.primaryClip!!.getItemAt(0).text.toString())

        val chat = view.findViewById<View>(R.id.errorFragmentChatButton)
        assertEquals(View.VISIBLE, chat.visibility)
        chat.performClick()
        waitFor("chat") { activity.currentFragment is ChatFragment }
        activity.onBackPressed()
        // Back from the chat returns to the same error screen instance, not to a new one.
        waitFor("back on the error screen") { activity.currentFragment === error }
        view.findViewById<View>(R.id.errorButton).performClick()
        // The error button closes the screen.
        waitFor("error screen closed") { activity.currentFragment !== error }
    }

    /** O4: back on an error screen asked to step back over every screen there is does not crash. */
    @Test
    fun errorScreenSteppingBackOverAllScreensDoesNotCrash() {
        logIn()
        // Asks to step back over one more screen than the fragment manager holds; the test passes
        // as long as nothing throws.
        val error = ErrorFragment.newInstance(R.drawable.ic_error, "Ошибка", null, activity.supportFragmentManager.fragments.size + 1)
        open(error).findViewById<View>(R.id.errorButton).performClick()
        idle()
    }

    /** Taps the main page's recent operation at [row] and gives its detail screen. */
    private fun openOperation(row: Int): View {
        val list = activity.currentFragment!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recent_operation_list)
        // the loading skeleton has two rows too
        waitFor("recent operations") { (list.adapter as? PfmOperationsAdapter)?.itemCount == 2 }
        // Measured and laid out to a phone-sized box so the list attaches real holders; the click
        // has to reach the list's own child, unlike the detached rows in FinancesTest.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Throws if the row is not laid out.
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // Row 0 is the paid operation and row 1 the salary.
        waitFor("operation detail") { activity.currentFragment is PfmOperationDetailFragment }
        return activity.currentFragment!!.requireView()
    }

    /** O6: the main page's operation, from its detail, is paid back from the bonuses, once. */
    @Test
    fun compensationPaysTheOperationBackFromBonusesOnce() {
        logIn()
        openOperation(0).findViewById<View>(R.id.other_operation_compensate).performClick()
        waitFor("compensation") { activity.currentFragment is CompensationFragment }
        val view = activity.currentFragment!!.requireView()
        // The amount shown for compensation starts with 122.
        assertTrue(view.findViewById<TextView>(R.id.amount).text.startsWith("122"))
        // The account balance before paying back, for the before-and-after comparison.
        val balance = server.state.accountById(1).get("balance").asDouble

        view.findViewById<View>(R.id.btn).performClick()
        waitFor("confirmation") { activity.shownDialog() != null }
        // Paying back credits 122.52 to account 1 and lowers the available bonuses of programme
        // 501 to 1977.48.
        assertEquals(balance + 122.52, server.state.accountById(1).get("balance").asDouble, 0.001)
        assertEquals(1977.48, server.state.find("bonuses", "loyaltyId", "501").get("availableAmount").asDouble, 0.001)
        activity.shownDialog()!!.dismiss()
        // The dialog must be gone before the second press, or the refusal check would see this
        // confirmation.
        waitFor("confirmation closed") { activity.shownDialog() == null }

        view.findViewById<View>(R.id.btn).performClick()
        waitFor("refusal") { activity.shownDialog() != null }
        // The second press gets a refusal and the balance stays where the first payment left it,
        // so the operation is paid back only once.
        assertEquals(balance + 122.52, server.state.accountById(1).get("balance").asDouble, 0.001)
    }

    /**
     * O7: an operation's documents sheet offers the forms it has; the payment order's PDF comes from
     * the bank and is exported as a file. The salary has neither documents nor compensation.
     */
    @Test
    fun paymentOrderPdfFromTheSheetIsShownAndExported() {
        logIn()
        val salary = openOperation(1)
        // The salary has neither a documents button nor a compensation button.
        assertEquals(View.GONE, salary.findViewById<View>(R.id.other_operation_documents).visibility)
        assertEquals(View.GONE, salary.findViewById<View>(R.id.other_operation_compensate).visibility)
        activity.onBackPressed()
        waitFor("main page") { activity.currentFragment is MainPageFragment }

        openOperation(0).findViewById<View>(R.id.other_operation_documents).performClick()
        // The sheet is a dialog fragment and its view exists only after it is shown.
        waitFor("documents sheet") { activity.shownDialog()?.view != null }
        val sheet = activity.shownDialog()!!.requireView()
        // This operation offers no receipt, only the payment order.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.pfmReceipt).visibility)
        sheet.findViewById<View>(R.id.pfmPaymentOrder).performClick()
        // The wait also requires the sheet to be closed, so the PDF screen is the only thing in
        // front.
        waitFor("PDF screen") { activity.currentFragment is PdfDocumentFragment && activity.shownDialog() == null }
        val view = activity.currentFragment!!.requireView()
        assertEquals(activity.getString(R.string.pfm_payment_order), view.findViewById<TextView>(R.id.pdfDocumentTitle).text)
        // loaded: the progress is gone and the buttons are on
        waitFor("PDF loaded") { view.findViewById<View>(R.id.progressViewState).visibility != View.VISIBLE }
        // The export button is enabled only after the PDF has loaded.
        assertTrue(view.findViewById<View>(R.id.pdfDocumentExport).isEnabled)
        view.findViewById<View>(R.id.pdfDocumentExport).performClick()
        // Export writes the file to filesDir under the document's number. It is read as ISO-8859-1
        // because that charset maps every byte to a character, so the binary parts of the PDF
        // cannot break the decoding.
        val pdf = File(activity.filesDir, "document_9001.pdf").readText(Charsets.ISO_8859_1)
        // Checks the PDF header and the text lines that carry the order's number and amount.
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("PAYMENT ORDER No 9001") && pdf.contains("Amount: -2450.30 RUB"))
    }

    /** O7: with the bank out of reach, the PDF screen shows the network error and keeps its buttons off. */
    @Test
    fun pdfWithTheBankOutOfReachShowsTheError() {
        logIn()
        openOperation(0).findViewById<View>(R.id.other_operation_documents).performClick()
        waitFor("documents sheet") { activity.shownDialog()?.view != null }
        // Stopped after the sheet is open but before the tap, so only the PDF download fails.
        server.stop()
        activity.shownDialog()!!.requireView().findViewById<View>(R.id.pfmPaymentOrder).performClick()
        waitFor("PDF screen") { activity.currentFragment is PdfDocumentFragment }
        val view = activity.currentFragment!!.requireView()
        waitFor("network error") { view.findViewById<View>(R.id.emptyViewState).visibility == View.VISIBLE }
        // The export button stays disabled because nothing was loaded.
        assertFalse(view.findViewById<View>(R.id.pdfDocumentExport).isEnabled)
    }

    /** O8: the documents to sign list the server's unsigned documents; a tap makes one the document viewed. */
    @Test
    fun documentsToSignListTheUnsignedOnes() {
        logIn()
        // The screen's root view is the list itself.
        val view = open(DocumentsForSignFragment()) as androidx.recyclerview.widget.RecyclerView
        waitFor("documents") { view.adapter!!.itemCount == 1 }
        // Laid out so that getChildAt(0) returns an attached row.
        view.measure(0, 0); view.layout(0, 0, 1080, 1920)
        val row = view.getChildAt(0)
        assertTrue(texts(row).containsAll(listOf("Заявление на изменение тарифа", "Подпишите до 31 декабря")))
        row.performClick()
        // Tapping stores the document's id, 601, as the document being viewed.
        assertEquals("601", DocViewStorage.instance.getValue())
    }

    /** O8: a paperless document's row says what its own status and the other signers give, on a reused row too. */
    @Test
    fun paperlessDocumentRowsShowTheirOwnStatus() {
        // The adapter knows the current signer as "me"; the selection callback is not needed here.
        val adapter = DocumentsForSignAdapter("me", object : DocumentsForSignAdapter.DocumentToSignCallback {
            override fun selectDocument(item: DocumentsForSignAdapter.DocumentModel) = Unit
        })
        // The current signer always comes first, with the given status, and any other signers
        // follow.
        fun doc(status: PaperlessDoc.DocStatus, mine: SignerStatus, vararg others: Signer) =
            PaperlessDoc("Договор", status, listOf(Signer("me", mine, 1, "Я")) + others, emptyList())
        // One package holding four documents; the test binds positions 1 to 4 to them, position 0
        // being taken by the package.
        adapter.setPaperlessDocs(listOf(PaperlessPackage("Пакет", PackageStatus.WAIT_SIGN, listOf(
            doc(PaperlessDoc.DocStatus.SIGNED, SignerStatus.WAIT),
            doc(PaperlessDoc.DocStatus.WAIT_SIGN, SignerStatus.SIGNED, Signer("2", SignerStatus.WAIT, 2, "Петров")),
            doc(PaperlessDoc.DocStatus.WAIT_SIGN, SignerStatus.SIGNED, Signer("3", SignerStatus.WAIT, 2, "Сидоров  Иван")),
            doc(PaperlessDoc.DocStatus.WAIT_SIGN, SignerStatus.SIGNED)
        ))))
        // A single holder is reused for all four binds, so every bind must overwrite the comment
        // the previous one left.
        val holder = adapter.createViewHolder(android.widget.FrameLayout(activity), adapter.getItemViewType(1))
        val statuses = (1..4).map {
            adapter.bindViewHolder(holder, it)
            holder.itemView.findViewById<TextView>(R.id.itemDocumentComment).text.toString()
        }
        // A signed document shows "signed"; one waiting for another signer names that signer, with
        // a two-word name shortened to surname and initial despite the double space; one with no
        // other signers shows an empty comment, proving the earlier text was cleared.
        assertEquals(listOf("Подписан", "Подписан вами, ожидает подписи клиента Петров",
            "Подписан вами, ожидает подписи клиента Сидоров И.", ""), statuses)
    }

    /** O2: the entry screen's rates link opens the rates of the bank, before log-in. */
    @Test
    fun ratesFromTheEntryScreen() {
        // Tapped on the entry screen, before any log-in.
        activity.currentFragment!!.requireView().findViewById<View>(R.id.other_enter_courses).performClick()
        waitFor("rates screen") { activity.currentFragment is ru.taltavia.faktura.multibank.ui.fragment.courses_fragment.CoursesFragment }
        val list = activity.currentFragment!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.courses)
        // At least three rates means the bank's answer has arrived.
        waitFor("the bank's rates") { (list.adapter?.itemCount ?: 0) >= 3 }
    }

    /** O9: the entry screen's forgot-login sheet says to contact the bank and closes. */
    @Test
    fun forgotSheetSaysToContactTheBank() {
        activity.currentFragment!!.requireView().findViewById<View>(R.id.other_enter_forgot).performClick()
        waitFor("forgot sheet") { activity.shownDialog()?.view != null }
        val sheet = activity.shownDialog()!!
        // The sheet's subtitle tells the user to contact the bank.
        assertEquals(activity.getString(R.string.to_enter_the_mobile_application_contact_the_bank),
            sheet.requireView().findViewById<TextView>(R.id.subTitle).text.toString())
        sheet.requireView().findViewById<View>(R.id.closeButton).performClick()
        // The close button dismisses the sheet.
        waitFor("sheet closed") { activity.shownDialog() == null }
    }
}
