/*
 * Drives the products screens end to end under Robolectric against a local bank server, checking
 * both the shown views and the server's stored state. Each test starts the server and the app,
 * logs in, closes onboarding and waits for the main page's product tiles, then acts through taps
 * and dialogs. List rows are read by binding fresh view holders straight from each RecyclerView's
 * adapter, so no list needs to be measured or laid out first. Dialogs are picked from
 * Robolectric's shown dialogs, and a dialog's text input is found by walking its view tree one
 * level at a time.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.taltavia.faktura.bankserver.BankServer
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.closeOnboarding
import ru.taltavia.faktura.multibank.idle
import ru.taltavia.faktura.multibank.logIn
import ru.taltavia.faktura.multibank.startApp
import ru.taltavia.faktura.multibank.startServer
import ru.taltavia.faktura.multibank.stopApp
import ru.taltavia.faktura.multibank.waitFor
import ru.taltavia.faktura.multibank.waitForRequests
import ru.taltavia.faktura.multibank.ui.activity.MainActivity
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.CardDetailFragment
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.DepositDetailFragment
import ru.taltavia.faktura.multibank.ui.view.SumTextView

/** M2, P2, P3: the products list (FinancesFragment) from the main page, renaming and hiding products, against the bank server. */
@RunWith(RobolectricTestRunner::class)
class FinancesTest {
    private lateinit var server: BankServer
    private lateinit var activity: MainActivity
    /**
     * The main page fragment as it was right after log-in; the hide test compares the current
     * fragment with it by identity to prove that going back reached this same instance.
     */
    private lateinit var page: Fragment

    @Before
    fun openMainPage() {
        // The server starts before the app because logIn in the next step talks to it.
        server = startServer()
        activity = startApp().logIn().closeOnboarding()
        page = activity.currentFragment!!
        // More than three bound tiles means the products have loaded, so tests that tap the first
        // tile or the last tile never see a partial list.
        waitFor("the finances") { tiles().size > 3 }
    }

    @After
    fun stopServer() {
        // The app is stopped before the server it talks to.
        stopApp()
        server.stop()
    }

    /** A list's rows, each bound afresh by the list's adapter. */
    private fun items(list: RecyclerView): List<View> {
        // Each position gets a newly created holder bound by the adapter, so the views are
        // detached copies whose click listeners are the ones the binding set. The cast is
        // unchecked because the adapter's holder type is unknown here, and bindViewHolder needs
        // the matching type parameter.
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // An adapter with no items gives an empty list.
        return (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
        }
    }

    private fun tiles(): List<View> = items(page.requireView().findViewById(R.id.finances_list))

    private fun rows(fragment: Fragment) = items(fragment.requireView().findViewById(R.id.recycler))

    /**
     * Throws if the row has no productName view, which is why tileNames filters those rows out
     * first.
     */
    private fun name(row: View) = row.findViewById<TextView>(R.id.productName).text.toString()

    /**
     * Drops tiles without a product name, such as the more-products tile.
     */
    private fun tileNames() = tiles().filter { it.findViewById<TextView>(R.id.productName) != null }.map { name(it) }

    /** The "Все продукты" tile, the last of the main page's products. */
    private fun allProducts(): FinancesFragment {
        val more = tiles().last()
        // The last tile must be the more-products entry: its first child is a TextView with that
        // string.
        assertEquals(activity.getString(R.string.res_more_products), ((more as ViewGroup).getChildAt(0) as TextView).text.toString())
        more.performClick()
        // idle runs the posted fragment transaction so that currentFragment is the products list
        // on the next line.
        idle()
        val finances = activity.currentFragment as FinancesFragment
        // Nine rows is the full list, accounts included; the deposit's name appears twice, once
        // for the deposit and once for its account.
        waitFor("the products") { rows(finances).size == 9 }
        return finances
    }

    /** The rows of the detail's actions and settings lists, by their labels. */
    private fun actions(detail: Fragment): List<Pair<String, View>> = listOf(R.id.details_actions, R.id.details_settings).flatMap { list ->
        items(detail.requireView().rootView.findViewById(list)).map { it.findViewById<TextView>(R.id.amount).text.toString() to it }
    }

    /**
     * The labels come from actions, which looks in the whole window through rootView for both
     * lists; first throws NoSuchElementException when no row has the label.
     */
    private fun tapAction(detail: Fragment, label: Int) {
        actions(detail).first { it.first == detail.getString(label) }.second.findViewById<View>(R.id.actionBlock).performClick()
        idle()
    }

    /** The shown dialog that [holds] what the test looks for, whichever opened last. */
    private fun dialog(holds: (AlertDialog) -> Boolean) = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { it.isShowing && holds(it) }

    /**
     * Breadth-first: each sequence element is one level of the dialog's view tree, starting at the
     * decor view, and ifEmpty returns null when a level has no children, which ends the sequence.
     * The first EditText found level by level is returned, or null if there is none.
     */
    private fun input(dialog: AlertDialog) = generateSequence(listOf(dialog.window!!.decorView)) { views -> views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } } ?: emptyList() }.ifEmpty { null } }
        .flatten().filterIsInstance<EditText>().firstOrNull()

    private fun rename(detail: Fragment, name: String) {
        tapAction(detail, R.string.product_rename)
        // Only a shown dialog holding a text input counts, which skips any earlier message dialogs
        // still on screen.
        val dialog = dialog { input(it) != null }
        val input = input(dialog)!!
        // The input is prefilled with the card's current name, so a refused rename must leave it
        // unchanged for the next call.
        assertEquals("Дебетовая Мир", input.text.toString())
        input.setText(name)
        // Submits through the positive button, as a user would.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * The products list, opened from the main page's last tile, lists every product in a fixed
     * order, and its deposit opens the deposit's detail.
     */
    @Test
    fun allProductsListsEveryProductAndOpensTheDeposit() {
        val finances = allProducts()
        val rows = rows(finances)
        assertEquals(listOf("Дебетовая Мир", "Visa Classic USD", "Карта другого банка", "Текущий счёт", "Долларовый счёт",
            "Вклад Надёжный", "Ссудный счёт", "Вклад Надёжный", "Потребительский кредит"), rows.map { name(it) })
        // the deposit, after the accounts (its account has its name too)
        assertEquals(300000.0, rows[7].findViewById<SumTextView>(R.id.productBalance).amount!!, 0.001)
        // Row 7, not row 5, is the deposit itself; the balance check just above tells the two rows
        // with the same name apart.
        rows[7].performClick()
        idle()
        // The cast fails the test if the tap opened any other screen.
        val detail = activity.currentFragment as DepositDetailFragment
        assertEquals("Вклад Надёжный", detail.requireView().findViewById<TextView>(R.id.details_title).text.toString())
        assertEquals(300000.0, detail.requireView().findViewById<SumTextView>(R.id.details_main_sum).amount!!, 0.001)
    }

    @Test
    fun cardRenamedFromItsDetailShowsThereAndOnTheMainPageAndAnEmptyNameIsRefused() {
        // The first tile is the card that the server stores under id "11".
        tiles()[0].performClick()
        // the detail's own refreshes from its start are answered before the card is changed
        waitForRequests()
        val detail = activity.currentFragment as CardDetailFragment
        val title = detail.requireView().findViewById<TextView>(R.id.details_title)

        // A name of spaces only must be refused: an error dialog shows and the server keeps the
        // old name.
        rename(detail, "  ")
        // Dismissing the error keeps later dialog lookups, which only consider showing dialogs,
        // from picking it.
        dialog { it.findViewById<TextView>(android.R.id.message)?.text?.toString() == activity.getString(R.string.product_name_empty) }.dismiss()
        assertEquals("Дебетовая Мир", server.state.card("11")["name"].asString)

        rename(detail, "Зарплатная")
        // The title adds the card's masked number after the name and is updated asynchronously,
        // hence the wait.
        waitFor("the new name") { title.text.toString() == "Зарплатная •• 1234" }
        assertEquals("Зарплатная", server.state.card("11")["name"].asString)
        // The main page refreshes on its own, with the renamed card still first.
        waitFor("the main page's tile") { tileNames().first() == "Зарплатная" }
    }

    @Test
    fun cardHiddenFromItsDetailIsGoneFromTheMainPage() {
        tiles()[0].performClick()
        // the detail's own refreshes from its start are answered before the card is changed
        waitForRequests()
        val detail = activity.currentFragment as CardDetailFragment
        tapAction(detail, R.string.product_in_list_hide)
        // The hide action turns into a show action once the detail has the server's answer.
        waitFor("the detail told") { actions(detail).any { it.first == detail.getString(R.string.product_in_list_show) } }
        // The server stores the hidden flag on the card itself.
        assertEquals(true, server.state.card("11")["hidden"].asBoolean)
        activity.onBackPressed()
        // It takes two back presses to get from the detail back to the main page.
        activity.onBackPressed()
        idle()
        // The back navigation lands on the same main page instance that was captured at setup.
        assertTrue(activity.currentFragment === page)
        // With the card hidden, the next product becomes the first tile.
        waitFor("the main page without the card") { tileNames().first() == "Visa Classic USD" }
        assertTrue("Дебетовая Мир" !in tileNames())
    }
}
