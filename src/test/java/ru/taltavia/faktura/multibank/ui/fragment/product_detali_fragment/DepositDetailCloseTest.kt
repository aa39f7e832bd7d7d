package ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.taltavia.faktura.bankserver.BankServer
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.api.datadroid.RequestManager
import ru.taltavia.faktura.multibank.api.datadroid.request.GetFinancesRequest
import ru.taltavia.faktura.multibank.api.datadroid.request.Request
import ru.taltavia.faktura.multibank.model.Product
import ru.taltavia.faktura.multibank.model.ProductsInfo
import ru.taltavia.faktura.multibank.ui.activity.MainActivity
import ru.taltavia.faktura.multibank.ui.fragment.AccountPropsFragment
import ru.taltavia.faktura.multibank.ui.fragment.EnterModeFragment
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
import ru.taltavia.faktura.multibank.model.forms.ComboboxControl
import ru.taltavia.faktura.multibank.model.forms.FormLayout
import ru.taltavia.faktura.multibank.ui.fragment.deposit_close_fragment.DepositCloseFragment
import ru.taltavia.faktura.multibank.ui.view.SumTextView
import ru.taltavia.faktura.multibank.util.FakturaApp

/** P3, P7: the deposit detail, and its close form through to the money on the chosen account. */
@RunWith(RobolectricTestRunner::class)
class DepositDetailCloseTest {
    private lateinit var server: BankServer
    private lateinit var activity: MainActivity
    private lateinit var products: ProductsInfo

    @Before
    fun logIn() {
        server = BankServer.start(0)
        Request.setBaseUrl(server.baseUrl)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // the greetings screen opens first on a fresh install; it goes on to the log-in
        activity.currentFragment!!.requireView().findViewById<View>(R.id.shell_greetings_enter).performClick()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        val view = activity.currentFragment!!.requireView()
        view.findViewById<EditText>(R.id.shell_enter_login).setText("demo")
        view.findViewById<EditText>(R.id.shell_enter_password).setText("Demo1234")
        view.findViewById<View>(R.id.shell_enter_button).performClick()
        waitFor("the first page") { activity.currentFragment !is EnterModeFragment }
        products = RequestManager.from().executeSyncSafe(GetFinancesRequest(ProductsInfo.TypeMode.ALL))!!
            .getParcelable(GetFinancesRequest.BUNDLE_EXTRA_PRODUCT_RESPONSE)!!
    }

    @After
    fun stopServer() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    private fun <F : Fragment> open(fragment: F): F {
        activity.innerClick(fragment, null)
        idle()
        assertTrue(activity.currentFragment === fragment)
        return fragment
    }

    /** The labels of a list of the actions page (R.id.details_actions or details_settings). */
    private fun rows(fragment: Fragment, list: Int): List<Pair<String, View>> {
        val recycler = fragment.requireView().rootView.findViewById<RecyclerView>(list)
        val adapter = recycler.adapter!!
        return (0 until adapter.itemCount).map { i ->
            val holder = adapter.createViewHolder(recycler, adapter.getItemViewType(i))
            @Suppress("UNCHECKED_CAST")
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, i)
            holder.itemView.findViewById<TextView>(R.id.amount).text.toString() to holder.itemView
        }
    }

    private fun tap(fragment: Fragment, list: Int, label: Int) {
        val text = fragment.getString(label)
        val row = rows(fragment, list).firstOrNull { it.first == text } ?: throw AssertionError("no row $text in ${rows(fragment, list).map { it.first }}")
        row.second.performClick()
        idle()
    }

    private fun mainSum(fragment: Fragment) = fragment.requireView().findViewById<SumTextView>(R.id.details_main_sum)

    @Test
    fun depositDetailClosesTheDepositOntoTheChosenAccount() {
        val deposit = products.deposits.first { it.id == 21L }
        val detail = open(DepositDetailFragment.newInstance(deposit, 0, null))
        assertEquals("Вклад Надёжный", detail.requireView().findViewById<TextView>(R.id.details_title).text.toString())
        assertEquals(300000.0, mainSum(detail).amount!!, 0.001)
        assertTrue(rows(detail, R.id.details_actions).any { it.first == detail.getString(R.string.action_replenish) })

        tap(detail, R.id.details_settings, R.string.close_the_deposit)
        val close = activity.currentFragment as DepositCloseFragment
        val form = close.requireView().findViewById<FormLayout>(R.id.form_layout)
        waitFor("the close form") { form.getValidateControl("RUB") != null }
        // the money goes to the client's own account; the reason needs no words
        form.getValidateControl("RUB")!!.setValue("OWN")
        form.getValidateControl("innerToRUB")!!.setValue("40817810000000000001")
        val reason = (0 until form.childCount).map { form.getChildAt(it) }
            .first { it is ComboboxControl && it.items.any { item -> item.id == "MONEY" } } as ComboboxControl
        reason.setValue("MONEY")
        close.requireView().findViewById<View>(R.id.btn).performClick()

        waitFor("the deposit closed") { server.state.find("deposits", "id", "21")["closed"]?.asBoolean == true }
        assertEquals(450000.0, server.state.accountById(1)["balance"].asDouble, 0.001)
        waitFor("the confirmation") { close.requireView().findViewById<View>(R.id.empty).visibility == View.VISIBLE }
    }
}
