/*
 * Drives the real MainActivity against a local BankServer: each test starts the server, logs in,
 * lands on the main page, and then checks what the page shows and where its taps lead.
 * openMainPage resets static load flags so the page loads stories, documents and categories anew.
 * It also moves the loan's next payment three days ahead so the due notice appears, and it waits
 * until the finance tiles exist before any test runs. Tests read views through find and lay
 * RecyclerViews out by hand with layOut so that view holders exist. Because the page's requests
 * answer asynchronously, the tests poll conditions with waitFor instead of asserting at once.
 */
package ru.taltavia.faktura.multibank.ui.fragment.main_page_fragment

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.koin.java.standalone.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.taltavia.faktura.bankserver.BankServer
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.closeOnboarding
import ru.taltavia.faktura.multibank.idle
import ru.taltavia.faktura.multibank.logIn
import ru.taltavia.faktura.multibank.startApp
import ru.taltavia.faktura.multibank.recreateView
import ru.taltavia.faktura.multibank.startServer
import ru.taltavia.faktura.multibank.stopApp
import ru.taltavia.faktura.multibank.waitFor
import ru.taltavia.faktura.multibank.waitForRequests
import ru.taltavia.faktura.multibank.api.datadroid.request.CreditApplicationsRequest
import ru.taltavia.faktura.multibank.api.datadroid.request.GetFinancesRequest
import ru.taltavia.faktura.multibank.api.datadroid.request.GetRegionsAndCategories
import ru.taltavia.faktura.multibank.api.datadroid.request.GetTemplatesRequest
import ru.taltavia.faktura.multibank.api.datadroid.request.PfmTapeRequest
import ru.taltavia.faktura.multibank.ui.activity.MainActivity
import ru.taltavia.faktura.multibank.ui.adapter.PfmOperationsAdapter
import ru.taltavia.faktura.multibank.ui.fragment.C2cFragment
import ru.taltavia.faktura.multibank.ui.fragment.CreditProductsFragment
import ru.taltavia.faktura.multibank.ui.fragment.MainPageFragment
import ru.taltavia.faktura.multibank.ui.fragment.ServicePaymentFragment
import ru.taltavia.faktura.multibank.ui.fragment.confirmed_payment_fragment.ConfirmedPaymentFragment
import ru.taltavia.faktura.multibank.model.forms.FormLayout
import ru.taltavia.faktura.multibank.model.forms.TextboxControl
import ru.taltavia.faktura.multibank.ui.fragment.FinancesFragment
import ru.taltavia.faktura.multibank.ui.fragment.operations_fragment.OperationsFragment
import ru.taltavia.faktura.multibank.ui.fragment.onboarding.OnBoardingDialog
import ru.taltavia.faktura.multibank.ui.fragment.stories_fragment.IStoriesFragmentViewModel
import ru.taltavia.faktura.multibank.ui.fragment.stories_fragment.StoriesFragment
import ru.taltavia.faktura.multibank.storage.LoginSwitchedToPushInteractor
import ru.taltavia.faktura.multibank.ui.view.SumTextView
import ru.taltavia.faktura.multibank.util.FakturaApp
import ru.taltavia.faktura.multibank.util.NumberUtils
import ru.taltavia.faktura.multibank.util.TimeUtils
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * M1-M8: the main page after log-in, against the bank server: the log-in opens it as the drawer's
 * first page (DrawerMenuLayout.firstPageAfterLogin).
 */
@RunWith(RobolectricTestRunner::class)
class MainPageTest {
    private lateinit var server: BankServer
    private lateinit var activity: MainActivity
    private lateinit var page: Fragment

    @get:Rule
    val test = TestName()

    @Before
    fun openMainPage() {
        server = startServer()
        // Clearing these static flags, and the private updated field through reflection, makes the
        // page request stories, documents and categories again instead of treating them as already
        // loaded.
        FakturaApp.IS_STORIES_ALREADY_LOAD = false
        FakturaApp.IS_DOCUMENTS_ALREADY_LOAD = false
        GetRegionsAndCategories::class.java.getDeclaredField("updated").apply { isAccessible = true }.setBoolean(null, false)
        // the loan's next payment falls due in three days
        val inThreeDays = TimeUtils.formatServerDate(Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3)))
        // The due date is computed from the current time, so the three-days-ahead case holds on
        // whatever day the test runs.
        server.state.section("loans")[0].asJsonObject.getAsJsonObject("nextPayment").addProperty("date", inThreeDays)

        activity = startApp().logIn()
        // m8 checks the location onboarding; the other tests close it first, as a user would
        if (!test.methodName.startsWith("m8")) activity.closeOnboarding()
        // The main page fragment is kept here, so find still reads the main page's views after a
        // test has navigated elsewhere.
        page = activity.currentFragment!!
        // The page counts as ready once the finance list holds more than three items; the tests
        // below address tiles 0 to 2.
        waitFor("the finances") { tiles().adapter!!.itemCount > 3 }
    }

    @After
    fun stopServer() {
        stopApp()
        // The check lets teardown finish even when startServer threw before server was assigned.
        if (::server.isInitialized) server.stop()
    }

    private fun <T : View> find(id: Int): T = page.requireView().findViewById(id)

    /**
     * The list is laid out on every read, because findViewHolderForAdapterPosition only returns
     * holders for rows that have been laid out.
     */
    private fun tiles(): RecyclerView = find<RecyclerView>(R.id.finances_list).also { layOut(it) }

    private fun layOut(v: View) {
        // An exact width and a bounded height give the list room to lay out its rows; layout then
        // uses the height it measured.
        v.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        v.layout(0, 0, 4000, v.measuredHeight)
    }

    /**
     * Fails through !! when the position has no holder, for example a tile outside the laid-out
     * range.
     */
    private fun tile(position: Int): View = tiles().findViewHolderForAdapterPosition(position)!!.itemView

    private fun balanceText(amount: Double, currency: String): String =
        SumTextView(activity).apply { setSum(amount, ru.taltavia.faktura.multibank.model.Currency(currency)) }.text.toString()

    @Test
    fun m1LoadsAndRefreshes() {
        // Six category cells together with non-null templates show that both start requests have
        // been answered.
        waitFor("templates and categories") { (find<GridView>(R.id.transfers_and_payments_grid).adapter?.count ?: 0) == 6 && (page as MainPageFragment).templates != null }
        assertEquals(server.state.section("templates").size(), (page as MainPageFragment).templates.size)
        // a swipe reloads: a new balance on the server shows on the first tile (the answers to the
        // page's start come first, as they carry the old one)
        waitForRequests()
        server.state.section("accounts")[0].asJsonObject.addProperty("balance", 1234.5)
        (page as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("the new balance") {
            // The tile is re-read inside the poll, because the refresh may rebind or replace the
            // row's views.
            tile(0).findViewById<SumTextView>(R.id.productBalance).text.toString() == balanceText(1234.5, "RUB")
        }
    }

    @Test
    fun m2TilesShowBalancesEyeHidesTapOpensDetail() {
        assertEquals("Дебетовая Мир", tile(0).findViewById<TextView>(R.id.productName).text.toString())
        assertEquals(balanceText(150000.0, "RUB"), tile(0).findViewById<SumTextView>(R.id.productBalance).text.toString())
        tile(0).findViewById<View>(R.id.image_hide_product).performClick()
        // Hiding is checked only as not VISIBLE, so INVISIBLE and GONE both pass, while the
        // hidden-sum image must be shown.
        assertTrue(tile(0).findViewById<View>(R.id.productBalance).visibility != View.VISIBLE)
        assertEquals(View.VISIBLE, tile(0).findViewById<View>(R.id.image_hide_sum).visibility)
        // A missing key would read as true, so false shows the hide choice was written to
        // preferences.
        assertFalse(FakturaApp.getPrefs().getBoolean("11", true))

        tile(0).performClick()
        idle()
        // The detail screen is matched by its simple class name, and the finances fragment must
        // still be among the manager's fragments beneath it.
        assertEquals("CardDetailFragment", activity.currentFragment!!.javaClass.simpleName)
        assertTrue(activity.supportFragmentManager.fragments.any { it is FinancesFragment })
    }

    /** M2: the card tile's bonuses are not left on the product its row shows next. */
    @Test
    fun m2TileTakenOverByACardWithoutBonusesShowsNone() {
        val holder = tiles().findViewHolderForAdapterPosition(0)!!
        // Row 0 starts with its bonus block visible, so the GONE check below can only pass if
        // binding resets that block.
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.card_bonus).visibility)
        // the row is bound again, as on recycling, to the card with no loyalty programme
        @Suppress("UNCHECKED_CAST")
        (tiles().adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, 1)
        // Binding position 1 into the holder of position 0 repeats what recycling does; the
        // unchecked cast lets onBindViewHolder take the base holder type.
        assertEquals("Visa Classic USD", holder.itemView.findViewById<TextView>(R.id.productName).text.toString())
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.card_bonus).visibility)
    }

    @Test
    fun m2OtherBankCardOpensOnlyTheFinances() {
        // Scrolling first brings position 2 into the laid-out range, so tile(2) finds its holder.
        tiles().scrollToPosition(2)
        assertEquals("Карта другого банка", tile(2).findViewById<TextView>(R.id.productName).text.toString())
        tile(2).performClick()
        idle()
        // This card opens only the finances screen, not a card detail screen.
        assertTrue(activity.currentFragment is FinancesFragment)
    }

    @Test
    fun m3RecentOperationsAndAll() {
        // The wait below checks the adapter's type as well as its count, since the count alone
        // cannot tell the operations from the loading skeleton.
        val list = find<RecyclerView>(R.id.recent_operation_list)
        // the loading skeleton has two rows too
        waitFor("the operations") { (list.adapter as? PfmOperationsAdapter)?.itemCount == 2 }
        layOut(list)
        val names = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.recentOperationName).text.toString() }
        // The names must match the server's first two operations in order, so the list keeps the
        // server's order.
        assertEquals((0..1).map { server.state.section("operations")[it].asJsonObject["name"].asString }, names)
        find<View>(R.id.history_header_all).performClick()
        idle()
        assertTrue(activity.currentFragment is OperationsFragment)
    }

    @Test
    fun m4GridTapOpensCategoryScreen() {
        val grid = find<GridView>(R.id.transfers_and_payments_grid)
        waitFor("the categories") { (grid.adapter?.count ?: 0) == 6 }
        assertEquals("С карты на карту", (grid.adapter.getItem(1) as ru.taltavia.faktura.multibank.model.CategoryType).getName())
        // performItemClick takes a view, a position and an id; the adapter builds a fresh view for
        // item 1, the card-to-card category.
        grid.performItemClick(grid.adapter.getView(1, null, grid), 1, 1)
        idle()
        assertTrue(activity.currentFragment is C2cFragment)
    }

    /**
     * M4: the ЖКХ tile opens the category's payment form from the bank; an empty required field is
     * refused, then the bank's commission shows and the payment debits the total.
     */
    @Test
    fun m4CategoryFormRefusesAnEmptyFieldThenPays() {
        val grid = find<GridView>(R.id.transfers_and_payments_grid)
        waitFor("the categories") { (grid.adapter?.count ?: 0) == 6 }
        // The position is looked up by name rather than fixed, so the test does not depend on
        // where the grid places the category.
        val at = (0 until 6).first { (grid.adapter.getItem(it) as ru.taltavia.faktura.multibank.model.CategoryType).getName() == "ЖКХ" }
        grid.performItemClick(grid.adapter.getView(at, null, grid), at, at.toLong())
        // The form comes from the bank through a request, so the test polls until the form layout
        // has four children.
        waitFor("the form") { (activity.currentFragment as? ServicePaymentFragment)?.view?.findViewById<FormLayout>(R.id.form_layout)?.childCount == 4 }
        val view = activity.currentFragment!!.requireView()
        val form = view.findViewById<FormLayout>(R.id.form_layout)
        // The cast fails the test if the control under a key is not a text box.
        fun box(key: String) = form.getValidateControl(key) as TextboxControl
        box("payee").valueField.setText("УК Примерная")
        box("amount").valueField.setText("1000")
        // The first press is made with the account field still empty.
        view.findViewById<View>(R.id.btn).performClick()
        idle()
        val account = box("account")
        // The refusal is found as a TextView child of the account control carrying the message,
        // and no commission is shown yet.
        assertTrue((0 until account.childCount).any { (account.getChildAt(it) as? TextView)?.text?.toString() == "Укажите лицевой счёт" })
        val commission = view.findViewById<TextView>(R.id.service_payment_commission)
        assertEquals(View.GONE, commission.visibility)

        account.valueField.setText("5500123")
        view.findViewById<View>(R.id.btn).performClick()
        // The second press, with every field filled, brings the bank's commission; at this point
        // the account balance is still unchanged.
        waitFor("the commission") { commission.visibility == View.VISIBLE }
        // Worked: 1000 paid plus a commission of 10 gives the 1010 total shown here, and the debit
        // below is 150000 - 1010 = 148990.
        assertEquals(activity.getString(R.string.service_payment_commission, NumberUtils.formatSum(10), NumberUtils.formatSum(1010), "RUB"), commission.text.toString())
        assertEquals(150000.0, server.state.accountById(1).get("balance").asDouble, 0.001)
        // The third press confirms the payment and debits the total.
        view.findViewById<View>(R.id.btn).performClick()
        waitFor("the confirmation") { activity.currentFragment is ConfirmedPaymentFragment }
        assertEquals(150000.0 - 1010.0, server.state.accountById(1).get("balance").asDouble, 0.001)
        // The new operation is first in the section, and its name is built from the payee entered
        // above.
        assertEquals("Оплата услуг: УК Примерная", server.state.section("operations")[0].asJsonObject["name"].asString)
    }

    @Test
    fun m5StoriesShowAndOpen() {
        val strip = find<RecyclerView>(R.id.stories_list)
        waitFor("the stories") { strip.adapter!!.itemCount == 2 }
        layOut(strip)
        // The story at position 1 is tapped, so the viewer must open with its pager on index 1.
        assertEquals("Вклад 12,5%", strip.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.story_title).text.toString())
        strip.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        val stories = activity.currentFragment as StoriesFragment
        assertEquals(1, stories.requireView().findViewById<ViewPager>(R.id.storiesViewPager).currentItem)
    }

    /** M5: a story viewer whose view is made again moves one page on a story's end. */
    @Test
    fun m5RemadeStoriesMoveOnePageOnAStorysEnd() {
        val strip = find<RecyclerView>(R.id.stories_list)
        waitFor("the stories") { strip.adapter!!.itemCount == 2 }
        layOut(strip)
        strip.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val stories = activity.currentFragment as StoriesFragment
        // After the view is remade, story completion is signalled through the view model shared
        // via Koin, just as the viewer itself would signal it.
        recreateView(stories)
        @Suppress("UNCHECKED_CAST")
        (KoinJavaComponent.get(IStoriesFragmentViewModel::class.java).onStoryComplete() as MutableLiveData<Int>).value = 0
        idle()
        assertTrue(activity.currentFragment === stories)
        // The viewer stays current and its pager goes from page 0 to page 1, exactly one page.
        assertEquals(1, stories.requireView().findViewById<ViewPager>(R.id.storiesViewPager).currentItem)
    }

    /** M9: a main page whose view is made again listens for the updates, the bonus total and its finances once. */
    @Test
    fun m9RemadeViewListensOnce() {
        // Private fields are read through reflection: the receivers registered per action in
        // LocalBroadcastManager, the bonus LiveData's observers, and the listeners of the page's
        // finances request.
        val bonusTotal = KoinJavaComponent.get(IMainPageViewModel::class.java).bonusTotalData()
        val actions = LocalBroadcastManager::class.java.getDeclaredField("mActions").apply { isAccessible = true }
            .get(LocalBroadcastManager.getInstance(activity)) as Map<*, *>
        val filters = listOf(GetTemplatesRequest.getUpdateFilter(), PfmTapeRequest.getUpdateFilter(), CreditApplicationsRequest.getUpdateFilter())
        // Each call re-reads every count and returns three receiver counts, then the observer
        // count, then the finance listener count, compared as one list.
        val listeners = {
            filters.map { (actions[it.getAction(0)] as List<*>).size } +
                LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(bonusTotal).let { it.javaClass.getMethod("size").invoke(it) as Int } +
                (MainPageFragment::class.java.getDeclaredField("getFinancesRequest").apply { isAccessible = true }.get(page) as GetFinancesRequest).listeners.size
        }
        val before = listeners()
        recreateView(page)
        // Equal lists mean the remade view added no second receiver, observer or listener
        // alongside those it already had.
        assertEquals(before, listeners())
    }

    @Test
    fun m6NoticesShowAndOpen() {
        val notices = find<android.view.ViewGroup>(R.id.mainpage_notices)
        // Four notices are expected; each assertion passes the joined texts as its message, so a
        // mismatch shows what was on the page.
        waitFor("the four notices") { notices.childCount == 4 }
        val texts = (0 until notices.childCount).map { (notices.getChildAt(it) as TextView).text.toString() }
        // The application notice must come first, while the other notices may appear in any order.
        assertTrue(texts.toString(), texts[0].contains("Заявка на рассмотрении"))
        assertTrue(texts.toString(), texts.any { it.contains("Онлайн-кинотеатр") })
        assertTrue(texts.toString(), texts.any { it.contains("Потребительский кредит") })
        // The documents notice counts the single document waiting to be signed.
        assertTrue(texts.toString(), texts.any { it == "Документы на подпись: 1" })
        notices.getChildAt(0).performClick()
        idle()
        assertTrue(activity.currentFragment is CreditProductsFragment)
    }

    @Test
    fun m7BellShowsUnread() {
        // haveUnread is taken from the view model that Koin shares with the page.
        val unread = KoinJavaComponent.get(IMainPageViewModel::class.java).haveUnread
        // the page's requests from its start are answered first, so that none answers after the refresh below
        waitForRequests()
        waitFor("the unread mark") { unread.value == true }
        // the bell's animation is loaded and shows its last frame, the red mark
        val bell = find<LottieAnimationView>(R.id.notification)
        waitFor("the bell's animation") { bell.composition != null && !bell.isAnimating }
        // The bell must rest on its last frame; frame is an int and is compared as a float against
        // maxFrame.
        assertEquals(bell.maxFrame, bell.frame.toFloat())
        for (n in server.state.section("notices")) n.asJsonObject.addProperty("read", true)
        (page as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("the mark cleared") { unread.value == false }
        // A progress of 0 puts the animation back at its start.
        assertEquals(0f, bell.progress)
    }

    @Test
    fun m8LocationOnboardingAndSwitchedToPush() {
        // password log-in: the location onboarding shows once
        assertTrue(activity.supportFragmentManager.fragments.any { it is OnBoardingDialog })
        // A missing key would read as true, so false shows the password log-in recorded the flag.
        assertFalse(FakturaApp.getPrefs().getBoolean("login_fragment_has_logged_login", true))
        // the default brand has no photo-for-bank card
        assertEquals(View.GONE, find<View>(R.id.photo_for_bank_card).visibility)
        // switched to push with notifications on: a local notice
        KoinJavaComponent.get(LoginSwitchedToPushInteractor::class.java).setValue(true)
        // Setting the interactor's value triggers the notice, and idle lets it be posted.
        idle()
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // shadowOf exposes Robolectric's record of posted notifications.
        assertTrue(shadowOf(manager).allNotifications.isNotEmpty())
    }
}
