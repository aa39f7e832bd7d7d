/*
 * Runs a two-step transfer to a UnionPay card in China: the user picks a source account, captures
 * a card through the bank's web page and enters a USD amount. The first button tap asks the view
 * model for a commission quote, and the next tap sends the transfer with that quote. Results come
 * back through two LiveData streams watched in observers. A commission success is stored in
 * commission and shown on screen, and a transfer success opens ConfirmedPaymentFragment. Any edit
 * to the amount clears the stored quote, so the quote-then-transfer order starts over.
 */
package ru.taltavia.faktura.multibank.ui.fragment.union_pay_transfers

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLDecoder
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.api.datadroid.request.FormParamsRequest
import ru.taltavia.faktura.multibank.databinding.FragmentUnionPayTransferBinding
import ru.taltavia.faktura.multibank.datamanager.BanksHelper
import ru.taltavia.faktura.multibank.model.BankSettings
import ru.taltavia.faktura.multibank.model.Currency
import ru.taltavia.faktura.multibank.model.Order
import ru.taltavia.faktura.multibank.model.forms.AccountComboboxType
import ru.taltavia.faktura.multibank.model.forms.AccountsRequestHelper
import ru.taltavia.faktura.multibank.model.forms.Field
import ru.taltavia.faktura.multibank.model.forms.Validator
import ru.taltavia.faktura.multibank.ui.fragment.DataDroidFragment
import ru.taltavia.faktura.multibank.ui.fragment.confirmed_payment_fragment.ConfirmedPaymentFragment
import ru.taltavia.faktura.multibank.ui.fragment.webwiew_fragment.WebViewFragment
import ru.taltavia.faktura.multibank.ui.view.ViewState
import ru.taltavia.faktura.multibank.ui.view.ViewStateInterface
import ru.taltavia.faktura.multibank.util.getStringFromRemote
import ru.taltavia.faktura.multibank.util.analytics.Analytics
import ru.taltavia.faktura.network.request.Request

/**
 * Hilt's entry point annotation lets the viewModels() delegate below get its view model from Hilt.
 */
@AndroidEntryPoint
class UnionPayTransferFragment : DataDroidFragment(), AccountsRequestHelper.TemplateHost {

    /**
     * This is replaced on every onCreateView with a helper built from that view's saved state, and
     * reading it before the first onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var accountsHelper: AccountsRequestHelper
    /**
     * Nothing in this class sets this back to null, so firstView in onCreateView is true only once
     * per fragment instance.
     */
    private var binding: FragmentUnionPayTransferBinding? = null

    private var viewState: ViewState? = null
    private val viewModel: UnionPayTransferFragmentViewModel by viewModels()
    /**
     * The amount event is logged at most once per fragment instance, not on every keystroke.
     */
    private var analyticSumAlreadySend = false
    /**
     * Holds the card data decoded in decodeAndUpdate and stays null until the web form returns a
     * URL.
     */
    private var ecdByteArray: ByteArray? = null
    /**
     * When this is null, the next button tap requests a quote; when it is set, the next tap sends
     * the transfer. The commission observer sets it, and amount edits clear it.
     */
    private var commission: UnionPayCommission? = null

    override fun getViewState(): ViewStateInterface? = viewState

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is kept across view recreation, so the same root view is returned. The view
        // state and helper are rebuilt each time; the listeners and validators are set once, on
        // the first view, as they stay on the kept views.
        val firstView = binding == null
        if (binding == null) {
            binding = FragmentUnionPayTransferBinding.inflate(inflater, container, false)
        }

        viewState = ViewState(
            binding!!.root, savedInstanceState,
            false
        )

        // This has to run before initUi, which registers the account combobox with this helper.
        accountsHelper = getAccountsHelper(savedInstanceState)
        accountsHelper.checkAccounts()

        if (firstView) initUi()
        // Runs for every new view because observations are tied to viewLifecycleOwner and end when
        // that view is destroyed.
        observers()
        if (firstView) setToolbarParam()
        sendRequest(FormParamsRequest.fromUnionPay(Order.Type.TRANSFER_DP), false)

        return binding!!.root
    }

    private fun getAccountsHelper(savedInstanceState: Bundle?): AccountsRequestHelper {
        return AccountsRequestHelper(this, savedInstanceState)
    }

    /**
     * Sets the subtitle from a remote HTML string and links app bar collapse to motion layout
     * progress as -offset / scrollRange. With a scroll range of 200 and an offset of -50, progress
     * is 0.25, and a full collapse gives 1.
     */
    private fun setToolbarParam() {
        val title = getStringFromRemote(R.string.transfer_to_china)
        // If the remote title is empty, the subtitle keeps the text from the layout.
        if (!TextUtils.isEmpty(title)) {
            // On API 24 and up, the flags add line breaks after headings, lists, list items and
            // divs. Older levels only have the one-argument fromHtml.
            binding!!.subTitle.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(
                    title,
                    Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                    or Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                )
            } else {
                Html.fromHtml(
                    title
                )
            }
        }

        // Collapsing the app bar drives the motion layout animation
        binding!!.appBar.addOnOffsetChangedListener { appBarLayout: AppBarLayout?, verticalOffset: Int ->
            binding!!.motionLayout.progress = -verticalOffset.toFloat() / appBarLayout!!.totalScrollRange.toFloat()
        }
    }

    private fun initUi() {
        binding!!.backButton.setOnClickListener { onBackPressed() }
        binding!!.unionPayAccount.addValidator(Validator.REQUIRED_VALIDATOR)
        binding!!.unionPayAccount.setName(getStringFromRemote(R.string.payment_from))
        binding!!.unionPayAccount.setBigTitle()
        binding!!.unionPayAccount.setFragment(this)
            .setField(Field.newCombobox("from", R.string.payment_from, AccountComboboxType.FPS_ME2ME, null, true))
        // Registers the combobox so the helper can fill it with accounts. accountsLoaded registers
        // it again each time accounts arrive.
        accountsHelper.addView(binding!!.unionPayAccount, null)

        // The settings are read once here and captured by the touch listener below. If they are
        // null, the web view is given a null URL.
        val settings: BankSettings? = BanksHelper.getSelectedBankSettings()
        binding!!.toTextboxControl.setSmallIcon(R.drawable.ic_stub_card_union_pay)
        // The field starts editable, and decodeAndUpdate switches it to read-only once a card has
        // been captured.
        binding!!.toTextboxControl.setReadOnly(false)
        binding!!.toTextboxControl.setHint(getStringFromRemote(R.string.union_pay_card_number))
        binding!!.toTextboxControl.addValidator(Validator.REQUIRED_VALIDATOR)
        // Touching the card field opens the bank's chinaUrl in a web view, and its result URL is
        // passed to decodeAndUpdate. Returning true consumes the touch; only its end opens the page.
        binding!!.toTextboxControl.addValueTouchListener { v, event ->
            if (event.action != MotionEvent.ACTION_UP) return@addValueTouchListener true
            val webViewFragment = WebViewFragment.newInstance(
                settings?.chinaUrl, R.string.transfer_to_china, false
            ) { url ->
                decodeAndUpdate(url)
            }
            webViewFragment.setClientUnionPay(true)
            innerClick(webViewFragment)
            true
        }


        binding!!.howMuchTextboxControl.addValidator(Validator.REQUIRED_VALIDATOR)
        // USD here matches the currency code sent with the transfer request.
        binding!!.howMuchTextboxControl.setCurrency(Currency.USD)
        binding!!.howMuchTextboxControl.setHint(getStringFromRemote(R.string.transfer_amount))
        binding!!.howMuchTextboxControl.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!analyticSumAlreadySend) {
                    Analytics.logEvent("enter_sum_in_union_pay_fragment")
                    analyticSumAlreadySend = true
                }
                // A quote belongs to the amount it was counted for: the next tap asks again.
                commission = null
                binding!!.commissionAndSumBlockUnionPay.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // The nested checks validate account, then card, then amount, and the first failure stops
        // the rest, so no request is sent.
        binding!!.btnUnionPayTransfer.setOnClickListener { v: View? ->
            if (binding!!.unionPayAccount.validate()) {
                if (binding!!.toTextboxControl.validate()) {
                    if (binding!!.howMuchTextboxControl.validate()) {
                        // Both observers hide this progress indicator on success and on error.
                        viewState?.progressShow()
                        // The amount's comma is replaced with a dot before parsing, so "12,5" is
                        // sent as 12.5.
                        Analytics.logEvent("sand_union_pay_transfer")
                        // The first tap asks the commission for the amount; the next one sends the
                        // transfer it was counted for.
                        val amount = binding!!.howMuchTextboxControl.value!!.replace(',', '.').toDouble()
                        val from = binding!!.unionPayAccount.value!!
                        val quote = commission
                        // Because amount edits clear commission, a stored quote always belongs to
                        // the amount currently entered.
                        if (quote == null) viewModel.getCommission(amount, CHINA_COUNTRY_CODE, from)
                        else viewModel.transfer(
                            amount, quote.commissionAmount ?: 0.0, CHINA_COUNTRY_CODE, Currency.USD.code, from,
                            PFM_CATEGORY, quote.totalAmount ?: 0.0
                        )
                    }
                }
            }
        }
    }

    // Reads the masked card number and the encrypted card data from the web form's result URL
    fun decodeAndUpdate(url: String?) {
        // The whole URL is percent-decoded before its query parameters are read.
        val uri =
            Uri.parse(URLDecoder.decode(url, "UTF-8"))
        val ecd = uri.getQueryParameter("ecd")
        val panMask = uri.getQueryParameter("panmask")
        // The first character of panmask is dropped before it is formatted into the card text, so
        // a five-character mask shows four.
        binding!!.toTextboxControl
            .setDefValue(getString(R.string.panmask_card_number, panMask?.substring(1)))
        binding!!.toTextboxControl.setReadOnly(true)
        // The card data arrives as URL-safe Base64, which android.util.Base64 reads on every API
        // level the app supports. A missing ecd parameter makes this decode throw.
        ecdByteArray = Base64.decode(ecd, Base64.URL_SAFE)
    }

    /**
     * Fills the rate, commission and total lines from a quote and shows the block. The rate line
     * is formatted with a fixed "1" as the base unit, and each displayed quote logs one analytics
     * event.
     */
    fun setCourseAndCommissionInfo(quote: UnionPayCommission) {
        binding!!.courseUnionPay.setText(getString(R.string.course_union_pay, "1", quote.commissionCurrency?.code, quote.exchangeRate))
        binding!!.commissionUnionPay.setText(getString(R.string.commission_union_pay, quote.commissionAmount.toString(), quote.commissionCurrency?.code))
        binding!!.amountUnionPay.setText(getString(R.string.amount_union_pay, quote.totalAmount.toString(), quote.totalCurrency?.code))
        binding!!.commissionAndSumBlockUnionPay.visibility = View.VISIBLE
        Analytics.logEvent("union_pay_commission_received")
    }

    override fun onReconfirmClicked(code: String?, verifiedRequest: Request?) {
        super.onReconfirmClicked(code, verifiedRequest)
    }

    /**
     * The count argument is ignored, and the combobox is registered again with the current helper.
     */
    override fun accountsLoaded(resultAccountsLoaded: Int) {
        accountsHelper.addView(binding!!.unionPayAccount, null)
    }

    override fun getAccountsRequestHelper(): AccountsRequestHelper {
        return accountsHelper
    }

    override fun isOnlyChangeParam(): Boolean {
        return false
    }

    private fun observers() {
        // On success the quote is stored before it is displayed, so the next tap sends the
        // transfer. On error commission stays null, so the next tap asks for a quote again.
        viewModel.getCommissionResultData().observe(viewLifecycleOwner) { result ->
            when (result) {
                is UnionPayTransferFragmentViewModel.GetCommissionResult.Success -> {
                    viewState?.progressHide()
                    commission = result.unionPayCommission
                    setCourseAndCommissionInfo(result.unionPayCommission)
                }
                is UnionPayTransferFragmentViewModel.GetCommissionResult.Error -> {
                    viewState?.progressHide()
                    showCustomErrorDialog(result.exception)
                }
                else -> Unit
            }
        }
        viewModel.transferResultData().observe(viewLifecycleOwner) { result ->
            when (result) {
                is UnionPayTransferFragmentViewModel.TransferResult.Success -> {
                    viewState?.progressHide()
                    // The confirmation screen receives the completed operation under "op_inf",
                    // along with this fragment.
                    addToBackStack(ConfirmedPaymentFragment.newInstance(bundleOf("op_inf" to result.completeOperation), this, false), null)
                }
                is UnionPayTransferFragmentViewModel.TransferResult.Error -> {
                    viewState?.progressHide()
                    showCustomErrorDialog(result.exception)
                }
                else -> Unit
            }
        }
    }

    companion object {
        private const val CHINA_REQUEST_CODE = 666
        /**
         * The same country code is sent with both the commission request and the transfer.
         */
        private const val CHINA_COUNTRY_CODE = "CN"
        /**
         * Sent as the category argument of the transfer request.
         */
        private const val PFM_CATEGORY = "TRANSFER_DP"

        /**
         * Takes no arguments, because the fragment builds its state from saved state and its view
         * model.
         */
        @JvmStatic fun newInstance() = UnionPayTransferFragment()
    }
}
