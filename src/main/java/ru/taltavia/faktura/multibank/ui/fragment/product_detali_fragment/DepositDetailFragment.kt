/*
 * Shows the detail screen of one deposit read from the fragment arguments. It reuses the base
 * product-detail layout and fills in the balance, the next interest payment, the closed status and
 * a tabbed pager for one currency account of the deposit. onCreateView reads the deposit, wires
 * the views, may show a currency list, then calls updateContent with the stored currency index and
 * builds the settings menu. The action and settings menus are lists of icon, text and id models
 * pushed into the shared view model, and clickAction maps a tapped id back to navigation, renaming
 * or a visibility change. Picking another currency re-runs updateContent, which rebuilds the
 * actions and the pager.
 */
package ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.api.datadroid.request.GetFreeDocTypesRequest
import ru.taltavia.faktura.multibank.datamanager.BanksHelper
import ru.taltavia.faktura.multibank.model.Card
import ru.taltavia.faktura.multibank.model.Deposit
import ru.taltavia.faktura.multibank.model.DepositContractAccount
import ru.taltavia.faktura.multibank.model.SimpleImgAndTextRecourseModel
import ru.taltavia.faktura.multibank.ui.adapter.ActionListener
import ru.taltavia.faktura.multibank.ui.adapter.CurrenciesAdapter
import ru.taltavia.faktura.multibank.ui.fragment.AccountPropsFragment
import ru.taltavia.faktura.multibank.ui.fragment.DepositMultiPropsFragment
import ru.taltavia.faktura.multibank.ui.fragment.FinancesFragment
import ru.taltavia.faktura.multibank.ui.fragment.FreeDocTypesFragment
import ru.taltavia.faktura.multibank.ui.fragment.TransferInnerFragment
import ru.taltavia.faktura.multibank.ui.fragment.deposit_close_fragment.DepositCloseFragment
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.statement.StatementFragment
import ru.taltavia.faktura.multibank.ui.view.ProgressDialogViewState
import ru.taltavia.faktura.multibank.ui.view.SumTextView
import ru.taltavia.faktura.multibank.ui.view.ViewStateInterface
import ru.taltavia.faktura.multibank.util.FakturaApp
import ru.taltavia.faktura.multibank.util.analytics.Analytics

class DepositDetailFragment : ProductDetailFragment(), CurrenciesAdapter.ClickListener,
    ProductVisibilityDetail, ActionListener {

    /**
     * Stays null when the arguments carry no parcelable deposit; then every `deposit?.x == true`
     * check takes its default branch.
     */
    private var deposit: Deposit? = null
    /**
     * Set in onCreateView and read by updateContent, so updateContent must not run before
     * onCreateView has assigned it.
     */
    private lateinit var rootView: View
    /**
     * Looked up only for open deposits, so for a closed deposit this field and nextInterestPayDate
     * stay null and updateContent's safe calls leave them untouched.
     */
    private var interestAmount: SumTextView? = null
    private var nextInterestPayDate: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        deposit = getDeposit(arguments)
        // The base class inflates the layout, and the not-null assertion requires it to return a
        // view.
        rootView = super.onCreateView(inflater, container, savedInstanceState)!!
        title.text = deposit?.productName
        // The status text set here is overwritten in onViewCreated with the close date, which runs
        // after this method.
        if (deposit?.isClose == true) {
            val imageStatus = rootView.findViewById<ImageView>(R.id.status_card_image)
            val statusText = rootView.findViewById<TextView>(R.id.status_card_text)
            imageStatus.setImageResource(R.drawable.ic_card_closed)
            statusText.setText(R.string.closed_deposit)
            statusText.visibility = View.VISIBLE
            imageStatus.visibility = View.VISIBLE
        } else {
            // These ids come from the R class of the ru.taltavia.faktura.rostfinance package, not
            // from this module's R.
            interestAmount = rootView.findViewById(ru.taltavia.faktura.rostfinance.R.id.additional_amount)
            nextInterestPayDate = rootView.findViewById(ru.taltavia.faktura.rostfinance.R.id.additional_hint)
        }
        if (deposit?.isMultiCurrency == true) {
            showMultiCurrencies(rootView, deposit?.currencyList, this)
        }
        // Falls back to index 0 without arguments. The TERMS and DETAIL clicks overwrite this key,
        // so a recreated fragment reopens on the currency that was last selected.
        val positionCurrency = if (arguments != null) requireArguments()
            .getInt(CURRENCY_POSITION_IN_DEPOSIT, 0) else 0
        // setInvisibleViews runs before updateContent. createDepositSettings(false) builds the
        // menu from the stored hidden state, not from a toggled one.
        setInvisibleViews(rootView)
        updateContent(positionCurrency)
        createDepositSettings(false)
        return rootView
    }

    /**
     * Only a closed deposit whose first contract account has isCanDoStatement false gets the
     * shorter title set. A null accounts list or a null first element fails the check, so those
     * get the full deposit_details titles.
     */
    private fun getViewPagerTitles(): Array<String> {
        deposit?.contractAccounts?.let { depositContractAccounts ->
            if (deposit?.isClose == true && depositContractAccounts[0]?.isCanDoStatement == false) {
                return resources.getStringArray(R.array.deposit_detail_without_story)
            }
        }
        return resources.getStringArray(R.array.deposit_details)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created only here, so getViewState returns null until onViewCreated has run; callers use
        // safe calls on it.
        dialogViewState = ProgressDialogViewState(activity)
        if (deposit?.isClose == true) {
            val closedDate = view.findViewById<TextView>(R.id.status_card_text)
            closedDate.visibility = View.VISIBLE
            closedDate.text = "${getString(R.string.deposit_closed_colon)} ${deposit?.closeDate}"
            val closedIcon = view.findViewById<ImageView>(R.id.status_card_image)
            closedIcon.visibility = View.VISIBLE
            // The icon comes from Card.Status.CLOSE, so it matches the one used for closed cards.
            closedIcon.setImageResource(Card.Status.CLOSE.icon)
        }
    }

    /**
     * Returns the progress dialog that clickAction shows and productVisibilityChanged hides.
     */
    override fun getViewState(): ViewStateInterface? = dialogViewState

    override fun getHeader(): LinearLayout? {
        return null
    }

    private var dialogViewState: ProgressDialogViewState? = null

    /**
     * The resulting order is replenish, take off, exchange and application, each only if allowed.
     * Next comes an info header, but only if any of those four was added. Statement and details
     * are always added, and terms only when the deposit has a term. Example: an account with only
     * isDepositIn and no term gives replenish, info, statement, details.
     */
    private fun createDepositActions(depositContractAccount: DepositContractAccount) {
        val changeActions: ArrayList<SimpleImgAndTextRecourseModel> = ArrayList()
        if (depositContractAccount.isDepositIn) {
            changeActions.add(
                SimpleImgAndTextRecourseModel(
                    R.drawable.ic_replenish_new,
                    R.string.action_replenish,
                    REPLENISH
                )
            )
        }
        if (depositContractAccount.isDepositOut) {
            changeActions.add(
                SimpleImgAndTextRecourseModel(
                    R.drawable.ic_transfer_or_pay,
                    R.string.special_action_take_off,
                    CASH
                )
            )
        }
        if (depositContractAccount.isDepositConversion) {
            changeActions.add(
                SimpleImgAndTextRecourseModel(
                    R.drawable.ic_convert,
                    R.string.deposit_actions_exchange_title,
                    CONVECTION
                )
            )
        }
        // A null settings object leaves out the application item.
        val settings = BanksHelper.getSelectedBankSettings()
        if (settings != null && settings.isCanCreateFreeDocsDeposit) {
            changeActions.add(
                SimpleImgAndTextRecourseModel(
                    R.drawable.ic_product_rename,
                    R.string.submit_application,
                    SUBMIT_APPLICATION
                )
            )
        }
        // This single-argument model carries only a text resource and works as a section header
        // between the optional actions and the fixed ones.
        if (changeActions.isNotEmpty()) {
            changeActions.add(
                SimpleImgAndTextRecourseModel(
                    R.string.info
                )
            )
        }
        changeActions.add(
            SimpleImgAndTextRecourseModel(
                R.drawable.ic_document,
                R.string.account_statement,
                STATEMENT
            )
        )
        changeActions.add(
            SimpleImgAndTextRecourseModel(
                R.drawable.ic_card_details,
                R.string.account_details, DETAIL
            )
        )

        if (deposit?.term != null) {
            changeActions.add(
                SimpleImgAndTextRecourseModel(
                    R.drawable.ic_product_detail_terms,
                    R.string.product_detail_terms,
                    TERMS
                )
            )
        }
        // Replaces the whole action list on each call, so a currency switch shows the actions of
        // the newly selected account.
        productDetailViewModelGoogle.setActionsList(changeActions)
    }

    /**
     * pressChangeVisibility is true only when called from productVisibilityChanged after a
     * successful change, and getProductHiddenState uses it to work out the current hidden state.
     */
    private fun createDepositSettings(pressChangeVisibility: Boolean) {
        val settingsActions: ArrayList<SimpleImgAndTextRecourseModel> = ArrayList()
        if (product.canRename()) {
            settingsActions.add(
                SimpleImgAndTextRecourseModel(
                    R.drawable.ic_product_rename,
                    R.string.product_rename,
                    RENAME
                )
            )
        }
        // Balance visibility is stored in the preferences under the product id and defaults to
        // shown. When it is shown, the item offers to hide it, and the other way round.
        val show = FakturaApp.getPrefs().getBoolean(product.productId, true)
        val balanceImage = if (show) R.drawable.ic_closed_new else R.drawable.ic_opened_new
        val balanceText = if (show) R.string.balance_hide else R.string.balance_show
        // isClose == false excludes both closed deposits and a null deposit. The balance toggle
        // also needs a main sum with an amount.
        if (deposit?.isClose == false && mainSum != null &&
                mainSum.amount != null
        ) {
            // 28 toggles balance visibility
            settingsActions.add(
                SimpleImgAndTextRecourseModel(
                    balanceImage,
                    balanceText,
                    28
                )
            )
        }
        // Offered only when the target fragment is a FinancesFragment, because clickAction sends
        // the change there, and never in the isAutobank build.
        if (product.canChangeVisibility() && targetFragment is FinancesFragment &&
                !FakturaApp.isAutobank()
        ) {
            val isHidden = getProductHiddenState(product.isHidden, pressChangeVisibility)
            val imageHidden =
                if (isHidden) R.drawable.ic_show_product_programly else R.drawable.ic_hide_product_programly
            val textHidden =
                if (isHidden) R.string.product_in_list_show else R.string.product_in_list_hide
            // 7 toggles product visibility in the list
            settingsActions.add(
                SimpleImgAndTextRecourseModel(imageHidden, textHidden, 7)
            )
        }
        // A null deposit or a null isCloseEnabled flag hides the close item.
        if (deposit?.isCloseEnabled == true) {
            settingsActions.add(
                SimpleImgAndTextRecourseModel(
                    R.drawable.ic_close_deposit,
                    R.string.close_the_deposit,
                    CLOSE
                )
            )
        }
        productDetailViewModelGoogle.setSettingsList(settingsActions)
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    private fun updateContent(positionCurrency: Int) {
        // positionCurrency is expected to index an existing entry of contractAccounts.
        val contractAccount = deposit?.contractAccounts?.get(positionCurrency)
        // Without a main-sum view, the balance and interest rows are skipped, but the actions and
        // pager below are still rebuilt.
        if (mainSum != null) {
            setMainSum(contractAccount?.currentAmount, contractAccount?.currency)
            val sum = contractAccount?.nextInterestAmount
            val dateToString = deposit?.getNextDate(context, sum)
            // The interest amount shows only when the amount and the formatted date both exist.
            // The date row depends on the date alone.
            sum?.let {
                interestAmount?.apply {
                    setSum(sum, contractAccount!!.currency)
                    visibility = if (dateToString != null) View.VISIBLE else View.GONE
                }
            } ?: interestAmount?.setVisibility(View.GONE)
            nextInterestPayDate?.apply {
                visibility = if (dateToString != null) View.VISIBLE else View.GONE
                text = dateToString ?: ""
            }
        }
        // With no contract account, the previous action list is left as it was.
        contractAccount?.let {
            createDepositActions(contractAccount)
        }
        val frame = rootView.findViewById<View>(R.id.frame)
        val customViewPager = rootView.findViewById<ViewPager>(R.id.viewPager)
        // The tab index is saved before createViewPager and restored afterwards, so switching
        // currency keeps the user on the same tab.
        val currentTabCursor = customViewPager.currentItem
        createViewPager(
            frame,
            null,
            this,
            getViewPagerTitles(),
            contractAccount,
            null
        )
        customViewPager.currentItem = currentTabCursor
    }

    override fun clickAction(idListener: Int) {
        // The selected currency comes from the currencies adapter, or 0 when no adapter is set. It
        // picks the contract account used by the transfer and props branches.
        val currentDepositPosition = recyclerCurrencies?.adapter?.let {
            (it as CurrenciesAdapter).getSelectedPosition()
        } ?: 0
        val contractAccount = deposit?.contractAccounts?.get(currentDepositPosition)
        if (idListener == CLOSE) {
            goToFragment(DepositCloseFragment.newInstance())
            return
        } else if (idListener == 7) {
            if (targetFragment is FinancesFragment) {
                // Shows progress and hands the change to the finances fragment. That fragment
                // reports back through productVisibilityChanged, which hides the progress.
                getViewState()?.progressShow()
                (targetFragment as FinancesFragment?)?.
                changeProductVisibility(getProductForChangeVisibility(), this)
            }
        } else if (idListener == RENAME) {
            if (targetFragment is FinancesFragment) {
                (targetFragment as FinancesFragment?)?.
                changeProductName(product, null)
            }
        } else if (idListener == REPLENISH) {
            innerClick(
                TransferInnerFragment.newDepositReplenishFragment(
                    contractAccount,
                    contractAccount?.account
                )
            )
            return
        } else if (idListener == CASH) {
            innerClick(
                TransferInnerFragment.newDepositTakeOffFragment(
                    contractAccount?.account
                )
            )
            return
        } else if (idListener == CONVECTION) {
            // The exchange screen gets the accounts of every contract account of the deposit, plus
            // the selected one's account.
            deposit?.let {
                innerClick(
                    TransferInnerFragment.newDepositExchangeFragment(
                        DepositContractAccount.getAccounts(
                            it.contractAccounts
                        ),
                        contractAccount?.account
                    )
                )
                return
            }
        } else if (idListener == TERMS) {
            val detailProps =
                DepositMultiPropsFragment()
            // Writes the selected index into this fragment's own arguments before navigating,
            // under the key onCreateView reads.
            requireArguments().putInt(
                CURRENCY_POSITION_IN_DEPOSIT,
                currentDepositPosition
            )
            goToFragment(detailProps)
            return
        } else if (idListener == SUBMIT_APPLICATION) {
            innerClick(FreeDocTypesFragment.newInstance(GetFreeDocTypesRequest.Type.DEPOSIT))
            return
        } else if (idListener == 28) {
            // Reuses the base class's click handler on the hide-balance image instead of toggling
            // the balance here.
            imageHideProduct.performClick()
            return
        } else if (idListener == DETAIL) {
            val accountProps =
                AccountPropsFragment()
            requireArguments().putInt(
                CURRENCY_POSITION_IN_DEPOSIT,
                currentDepositPosition
            )
            goToFragment(accountProps)
            return
        } else if (idListener == STATEMENT) {
            // Logs the analytics event with its source block before the statement screen opens.
            Analytics.logEventWithInfo("screen_account_statement", "deposit_info_block")
            innerClick(StatementFragment.newInstance(deposit))
            return
        }
    }

    override fun onScreenView() {
        Analytics.onScreenView("screen_deposit", null)
    }

    override fun setTitle() {
        title.text = deposit?.productName
    }

    override fun onCurrencyClick() {
        // Does nothing when no currencies adapter is attached.
        recyclerCurrencies.adapter?.let {
            val currentDepositPosition = (it as CurrenciesAdapter).getSelectedPosition()
            updateContent(currentDepositPosition)
        }
    }

    override fun productVisibilityChanged(isSuccess: Boolean) {
        // Always hides the progress shown in clickAction. On success, the settings are rebuilt so
        // the visibility item shows the new state.
        getViewState()?.progressHide()
        if (isSuccess) {
            createDepositSettings(true)
        } else {
            showWarningDialog(R.string.error_try_again_later)
        }
    }

    companion object {
        const val CURRENCY_POSITION_IN_DEPOSIT =
            "currency_position_in_deposit"

        /**
         * Adds the currency position to the base product arguments and sets the target fragment.
         * createDepositSettings and clickAction check that target for FinancesFragment. The
         * suppression covers the deprecated setTargetFragment call.
         */
        @Suppress("DEPRECATION")
        @JvmStatic
        fun newInstance(
            deposit: Deposit,
            position: Int,
            target: Fragment?
        ): DepositDetailFragment {
            val depositDetail = DepositDetailFragment()
            val arguments = ProductDetailFragment.getProductArguments(deposit)
            arguments.putInt(
                CURRENCY_POSITION_IN_DEPOSIT,
                position
            )
            depositDetail.arguments = arguments
            depositDetail.setTargetFragment(target, 42)
            return depositDetail
        }

        @JvmStatic
        fun getDeposit(arguments: Bundle?): Deposit? {
            // Reads the deposit stored by getProductArguments under PRODUCT_INFO_KEY, and returns
            // null for a null bundle.
            return arguments?.getParcelable<Deposit>(ProductDetailFragment.PRODUCT_INFO_KEY)
        }
    }
}
