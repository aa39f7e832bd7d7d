/*
 * Drives the app's payment screens under Robolectric against a local bank server: templates and
 * template groups, group payments, search by address and the China transfer. Each test gets a
 * fresh server and a logged-in activity from start() and has both torn down by stop(). The tests
 * act only through views: they click, type and then poll with waitFor until the expected fragment
 * or row appears. Results are checked on screen and in the server's JSON state, through groups(),
 * balance() and the "operations" section. Small helpers find the shown fragment, flatten a view's
 * texts and force a RecyclerView to lay out its rows.
 */
package ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment

import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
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
import ru.taltavia.faktura.multibank.model.forms.AccountsControl
import ru.taltavia.faktura.multibank.model.forms.FormLayout
import ru.taltavia.faktura.multibank.model.Template
import ru.taltavia.faktura.multibank.model.forms.TextboxControl
import ru.taltavia.faktura.multibank.model.forms.ValidateControl
import ru.taltavia.faktura.multibank.ui.activity.MainActivity
import ru.taltavia.faktura.multibank.ui.fragment.confirmed_payment_fragment.ConfirmedPaymentFragment
import ru.taltavia.faktura.multibank.ui.fragment.get_services_by_address_fragment.GetServicesByAddressFragment
import ru.taltavia.faktura.multibank.ui.fragment.select_service_fragment.SelectServiceFragment
import ru.taltavia.faktura.multibank.ui.fragment.MainPageFragment
import ru.taltavia.faktura.multibank.ui.fragment.ServicePaymentFragment
import ru.taltavia.faktura.multibank.ui.dialog.LoadingDialog
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.create_template_group_fragment.CreateTemplateGroupFragment
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.detail_group_fragment.TemplateGroupPayFragment
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.pre_final_fragment.PreFinalServiceListFragment
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.select_service_fragment.GroupPaymentFragment
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.template_groop_view_fragment.TemplateGroupViewAdapter
import ru.taltavia.faktura.multibank.ui.fragment.group_payment_fragment.template_groop_view_fragment.TemplateGroupViewFragment
import ru.taltavia.faktura.multibank.ui.fragment.payments_with_templates.PaymentsWithTemplatesFragment
import ru.taltavia.faktura.multibank.ui.fragment.templates_fragment.TemplatesFragment
import ru.taltavia.faktura.multibank.ui.fragment.union_pay_transfers.UnionPayTransferFragment
import ru.taltavia.faktura.multibank.ui.fragment.webwiew_fragment.WebViewFragment
import ru.taltavia.faktura.multibank.util.NumberUtils
import java.net.URL

/** Templates, template groups, group payments and the transfer to China (T1-T8) against the bank server. */
@RunWith(RobolectricTestRunner::class)
class PayScreensTest {
    /**
     * Started before the activity in start(), so the app's login has a server to talk to; every
     * test reads and sometimes edits its state directly.
     */
    private lateinit var server: BankServer
    /**
     * Kept so that a test can recreate the activity through Robolectric's controller.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Reassigned when the activity is recreated, so that shown(), dialog() and the view lookups
     * always use the live activity rather than the destroyed one.
     */
    private lateinit var activity: MainActivity

    /**
     * Order matters: the server first, then the activity built and moved through setup(), then the
     * chain of login and onboarding helpers, which hands back the activity the tests use.
     */
    @Before
    fun start() {
        server = startServer()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = startApp(controller = controller).logIn().closeOnboarding()
    }

    /**
     * Teardown runs in reverse: the app is stopped while the server can still answer, then the
     * server is shut down.
     */
    @After
    fun stop() {
        stopApp()
        server.stop()
    }

    /**
     * Polls until the activity's current fragment is an F and has a view, then casts it; the
     * reified type is what lets the is-check see F at run time. The label names the fragment
     * class, so a wait that never ends shows which screen was missing.
     */
    private inline fun <reified F : Fragment> shown(): F {
        waitFor("${F::class.java.simpleName} shown") { (activity.currentFragment as? F)?.view != null }
        return activity.currentFragment as F
    }

    /**
     * Depth-first walk that collects the text of every TextView under the view in layout order.
     * EditText and Button extend TextView, so typed input and button labels are included; any
     * other leaf view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Views in these tests are never drawn, so they are measured by hand: exactly 1080 px wide and
     * at most 4000 px high, then laid out at that size. Content below 4000 px is not laid out.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
    }

    /**
     * A RecyclerView creates and binds its row views only during layout, so it is laid out before
     * its children are read. Only rows that fit within the 4000 px limit come back, not every item
     * in the adapter.
     */
    private fun rows(list: RecyclerView): List<View> {
        layOut(list)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Waits until some row holds exactly this text in one of its TextViews, then returns the first
     * such row; a partial match does not count.
     */
    private fun rowWith(list: RecyclerView, text: String): View {
        waitFor("row $text") { rows(list).any { texts(it).contains(text) } }
        return rows(list).first { texts(it).contains(text) }
    }

    /**
     * Only dialogs added to the activity's own fragment manager are seen, and the most recently
     * added one wins; a dialog shown through a fragment's child manager is not found here.
     */
    private fun dialog(): DialogFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()

    /**
     * Reads the server's current template groups on each call, so a call made after an action sees
     * what that action changed.
     */
    private fun groups() = server.state.section("templateGroups").map { it.asJsonObject }

    /**
     * The account id is widened to Long for the server lookup; the balance comes back as a Double,
     * so the tests compare with a tolerance.
     */
    private fun balance(id: Int) = server.state.accountById(id.toLong()).get("balance").asDouble

    /** The main page's payments header opens the payments screen. */
    private fun openPayments(): View {
        // The main page must be the current fragment; the returned view is the payments screen
        // that the caller clicks next.
        shown<MainPageFragment>().requireView().findViewById<View>(R.id.transfers_and_payments_header_all).performClick()
        return shown<PaymentsWithTemplatesFragment>().requireView()
    }

    /** Group payments switched on in the drawer, then the payments screen's templates list, which shows the groups and the templates outside them. */
    private fun openTemplates(): TemplatesFragment {
        // One click turns the feature on because every test starts with a new activity; calling
        // this twice in one test would click the toggle twice.
        activity.findViewById<View>(R.id.groupPaymentFeatureToggle).performClick()
        openPayments().findViewById<View>(R.id.pay_open_templates).performClick()
        val templates = shown<TemplatesFragment>()
        val list = templates.requireView().findViewById<RecyclerView>(R.id.templatesFragmentList)
        // Waiting for a group row ("Квартира") and an ungrouped template ("Маме") makes sure the
        // list has loaded before callers take snapshots of it.
        rowWith(list, "Квартира")
        rowWith(list, "Маме")
        return templates
    }

    /** The group "Квартира" opened and its pay screen with both templates chosen, then Pay. */
    private fun payGroupTemplates() {
        // Passes on the first screen, the group "Квартира", and then its Pay screen, where "Свет"
        // marks the list as loaded.
        val list = openTemplates().requireView().findViewById<RecyclerView>(R.id.templatesFragmentList)
        rowWith(list, "Квартира").performClick()
        shown<TemplateGroupViewFragment>().requireView().findViewById<View>(R.id.templateGroupButton).performClick()
        val pay = shown<TemplateGroupPayFragment>().requireView()
        rowWith(pay.findViewById(R.id.templateGroupPayRecycler), "Свет")
        // nothing chosen yet: Pay is off, the limit's warning hidden, the control offers all
        assertFalse(pay.findViewById<View>(R.id.templateGroupPayButton).isEnabled)
        assertFalse(pay.findViewById<View>(R.id.templatesNumberWarning).isShown)
        assertEquals("Все", pay.findViewById<TextView>(R.id.allOrClearButton).text.toString())
        // The same control then selects every template, which is what enables Pay.
        pay.findViewById<View>(R.id.allOrClearButton).performClick()
        assertTrue(pay.findViewById<View>(R.id.templateGroupPayButton).isEnabled)
        pay.findViewById<View>(R.id.templateGroupPayButton).performClick()
        // Returns as soon as the pay screen has been left, so callers still wait for the form's
        // fields through sendForm.
        waitFor("the first template's payment form") { activity.currentFragment !is TemplateGroupPayFragment }
    }

    /** T1: with groups on, the list shows the group and only the templates that are in none. */
    @Test
    fun templatesListShowsGroupsAndUngroupedTemplates() {
        // openTemplates has already waited for the list to load, so one snapshot of the laid-out
        // rows is enough. "Мой телефон" and "Свет" belong to the group "Квартира", as
        // viewsTemplateGroup shows, so they must not appear as rows of their own.
        val list = openTemplates().requireView().findViewById<RecyclerView>(R.id.templatesFragmentList)
        val shownTexts = rows(list).flatMap { texts(it) }
        assertFalse(shownTexts.contains("Мой телефон"))
        assertFalse(shownTexts.contains("Свет"))
    }

    /** T2: a named group of the checked template is created on the server; closing the sheet reloads the list. */
    @Test
    fun createsTemplateGroup() {
        // Create stays disabled until at least one template is checked; the name is typed
        // afterwards, straight into the TextboxControl's inner field.
        openTemplates().requireView().findViewById<View>(R.id.templatesFragmentCreateGroupButton).performClick()
        val create = shown<CreateTemplateGroupFragment>().requireView()
        val button = create.findViewById<View>(R.id.createTemplateFragmentCreateButton)
        assertFalse(button.isEnabled)
        rowWith(create.findViewById(R.id.createTemplateGroupTemplatesList), "Маме").findViewById<CheckBox>(R.id.templateCheckbox).performClick()
        assertTrue(button.isEnabled)
        create.findViewById<TextboxControl>(R.id.groupName).valueField.setText("Семья")
        button.performClick()
        // The success sheet is found as the last DialogFragment whose texts mention the new name,
        // which also keeps an unrelated dialog from passing the wait.
        waitFor("group created sheet") { dialog()?.view?.let { texts(it).any { t -> t.contains("Семья") } } == true }
        val group = groups().first { it.get("name").asString == "Семья" }
        // The server stores the group's templates as string ids; the one checked template must be
        // the first entry, "703#1".
        assertEquals("703#1", group.getAsJsonArray("templates")[0].asString)
        // Closing the sheet returns to the templates list, which must reload: the new group
        // appears and "Маме", now grouped, drops out of the ungrouped rows.
        dialog()!!.requireView().findViewById<View>(R.id.createTemplateGroupFragmentCloseButton).performClick()
        val list = shown<TemplatesFragment>().requireView().findViewById<RecyclerView>(R.id.templatesFragmentList)
        rowWith(list, "Семья")
        waitFor("Маме left the ungrouped list") { rows(list).none { texts(it).contains("Маме") } }
    }

    /**
     * T2 again: a checked template stays checked when the screen's view is made again; the
     * group-created sheet outlives the activity's recreation and its button still closes the screen.
     */
    @Test
    fun createGroupKeepsItsChoiceAndSheetAcrossRecreation() {
        // Covers two separate recreations: first only the fragment's view, through recreateView,
        // then the whole activity, through the controller.
        openTemplates().requireView().findViewById<View>(R.id.templatesFragmentCreateGroupButton).performClick()
        val fragment = shown<CreateTemplateGroupFragment>()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.createTemplateGroupTemplatesList)
        rowWith(list, "Маме").findViewById<CheckBox>(R.id.templateCheckbox).performClick()
        recreateView(fragment)
        assertTrue(rowWith(list, "Маме").findViewById<CheckBox>(R.id.templateCheckbox).isChecked)

        fragment.requireView().findViewById<TextboxControl>(R.id.groupName).valueField.setText("Семья")
        fragment.requireView().findViewById<View>(R.id.createTemplateFragmentCreateButton).performClick()
        waitFor("group created sheet") { dialog()?.view != null }
        // controller.recreate() destroys and rebuilds the activity; the field is reassigned so
        // that dialog() searches the new activity's fragment manager.
        activity = controller.recreate().get()
        waitFor("the sheet again") { dialog()?.view?.let { texts(it).any { t -> t.contains("Семья") } } == true }
        // The restored sheet's close button must still work and lead back to the templates list.
        dialog()!!.requireView().findViewById<View>(R.id.createTemplateGroupFragmentCloseButton).performClick()
        shown<TemplatesFragment>()
    }

    /** T3: a group opens with its name and its own templates. */
    @Test
    fun viewsTemplateGroup() {
        // Tapping the group row opens its view screen, which must show the group's name somewhere
        // in its texts.
        val list = openTemplates().requireView().findViewById<RecyclerView>(R.id.templatesFragmentList)
        rowWith(list, "Квартира").performClick()
        val view = shown<TemplateGroupViewFragment>().requireView()
        assertTrue(texts(view).contains("Квартира"))
        val templates = view.findViewById<RecyclerView>(R.id.templateGroupViewRecycler)
        rowWith(templates, "Мой телефон")
        rowWith(templates, "Свет")
        // A count of exactly 2 rules out templates from outside the group, since rowWith only
        // proves that the two expected rows are present.
        assertEquals(2, templates.adapter!!.itemCount)
    }

    /** The group payment's next form (not [after]) once its fields are there: its subtitle, then the values sent. */
    private fun sendForm(after: Fragment?, vararg values: Pair<String, String>): Pair<ServicePaymentFragment, String> {
        // Forms arrive asynchronously: the wait needs a ServicePaymentFragment that is not the
        // same instance as after (pass null to take any) and whose FormLayout already holds field
        // views. Without the identity check the previous form could be filled again.
        waitFor("the next payment form") {
            val form = activity.currentFragment as? ServicePaymentFragment
            form != null && form !== after && (form.view?.findViewById<FormLayout>(R.id.form_layout)?.childCount ?: 0) > 0
        }
        val form = activity.currentFragment as ServicePaymentFragment
        val layout = form.requireView().findViewById<FormLayout>(R.id.form_layout)
        // Each key is looked up as a validate control and cast to TextboxControl, so a key whose
        // control is of another type fails the test with a cast error.
        for ((key, value) in values) (layout.getValidateControl(key) as TextboxControl).valueField.setText(value)
        // The subtitle is read before the button is pressed, because pressing it moves the app on
        // to the next screen.
        val subtitle = form.requireView().findViewById<TextView>(R.id.service_payment_subtitle).text.toString()
        form.requireView().findViewById<View>(R.id.btn).performClick()
        return form to subtitle
    }

    /**
     * T4, T7 and T6: the group's two templates chosen, their payment forms stepped through (each
     * kept as an order), the pre-final list shows those two orders; a row edited in its form comes
     * back changed, and the group is paid.
     */
    @Test
    fun stepsThroughTheChosenTemplatesAndPaysTheGroup() {
        // Two templates, two forms: the subtitle counts the place in the sequence, "Шаблон 1 из 2"
        // and then "Шаблон 2 из 2", and each form is passed over by identity before the next one
        // is filled.
        payGroupTemplates()
        val (first, firstSubtitle) = sendForm(null, "phone" to "79001234567", "amount" to "500")
        assertEquals("Шаблон 1 из 2", firstSubtitle)
        val (_, secondSubtitle) = sendForm(first, "account" to "5500123", "amount" to "1834.2")
        assertEquals("Шаблон 2 из 2", secondSubtitle)

        var view = shown<PreFinalServiceListFragment>().requireView()
        // The lambda reads the var view each time it runs, so after view is reassigned below it
        // reads the new pre-final screen. The total is matched with startsWith because text may
        // follow the formatted sum.
        val total = { view.findViewById<TextView>(R.id.preFinalServiceListTotal).text.toString() }
        // Sum of the two forms: 500 + 1834.2 = 2334.2.
        waitFor("the two orders' total") { total().startsWith(NumberUtils.formatSum(2334.2)) }
        val list = view.findViewById<RecyclerView>(R.id.preFinalServiceListRecycler)
        rowWith(list, "Мой телефон")
        assertEquals(2, list.adapter!!.itemCount)

        // Tapping a row's selectable block reopens that order's form, whose subtitle must be the
        // edit string instead of a position in the sequence.
        rowWith(list, "Свет").findViewById<View>(R.id.dataOrderItemSelectableBlock).performClick()
        val (_, editSubtitle) = sendForm(null, "account" to "5500123", "amount" to "1000")
        assertEquals(activity.getString(R.string.group_payment_edit_service), editSubtitle)
        waitFor("the list again") { activity.currentFragment is PreFinalServiceListFragment }
        view = shown<PreFinalServiceListFragment>().requireView()
        // With "Свет" changed to 1000, the total becomes 500 + 1000 = 1500, and there are still
        // exactly two orders, so the edit replaced the order instead of adding one.
        waitFor("the edited total") { total().startsWith(NumberUtils.formatSum(1500)) }
        assertEquals(2, view.findViewById<RecyclerView>(R.id.preFinalServiceListRecycler).adapter!!.itemCount)

        // Paying the list must lower account 1 by exactly 1520.0. The first entry of the server's
        // operations must carry the name "Оплата: Свет".
        val before = balance(1)
        view.findViewById<View>(R.id.preFinalServiceListButton).performClick()
        shown<ConfirmedPaymentFragment>()
        assertEquals(before - 1520.0, balance(1), 0.001)
        assertEquals("Оплата: Свет", server.state.section("operations")[0].asJsonObject.get("name").asString)
    }

    /** T7: leaving the group payment at its second form clears it, so paying the group again starts at the first template. */
    @Test
    fun leavingTheGroupPaymentStartsItAfresh() {
        // Backing out from the second form returns to the group's pay screen. Pressing Pay again,
        // without choosing anything, must restart at the first template, so the half-finished run
        // has been cleared.
        payGroupTemplates()
        val (first, _) = sendForm(null, "phone" to "79001234567", "amount" to "500")
        // Waiting for the second form's view before pressing back makes sure back leaves that form
        // and not the first one.
        waitFor("the second form") { (activity.currentFragment as? ServicePaymentFragment)?.let { it !== first && it.view != null } == true }
        activity.onBackPressed()
        shown<TemplateGroupPayFragment>().requireView().findViewById<View>(R.id.templateGroupPayButton).performClick()
        val form = shown<ServicePaymentFragment>()
        assertEquals("Шаблон 1 из 2", form.requireView().findViewById<TextView>(R.id.service_payment_subtitle).text.toString())
    }

    /** A group the bank sends without a colour opens, as do its pay screen and its pre-final list. */
    @Test
    fun groupWithoutColourOpensToItsPreFinalList() {
        // Removes "color" from the first group in the server's state before the templates screen
        // is opened, so the app receives that group without the field.
        groups()[0].remove("color")
        payGroupTemplates()
        val (first, _) = sendForm(null, "phone" to "79001234567", "amount" to "500")
        sendForm(first, "account" to "5500123", "amount" to "1834.2")
        rowWith(shown<PreFinalServiceListFragment>().requireView().findViewById(R.id.preFinalServiceListRecycler), "Свет")
    }

    /** A group's template row hands its template to the click callback its list was given. */
    @Test
    fun templateGroupRowTapReachesItsCallback() {
        var tapped: Template? = null
        // The adapter is used alone, with a RecyclerView built here; without the
        // LinearLayoutManager the list would lay out no rows, and rows() would find none.
        val adapter = TemplateGroupViewAdapter { tapped = it }
        val list = RecyclerView(activity).also { it.layoutManager = LinearLayoutManager(activity); it.adapter = adapter }
        // parse returns a nullable Template, so !! makes the test fail right here if a JSON object
        // holding only an id and a name is rejected.
        val template = Template.parse(JSONObject().put("id", 703).put("name", "Маме"))!!
        adapter.updateData(listOf(template))
        rows(list)[0].performClick()
        // The callback must receive the exact template given to updateData for that row.
        assertEquals(template, tapped)
    }

    /** Opens the search by address from the payments and gives the services found at the demo address. */
    private fun servicesAtAddress(): GroupPaymentFragment {
        // The address is typed and pay_find pressed, which leads to the group payment list of
        // services found there.
        openPayments().findViewById<View>(R.id.pay_open_by_address).performClick()
        val search = shown<GetServicesByAddressFragment>().requireView()
        search.findViewById<EditText>(R.id.pay_address).setText("Примерная 1")
        search.findViewById<View>(R.id.pay_find).performClick()
        return shown<GroupPaymentFragment>()
    }

    /** T5 again: a chosen template still counts when the list's view is made again, so Pay stays allowed. */
    @Test
    fun groupPaymentCountsTheChosenTemplateAcrossViewRecreation() {
        val fragment = servicesAtAddress()
        // Choosing one service enables Pay only after the app reacts, hence the wait before the
        // view is recreated.
        rowWith(fragment.requireView().findViewById(R.id.groupPaymentRecycler), "Свет").performClick()
        val pay = fragment.requireView().findViewById<View>(R.id.groupPaymentButton)
        waitFor("Pay allowed") { pay.isEnabled }
        recreateView(fragment)
        assertTrue(pay.isEnabled)
    }

    /** T5: services found at an address are saved as a group of new templates. */
    @Test
    fun groupPaymentByAddressSavesAGroup() {
        val view = servicesAtAddress().requireView()
        // The search text "Примерная 1" must come back as the full address shown in the fragment's
        // header.
        assertEquals("Москва, ул. Примерная, 1", view.findViewById<TextView>(R.id.groupPaymentFragmentAddress).text.toString())
        val list = view.findViewById<RecyclerView>(R.id.groupPaymentRecycler)
        rowWith(list, "Водоснабжение").performClick()
        // The save button is expected to be visible once a service has been chosen.
        val save = view.findViewById<View>(R.id.groupPaymentSaveTemplate)
        assertEquals(View.VISIBLE, save.visibility)
        save.performClick()
        waitFor("save dialog") { dialog()?.view != null }
        // The save dialog's create-group action stores a group named after the services_on_address
        // string, so the wait matches on that resource's text and not on a fixed literal.
        dialog()!!.requireView().findViewById<View>(R.id.groupSaveDialogCreateGroup).performClick()
        val name = activity.getString(R.string.services_on_address)
        waitFor("group on the server") { groups().any { it.get("name").asString == name } }
        val group = groups().first { it.get("name").asString == name }
        assertEquals("Москва, ул. Примерная, 1", group.get("address").asString)
        // One chosen service gives exactly one template in the saved group, which also keeps the
        // searched address.
        assertEquals(1, group.getAsJsonArray("templates").size())
    }

    /**
     * O8, O9: one service found at an address is paid from its form; the loading dialog shows while
     * the search runs. An address with nothing there says so.
     */
    @Test
    fun oneServiceFoundAtAnAddressIsPaidFromItsForm() {
        openPayments().findViewById<View>(R.id.pay_open_by_address).performClick()
        val fragment = shown<GetServicesByAddressFragment>()
        val search = fragment.requireView()
        // An address with no services still opens the service list, with its empty-search view
        // visible; pressing back must return to the search screen.
        search.findViewById<EditText>(R.id.pay_address).setText("Нигде 0")
        search.findViewById<View>(R.id.pay_find_one).performClick()
        val nothing = shown<SelectServiceFragment>().requireView()
        assertEquals(View.VISIBLE, nothing.findViewById<View>(R.id.search_empty).visibility)
        activity.onBackPressed()
        shown<GetServicesByAddressFragment>()

        search.findViewById<EditText>(R.id.pay_address).setText("Примерная 1")
        search.findViewById<View>(R.id.pay_find_one).performClick()
        // The loading dialog is shown through the fragment's child manager; pending transactions
        // are run so that the tag lookup finds it right after the click. dialog() would not see
        // it, since it searches only the activity's manager.
        fragment.childFragmentManager.executePendingTransactions()
        val loading = fragment.childFragmentManager.findFragmentByTag("loading") as LoadingDialog
        assertEquals(activity.getString(R.string.pay_searching), loading.dialog!!.findViewById<TextView>(android.R.id.message).text.toString())
        val view = shown<SelectServiceFragment>().requireView()
        // The != true check also passes when the dialog object is already gone, not only when it
        // is hidden.
        assertTrue(loading.dialog?.isShowing != true)
        assertEquals("Москва, ул. Примерная, 1", view.findViewById<TextView>(R.id.select_service_title).text.toString())
        rowWith(view.findViewById(R.id.select_service_list), "Водоснабжение").performClick()
        // Choosing the service opens its payment form with that service's id in the fragment
        // arguments.
        assertEquals("303", shown<ServicePaymentFragment>().requireArguments().getString("service_id"))
    }

    /** The China transfer opened by the drawer's desired action, its accounts loaded and the account chosen. */
    private fun openUnionPay(): View {
        // Accounts load asynchronously, so the account number is set only once the control's items
        // are there.
        activity.findViewById<View>(R.id.desiredActionButton).performClick()
        val view = shown<UnionPayTransferFragment>().requireView()
        val account = view.findViewById<AccountsControl>(R.id.unionPayAccount)
        waitFor("accounts") { account.items.isNotEmpty() }
        account.setValue("40817810000000000001")
        return view
    }

    /**
     * One tap on the card field opens one web screen with the bank's card form (the settings'
     * chinaUrl). The WebView runs no pages here, so the test plays the page's part: the number goes
     * to the form and the url the form's answer leads to is handed to the WebView's client.
     */
    private fun chooseUnionPayCard(view: View) {
        val field = view.findViewById<TextboxControl>(R.id.toTextboxControl).valueField
        // The card field is tapped with a raw ACTION_DOWN then ACTION_UP pair at (0, 0) dispatched
        // to the field, not with performClick.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            field.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
        val webView = shown<WebViewFragment>().requireView() as WebView
        // Exactly one WebViewFragment must exist, so one tap does not stack two web screens.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is WebViewFragment })
        assertEquals(server.baseUrl + "web/china", shadowOf(webView).lastLoadedUrl)
        // The '+' signs stand for spaces in the query string. readText makes a real HTTP GET to
        // the local server and plays the part of the page's form submission.
        val sent = URL(shadowOf(webView).lastLoadedUrl + "?pan=6200+0000+0000+1234")
        // The first href in the answer is the link the page would follow; the HTML escape &amp; is
        // turned back into & before the link is used.
        val result = Regex("href=\"([^\"]+)\"").find(sent.readText())!!.groupValues[1].replace("&amp;", "&")
        // The href may be relative, so it is resolved against the sent URL. The client must return
        // true, meaning the app handles the link itself and does not let the WebView load it.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, URL(sent, result).toString()))
        shown<UnionPayTransferFragment>()
        // After the web screen closes, the field shows only the card's last four digits behind a
        // mask.
        assertEquals("•••• 1234", view.findViewById<TextboxControl>(R.id.toTextboxControl).value)
    }

    /** T8: the card from the bank's page; the commission follows the rate (1 %, at least 3 USD), and the transfer debits the total at the bank's rate. */
    @Test
    fun unionPayTransferCountsCommissionAndDebitsTheTotal() {
        val view = openUnionPay()
        chooseUnionPayCard(view)
        // The first tap only fetches a quote: 1 % of 1000 gives a commission of 10.0.
        view.findViewById<TextboxControl>(R.id.howMuchTextboxControl).valueField.setText("1000")
        val before = balance(1)
        view.findViewById<View>(R.id.btnUnionPayTransfer).performClick()
        val commission = view.findViewById<TextView>(R.id.commissionUnionPay)
        waitFor("commission") { commission.text.contains("10.0") }
        // The total in roubles is 1010 × 91.6 = 92516.0. String.format uses the default locale,
        // which may write a comma, so the comma is turned into a point before matching the
        // screen's text.
        assertTrue(view.findViewById<TextView>(R.id.amountUnionPay).text.contains(String.format("%.1f", 1010 * 91.6).replace(',', '.')))
        // The second tap, with the quote still valid, makes the transfer; the balance must drop by
        // the same 92516.0.
        view.findViewById<View>(R.id.btnUnionPayTransfer).performClick()
        shown<ConfirmedPaymentFragment>()
        assertEquals(before - 92516.0, balance(1), 0.001)
    }

    /** T8: a quote belongs to its amount: a new amount hides the old figures, the next tap asks again, and the debit is the total shown. */
    @Test
    fun unionPayAmountChangedAfterTheQuoteIsQuotedAgain() {
        val view = openUnionPay()
        chooseUnionPayCard(view)
        val amount = view.findViewById<TextboxControl>(R.id.howMuchTextboxControl).valueField
        val button = view.findViewById<View>(R.id.btnUnionPayTransfer)
        val commission = view.findViewById<TextView>(R.id.commissionUnionPay)
        amount.setText("1000")
        button.performClick()
        waitFor("commission") { commission.text.contains("10.0") }
        // Changing the amount must hide the old commission and sum block, so the next tap asks for
        // a fresh quote.
        amount.setText("500")
        assertEquals(View.GONE, view.findViewById<View>(R.id.commissionAndSumBlockUnionPay).visibility)
        val before = balance(1)
        button.performClick()
        // The tap after a change only quotes again: 1 % of 500 gives 5.0, and the unchanged
        // balance proves that nothing was debited.
        waitFor("the new commission") { commission.text.contains("5.0") }
        assertEquals(before, balance(1), 0.001)
        val total = view.findViewById<TextView>(R.id.amountUnionPay).text.toString()
        button.performClick()
        shown<ConfirmedPaymentFragment>()
        // The debit is computed from the two balances and printed with Double.toString; the shown
        // total must contain that text. The total is also the failure message.
        assertTrue(total, total.contains((before - balance(1)).toString()))
    }

    /** The China transfer's view made again adds no second validators or listeners, and the chosen card stays read-only. */
    @Test
    fun unionPayViewRecreatedKeepsOneSetOfValidators() {
        val view = openUnionPay()
        chooseUnionPayCard(view)
        recreateView(shown<UnionPayTransferFragment>())
        // Reads the private validators field declared on ValidateControl by reflection; if the
        // field is renamed, the test fails with NoSuchFieldException, not with a wrong count.
        val validators = ValidateControl::class.java.getDeclaredField("validators").apply { isAccessible = true }
        // After the view is recreated the amount control must still hold one validator, not one
        // per view creation.
        assertEquals(1, (validators.get(view.findViewById(R.id.howMuchTextboxControl)) as List<*>).size)
        assertTrue(view.findViewById<TextboxControl>(R.id.toTextboxControl).isReadOnly)
    }

    /** The commission's floor: a small transfer pays the minimum. */
    @Test
    fun unionPayCommissionHasAMinimum() {
        val view = openUnionPay()
        chooseUnionPayCard(view)
        // 1 % of 100 would be 1.0, below the 3 USD floor, so the quote must show "3.0 USD".
        view.findViewById<TextboxControl>(R.id.howMuchTextboxControl).valueField.setText("100")
        view.findViewById<View>(R.id.btnUnionPayTransfer).performClick()
        val commission = view.findViewById<TextView>(R.id.commissionUnionPay)
        waitFor("commission") { commission.text.contains("3.0 USD") }
    }
}
