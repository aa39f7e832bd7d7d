/*
 * Shows one loan's details. onCreateView reads the Loan from the arguments, fills the header sum,
 * the next-payment block, the close date, the comment and the repay-account balance. It then
 * pushes an action list and a settings list to a fragment-scoped ProductDetailViewModelGoogle.
 * Taps on those lists come back through clickAction, which opens other fragments by id. Hiding the
 * product from the list is a round trip: clickAction shows progress and calls the target
 * FinancesFragment, which reports back through productVisibilityChanged, and the settings list is
 * then rebuilt.
 */
package ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import org.json.JSONException
import org.json.JSONObject
import org.koin.java.standalone.KoinJavaComponent
import java.net.URLEncoder
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.api.datadroid.request.GetFreeDocTypesRequest
import ru.taltavia.faktura.multibank.datamanager.BanksHelper
import ru.taltavia.faktura.multibank.model.BankSettings
import ru.taltavia.faktura.multibank.model.Loan
import ru.taltavia.faktura.multibank.model.LoanDebt
import ru.taltavia.faktura.multibank.model.LoanPayment
import ru.taltavia.faktura.multibank.model.SimpleImgAndTextRecourseModel
import ru.taltavia.faktura.multibank.model.User
import ru.taltavia.faktura.multibank.ui.adapter.ActionListener
import ru.taltavia.faktura.multibank.ui.fragment.AccountPropsFragment
import ru.taltavia.faktura.multibank.ui.fragment.DpLoanWebViewFragment
import ru.taltavia.faktura.multibank.ui.fragment.FinancesFragment
import ru.taltavia.faktura.multibank.ui.fragment.FreeDocTypesFragment
import ru.taltavia.faktura.multibank.ui.fragment.LoanEarlyRepaymentFragment
import ru.taltavia.faktura.multibank.ui.fragment.LoanPropsFragment
import ru.taltavia.faktura.multibank.ui.fragment.LoanScheduleFragment
import ru.taltavia.faktura.multibank.ui.fragment.PayLoanFragment
import ru.taltavia.faktura.multibank.ui.fragment.card_detail_fragment.LoanInfoFragment
import ru.taltavia.faktura.multibank.ui.fragment.card_detail_fragment.ProductDetailViewModelGoogle
import ru.taltavia.faktura.multibank.ui.view.ProgressDialogViewState
import ru.taltavia.faktura.multibank.ui.view.SumTextView
import ru.taltavia.faktura.multibank.ui.view.ViewStateInterface
import ru.taltavia.faktura.multibank.util.NumberUtils
import ru.taltavia.faktura.multibank.util.analytics.Analytics

class LoanDetailFragment : ProductDetailFragment(), ActionListener, ProductVisibilityDetail {

    /**
     * Hidden when the loan has no outstanding debt or is closed; it is only ever hidden here,
     * never shown.
     */
    private var totalDebtTextView: TextView? = null
    /**
     * Assigned as the last step of onCreateView, so getViewState returns null before that.
     */
    private var dialogViewState: ProgressDialogViewState? = null
    /**
     * Resolved from the Koin container when the fragment object is constructed, before any view
     * exists.
     */
    private val loanDetailViewModel: ILoanDetailViewModel = KoinJavaComponent.get(ILoanDetailViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentView = inflater.inflate(R.layout.fragment_loan_detail, container, false)
        // Scoped to this fragment through ViewModelProviders.of(this), so setActionsList and
        // setSettingsList below feed this fragment's own lists.
        productDetailViewModelGoogle = ViewModelProviders.of(this).get(ProductDetailViewModelGoogle::class.java)

        mainSum = fragmentView.findViewById(R.id.loanDetailFragmentMainSum)
        imageHideSum = fragmentView.findViewById(R.id.loanDetailFragmentImageHideSum)
        signHideText = fragmentView.findViewById(R.id.loanDetailFragmentSignHideSum)
        imageHideProduct = fragmentView.findViewById(R.id.loanDetailFragmentImageHideProduct)
        totalDebtTextView = fragmentView.findViewById(R.id.loanDetailFragmentTotalDebt)

        // The visibility state is toggled first and then applied; reversing the two calls would
        // apply the old state.
        imageHideProduct.setOnClickListener {
            changeVisibleMainSum()
            setVisibleMainSum()
        }
        fragmentView.findViewById<ImageView>(R.id.loanDetailFragmentBackButton).setOnClickListener { onBackPressed() }
        title = fragmentView.findViewById(R.id.loanDetailFragmentProductName)
        // Must be assigned before any helper below reads loan. A null or non-Loan product in the
        // arguments makes this cast throw.
        loan = getProduct(arguments) as Loan
        title.text = loan.productName

        // Without a debt object the main sum is never set and the total-debt label is hidden.
        val outstandingDebt = loan.outstandingDebt
        if (outstandingDebt != null) {
            setMainSum(outstandingDebt.amount, loan.currency)
        } else {
            totalDebtTextView?.visibility = View.GONE
        }
        // A closed loan shows its close date and always gets the info icon. It skips the
        // next-payment block and the comment.
        if (loan.isClose) {
            val closeDateText = fragmentView.findViewById<TextView>(R.id.loanDetailFragmentCloseDate)
            closeDateText.visibility = View.VISIBLE
            closeDateText.text = getString(R.string.loan_closed_with_date, loan.closeDate)
            totalDebtTextView?.visibility = View.GONE
            setLoanBlock(fragmentView)
        } else {
            val nextPayment = loan.nextPayment
            // The block appears only with a non-empty date and a non-null, non-zero amount. For
            // example, a payment with amount 0 and a date stays hidden.
            if (nextPayment != null && !TextUtils.isEmpty(nextPayment.date) && nextPayment.amount != null && !NumberUtils.isZero(nextPayment.amount!!)) {
                setNextPaymentBlock(fragmentView, nextPayment)
            }
            // The info icon appears when any part of the payment breakdown or overdue debt is
            // present, even if the block above stayed hidden.
            if (isNextPaymentHasDetails(nextPayment, outstandingDebt)) {
                setLoanBlock(fragmentView)
            }

            if (!TextUtils.isEmpty(loan.comment)) {
                val additionalCommentText = fragmentView.findViewById<TextView>(ru.taltavia.faktura.rostfinance.R.id.additional_amount)
                additionalCommentText.visibility = View.VISIBLE
                additionalCommentText.text = loan.comment
            }
        }


        // Passes this as the ActionListener, so taps on list items arrive in clickAction.
        createViewPager(fragmentView, null, this, resources.getStringArray(R.array.loan_details), null, null)

        // Both lists need loan and product to be set, which the steps above have already done.
        // false means the initial hidden state comes from product.isHidden alone.
        createLoanActions()

        createLoanSettings(false)

        val detailSumView = fragmentView.findViewById<SumTextView>(R.id.loanDetailSum)
        // Looked up by the repay account string. The account's balance is shown only if
        // repayAccountId is also non-null and non-zero.
        val repayAccount = loanDetailViewModel.getRepayAccount(loan.repayAccount)


        // Prefer the repay account balance; otherwise fall back to the balance reported with the debt
        if (loan.repayAccountId != null && loan.repayAccountId != 0 && repayAccount?.detailSum != null) {
            fragmentView.findViewById<View>(R.id.textTitleDetailSumAccount).visibility = View.VISIBLE
            detailSumView.setSum(repayAccount.detailSum, repayAccount.currency)
            detailSumView.visibility = View.VISIBLE
        } else {
            // For example, repayAccountId 0 with a debt whose repayAccountBalance is 150 shows 150
            // in the loan currency. A null or zero balance leaves the title and sum at their
            // layout visibility.
            if (outstandingDebt != null) {
                if (outstandingDebt.repayAccountBalance != null && !NumberUtils.isZero(outstandingDebt.repayAccountBalance!!)) {
                    fragmentView.findViewById<View>(R.id.textTitleDetailSumAccount).visibility = View.VISIBLE
                    detailSumView.setSum(loan.outstandingDebt?.repayAccountBalance, loan.currency)
                    detailSumView.visibility = View.VISIBLE
                }
            }
        }

        // Built from the hosting activity; getViewState hands it to callers that show and hide
        // progress.
        dialogViewState = ProgressDialogViewState(activity)
        return fragmentView
    }

    override fun getViewState(): ViewStateInterface? {
        return dialogViewState
    }

    /**
     * Called only for payments passing the date and amount check above. The pay button is shown
     * only when loan.canPay(), and it opens the same screen as the PAY_DEBT action.
     */
    private fun setNextPaymentBlock(fragmentView: View, nextPayment: LoanPayment) {
        fragmentView.findViewById<View>(R.id.loanDetailFragmentNextPaymentBlock).visibility = View.VISIBLE
        val nextPaymentLabel = fragmentView.findViewById<TextView>(R.id.text_loan_data_next)
        nextPaymentLabel.text = getString(R.string.loans_for_payment, nextPayment.date)
        val nextPaymentSumText = fragmentView.findViewById<SumTextView>(R.id.loanDetailFragmentNextPaymentSum)
        nextPaymentSumText.setSum(nextPayment.amount, loan.currency)
        if (loan.canPay()) {
            val payLoanButton = fragmentView.findViewById<View>(R.id.loanDetailFragmentPayButton)
            payLoanButton.visibility = View.VISIBLE
            payLoanButton.setOnClickListener { innerClick(PayLoanFragment.newInstance(loan)) }
        }
    }

    /**
     * Opens the same LoanInfoFragment as action id 29.
     */
    private fun setLoanBlock(fragmentView: View) {
        val imageLoanInfo = fragmentView.findViewById<ImageView>(R.id.loanDetailFragmentCreditInfoImage)
        imageLoanInfo.visibility = View.VISIBLE
        imageLoanInfo.setOnClickListener { innerClick(LoanInfoFragment(loan)) }
    }

    override fun onScreenView() {
        Analytics.onScreenView("screen_loan", null)
    }

    /**
     * Returns null without a context, without bank settings, or when the org id or base URL is
     * empty. Otherwise the result is base + "/" + id, then "?prefill=" and the URL-encoded JSON.
     * For example, base "B" and id "7" give B/7?prefill= and the encoded
     * {"account":"…","flowType":"…","HIDESUM":false}.
     */
    private fun getDpLoanRepaymentUrl(): String? {
        // url stays null unless settings exist and both the org id and base URL are non-empty.
        var accNumber: String? = null
        var url: String? = null
        val selectedBankSettings = BanksHelper.getSelectedBankSettings()
        if (context != null && selectedBankSettings != null) {
            val idOrg = selectedBankSettings.allowDpCreditPay
            val dpLoanPayUrl = selectedBankSettings.dpCreditPayUrl
            if (!TextUtils.isEmpty(idOrg) && !TextUtils.isEmpty(dpLoanPayUrl)) {
                val linkView = TextView(context)
                val accParType = selectedBankSettings.dpCreditPayUrlAccParType
                // accNumber is null when no parameter type is configured or the type is neither
                // displayNumber nor repayAccount.
                accNumber = if (accParType != null) {
                    when (accParType) {

                        BankSettings.DpCreditPayUrlAccParType.displayNumber -> loan.displayNumber
                        BankSettings.DpCreditPayUrlAccParType.repayAccount -> loan.repayAccount
                        else -> null
                    }
                } else null


                val payee = loan.recipient?.name
                val phone = User.USER_PHONE

                // The bare path is stored before the JSON is built, so a JSONException leaves a
                // URL without the prefill query.
                url = "$dpLoanPayUrl/$idOrg"
                try {
                    // Payment page data is passed as JSON in the query
                    val data = JSONObject()
                    // org.json's put with a null value removes the key, so a null accNumber leaves
                    // "account" out of the JSON.
                    data.put(ACCOUNT, accNumber)
                    // Payee and phone go into the JSON only when the bank allows client data. The
                    // phone is also skipped when it is null or empty.
                    if (selectedBankSettings.isAllowClientDataDpCreditPay) {
                        data.put(PAYEE, payee)
                        if (phone != null && phone.isNotEmpty()) {
                            data.put(PHONE, phone)
                        }
                    }
                    data.put(FLOW_TYPE, selectedBankSettings.dpCreditPayUrlFlowType.name)
                    data.put(HIDESUM, false)
                    // URLEncoder uses form encoding, so spaces in the JSON become "+" and quotes
                    // and braces are percent-escaped.
                    url += PREFIX + URLEncoder.encode(data.toString(), "UTF-8")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                linkView.setBackgroundResource(R.drawable.selectable_item_bg)
                linkView.setText(R.string.pay_from_another_bank_card)
                val res = context!!.resources
                linkView.setTextColor(res.getColor(R.color.toolbar_bg))
                val padding = res.getDimensionPixelSize(R.dimen.edge_margin)
                linkView.setPadding(padding, padding, 0, padding)
            }

        }
        return url
    }


    /**
     * Gates the "pay from another bank card" action. Unlike getDpLoanRepaymentUrl, it also
     * requires a non-empty account number.
     */
    private fun isDpLoanRepayment(): Boolean {
        var result = false
        var accNumber: String? = null
        val selectedBankSettings = BanksHelper.getSelectedBankSettings()
        if (context != null && selectedBankSettings != null) {
            val idOrg = selectedBankSettings.allowDpCreditPay
            val dpLoanPayUrl = selectedBankSettings.dpCreditPayUrl
            val accParType = selectedBankSettings.dpCreditPayUrlAccParType
            if (accParType != null) {
                when (accParType) {
                    BankSettings.DpCreditPayUrlAccParType.displayNumber -> accNumber = loan.displayNumber
                    BankSettings.DpCreditPayUrlAccParType.repayAccount -> accNumber = loan.repayAccount
                }
            }

            // For example, a configured org id and URL with no parameter type leave accNumber
            // null, so the result is false.
            result = !TextUtils.isEmpty(idOrg) && !TextUtils.isEmpty(dpLoanPayUrl) && !TextUtils.isEmpty(accNumber)
        }
        return result
    }

    /**
     * Ids match the third argument of the items built in createLoanActions and createLoanSettings.
     */
    override fun clickAction(idListener: Int) {
        when (idListener) {
            PAY_DEBT -> innerClick(PayLoanFragment.newInstance(loan))
            PAY_DEBT_ANOTHER_BANK -> innerClick(DpLoanWebViewFragment.newInstance(getDpLoanRepaymentUrl()))
            DETAIL -> goToFragment(AccountPropsFragment())
            EARLY_REPAYMENT -> goToFragment(LoanEarlyRepaymentFragment())
            SCHEDULE -> goToFragment(LoanScheduleFragment())
            TERMS -> goToFragment(LoanPropsFragment())
            // RENAME and id 7 act only when the target is a FinancesFragment; otherwise the tap
            // does nothing.
            RENAME -> if (targetFragment is FinancesFragment) {
                (targetFragment as FinancesFragment?)?.changeProductName(product, null)
            }
            // Id 7 is the visibility setting. Progress stays shown until productVisibilityChanged
            // is called back.
            7 -> if (targetFragment is FinancesFragment) {
                viewState?.progressShow()
                (targetFragment as FinancesFragment?)?.changeProductVisibility(productForChangeVisibility, this)
            }
            SUBMIT_APPLICATION -> innerClick(FreeDocTypesFragment.newInstance(GetFreeDocTypesRequest.Type.CREDIT))
            // Id 29 is the "loans info" action and opens the same screen as the info icon.
            29 -> if (loan != null) {
                innerClick(LoanInfoFragment(loan))
            }
            else -> {
            }
        }
    }

    /**
     * Restores the header text from loan.productName.
     */
    override fun setTitle() {
        title.text = loan.productName
    }

    /**
     * Order matters: the pay-from-another-card, early repayment and submit-application items come
     * first. An item built only from R.string.info is added after them, and only if at least one
     * of them was added.
     */
    private fun createLoanActions() {
        val loanActions = ArrayList<SimpleImgAndTextRecourseModel>()
        // Both payment-related actions are offered only for open loans.
        if (!loan.isClose && isDpLoanRepayment()) {
            loanActions.add(
                    SimpleImgAndTextRecourseModel(R.drawable.ic_loan_from_another_card, R.string.pay_from_another_bank_card, PAY_DEBT_ANOTHER_BANK)
            )
        }

        if (!loan.isClose && loan.showEarlyRepayment()) {
            loanActions.add(
                    SimpleImgAndTextRecourseModel(R.drawable.ic_product_rename, R.string.loans_early_repayment, EARLY_REPAYMENT)
            )
        }

        val selectedBankSettings = BanksHelper.getSelectedBankSettings()
        if (selectedBankSettings != null && selectedBankSettings.isCanCreateFreeDocsLoan) {
            loanActions.add(
                    SimpleImgAndTextRecourseModel(R.drawable.ic_product_rename, R.string.submit_application, SUBMIT_APPLICATION)
            )
        }

        // For example, a closed loan in a bank without free docs gets no entry before this check,
        // so the list starts with schedule (if any), loan info and terms.
        if (loanActions.isNotEmpty()) {
            loanActions.add(SimpleImgAndTextRecourseModel(R.string.info))
        }
        if (loan.hasSchedule()) {
            loanActions.add(
                    SimpleImgAndTextRecourseModel(R.drawable.ic_schedule, R.string.loans_detail_schedule, SCHEDULE)
            )
        }
        // Loan info and terms are added for every loan; details only when the recipient has a
        // non-empty account number.
        loanActions.add(
                SimpleImgAndTextRecourseModel(R.drawable.ic_info_about_loan, R.string.loans_info, 29)
        )
        loanActions.add(
                SimpleImgAndTextRecourseModel(R.drawable.ic_product_detail_terms, R.string.product_detail_terms, TERMS)
        )
        if (!TextUtils.isEmpty(loan.recipient?.getAccountNumberEvenCRD())) {
            loanActions.add(
                    SimpleImgAndTextRecourseModel(R.drawable.ic_card_details, R.string.account_details, DETAIL)
            )
        }

        productDetailViewModelGoogle.setActionsList(loanActions)
    }

    /**
     * The argument is passed to getProductHiddenState together with product.isHidden, to pick
     * which state the single visibility item reflects.
     */
    private fun createLoanSettings(isPressChangeVisibility: Boolean) {
        val loanSettings = ArrayList<SimpleImgAndTextRecourseModel>()
        if (product.canRename()) {
            loanSettings.add(
                    SimpleImgAndTextRecourseModel(R.drawable.ic_product_rename, R.string.product_rename, RENAME)
            )
        }
        // The visibility item needs three things: the product allows it, the target is a
        // FinancesFragment, and the view model permits hiding.
        if (product.canChangeVisibility() && targetFragment is FinancesFragment && loanDetailViewModel.hideFromListVisibility()) {
            val isHidden = getProductHiddenState(product.isHidden, isPressChangeVisibility)
            // A hidden product is offered the "show" icon and text; a visible one is offered
            // "hide".
            val resProductListVisibleIcon = if (isHidden) R.drawable.ic_show_product_programly else R.drawable.ic_hide_product_programly
            val resProductListVisibleText = if (isHidden) R.string.product_in_list_show else R.string.product_in_list_hide
            loanSettings.add(
                    SimpleImgAndTextRecourseModel(resProductListVisibleIcon, resProductListVisibleText, 7)
            )
        }

        productDetailViewModelGoogle.setSettingsList(loanSettings)
    }

    /**
     * Called back after the change started by clickAction id 7. On success the settings are
     * rebuilt with true so the item flips; on failure they stay as they were and a warning is
     * shown.
     */
    override fun productVisibilityChanged(isSuccess: Boolean) {
        viewState?.progressHide()
        if (isSuccess) {
            createLoanSettings(true)
        } else {
            showWarningDialog(R.string.error_try_again_later)
        }
    }

    companion object {

        /**
         * Unlike the other keys, this one is not private.
         */
        const val ACCOUNT = "account"
        private const val PAYEE = "payee"
        private const val PHONE = "phone"
        private const val FLOW_TYPE = "flowType"
        private const val HIDESUM = "HIDESUM"
        /**
         * Appended after "$dpLoanPayUrl/$idOrg", so it starts the query string of the repayment
         * URL.
         */
        private const val PREFIX = "?prefill="

        @JvmStatic
        fun newInstance(loan: Loan, target: Fragment?): LoanDetailFragment {
            val fragment = LoanDetailFragment()
            fragment.arguments = ProductDetailFragment.getProductArguments(loan)
            // The target is what clickAction and createLoanSettings test for FinancesFragment; a
            // null target disables rename and visibility changes.
            fragment.setTargetFragment(target, 42)
            return fragment
        }

        /**
         * Returns null when the key is absent; a stored value of another type makes the cast
         * throw.
         */
        fun getLoan(arguments: Bundle): Loan? {
            return arguments.get(ProductDetailFragment.PRODUCT_INFO_KEY) as Loan?
        }

        /**
         * True only with a next payment that has a principal, interest, penalty, overdue penalty
         * or other charges amount, or with overdue principal or interest on the debt. For example,
         * a next payment with every breakdown amount null and a null debt gives false.
         */
        private fun isNextPaymentHasDetails(nextPayment: LoanPayment?, outstandingDebt: LoanDebt?): Boolean {
            return nextPayment != null && (
                    nextPayment.principalAmount != null
                            || nextPayment.interestAmount != null
                            || outstandingDebt != null && (
                            outstandingDebt.overduePrincipalAmount != null
                                    || outstandingDebt.overdueInterestAmount != null
                    )
                            || nextPayment.penaltyAmount != null
                            || nextPayment.overduePenaltyAmount != null
                            || nextPayment.otherChargesAmount != null
                    )
        }
    }
}
