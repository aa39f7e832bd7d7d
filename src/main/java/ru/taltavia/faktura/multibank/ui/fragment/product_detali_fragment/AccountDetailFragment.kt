/*
 * Builds the detail screen for a single bank account: the account's sum and status, a child
 * statement fragment, its cards and loan block, and two lists of tappable items (actions and
 * settings). Both lists are made of SimpleImgAndTextRecourseModel entries carrying an id, and are
 * handed to productDetailViewModelGoogle. Taps come back through clickAction, which switches on
 * that id to open another fragment or change state. The show/hide-in-list item is a round trip:
 * clickAction shows progress and asks the FinancesFragment target to change visibility, then
 * productVisibilityChanged hides progress and rebuilds the settings list.
 */
package ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.api.datadroid.request.GetFreeDocTypesRequest
import ru.taltavia.faktura.multibank.datamanager.BanksHelper
import ru.taltavia.faktura.multibank.model.Account
import ru.taltavia.faktura.multibank.model.AccountCode
import ru.taltavia.faktura.multibank.model.AccountSettings
import ru.taltavia.faktura.multibank.model.Card
import ru.taltavia.faktura.multibank.model.Currency
import ru.taltavia.faktura.multibank.model.PayProduct
import ru.taltavia.faktura.multibank.model.SimpleImgAndTextRecourseModel
import ru.taltavia.faktura.multibank.ui.adapter.ActionListener
import ru.taltavia.faktura.multibank.ui.fragment.AccountCloseFragment
import ru.taltavia.faktura.multibank.ui.fragment.AccountPropsFragment
import ru.taltavia.faktura.multibank.ui.fragment.CardStatementFragment
import ru.taltavia.faktura.multibank.ui.fragment.FinancesFragment
import ru.taltavia.faktura.multibank.ui.fragment.FreeDocTypesFragment
import ru.taltavia.faktura.multibank.ui.fragment.LoanPropsFragment
import ru.taltavia.faktura.multibank.ui.fragment.LoanScheduleFragment
import ru.taltavia.faktura.multibank.ui.fragment.PfmProductOperationsFragment
import ru.taltavia.faktura.multibank.ui.fragment.SbpayDownloadFragment
import ru.taltavia.faktura.multibank.ui.fragment.TransferInnerFragment
import ru.taltavia.faktura.multibank.ui.fragment.card_detail_fragment.CardInfoFragment
import ru.taltavia.faktura.multibank.ui.fragment.card_detail_fragment.LoanInfoFragment
import ru.taltavia.faktura.multibank.ui.fragment.payments_with_templates.PaymentsWithTemplatesFragment
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.statement.StatementFragment
import ru.taltavia.faktura.multibank.ui.view.ProgressDialogViewState
import ru.taltavia.faktura.multibank.ui.view.ViewStateInterface
import ru.taltavia.faktura.multibank.util.FakturaApp
import ru.taltavia.faktura.multibank.util.filterCodes
import ru.taltavia.faktura.multibank.util.analytics.Analytics

/**
 * Implements ActionListener for clickAction and ProductVisibilityDetail for
 * productVisibilityChanged, so it can be passed as the listener in both flows.
 */
class AccountDetailFragment : ProductDetailFragment(), ActionListener, ProductVisibilityDetail {
    /**
     * Created in onCreateView, so it is null until the view is first built.
     */
    private var dialogViewState: ProgressDialogViewState? = null
    /**
     * The product cast to Account in onCreateView; every later method reads it, so it is null
     * until then.
     */
    private var account: Account? = null

    override fun getViewState(): ViewStateInterface? {
        return dialogViewState
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both fields are assigned before the base view is built, because every later step here
        // reads account. The cast requires product to be an Account; any other product throws
        // ClassCastException.
        dialogViewState = ProgressDialogViewState(activity)
        account = product as Account

        // The base view must not be null; the !! throws NullPointerException if it is.
        val fragmentView: View = super.onCreateView(inflater, container, savedInstanceState)!!

        // On recreation the child FragmentManager restores its children, so a statement fragment
        // is only created when none already sits in R.id.container; this avoids adding a
        // duplicate.
        var statementFragment =
            childFragmentManager.findFragmentById(R.id.container)

        if (statementFragment == null) {
            // Without the statement permission the child fragment is built with a null account.
            val acc = if (account?.permissions?.isCanDoStatement == true) account else null

            statementFragment = if (FakturaApp.isAbsolut()) {
                CardStatementFragment.newInstance(acc)
            } else {
                PfmProductOperationsFragment.newInstance(acc)
            }

            childFragmentManager.beginTransaction()
                .replace(R.id.container, statementFragment, null)
                .commit()
        }

        val frame = fragmentView.findViewById<View>(R.id.frame)
        // With no detailSum, setMainSum is skipped, and the later null branch hides the sum and
        // shows the empty-money text instead.
        if (account?.detailSum != null) {
            setMainSum(account?.detailSum, account?.currency)
        }

        title.text = account?.name
        setInvisibleViews(fragmentView)

        // The other-cards block is only built when the account has at least one card.
        if (getAllCardInAccount(account, null).isNotEmpty()) {
            showAnotherCardInAccount(fragmentView, account, null)
        }
        showLoanBlock(fragmentView, account?.loan)

        createViewPager(
            frame,
            account,
            this,
            resources.getStringArray(R.array.account_details),
            null,
            null
        )

        // The actions list is built before the settings list; false marks a first build, not one
        // following a visibility change.
        createAccountMaps()
        createAccountSettings(false)

        if (account?.detailSum == null) {
            setInvisibleViews(fragmentView)

            mainSum.run { visibility = View.GONE }
            fragmentView.findViewById<TextView>(R.id.additional_amount).run {
                visibility = View.VISIBLE
                setText(R.string.account_detail_empty_money)
            }
            fragmentView.findViewById<View>(R.id.image_hide_product).visibility = View.GONE
            signHideText.run { visibility = View.GONE }
        }

        // A closed account shows the closed label followed by closeDate, plus the CLOSE status
        // icon.
        if (account?.isClose == true) {
            fragmentView.findViewById<TextView>(R.id.status_card_text).run {
                visibility = View.VISIBLE
                text = "${getString(R.string.accound_closed_colon)} ${account?.closeDate}"
            }

            fragmentView.findViewById<ImageView>(R.id.status_card_image).run {
                visibility = View.VISIBLE
                setImageResource(Card.Status.CLOSE.icon)
            }
        }

        return fragmentView
    }

    override fun onScreenView() {
        Analytics.onScreenView("screen_account", null)
    }

    /**
     * Each id here matches one set on an item in createAccountMaps or createAccountSettings. For
     * example, tapping the statement item (STATEMENT) logs the event, then opens StatementFragment
     * for this account.
     */
    override fun clickAction(idListener: Int) {
        when {
            idListener == DETAIL -> {
                goToFragment(AccountPropsFragment())
            }
            idListener == CLOSE -> {
                goToFragment(AccountCloseFragment())
            }
            idListener == RENAME -> {
                // Renaming is delegated to the target, and only a FinancesFragment target handles
                // it; with any other target the tap does nothing.
                val target = targetFragment
                if (target is FinancesFragment) {
                    target.changeProductName(product, null)
                }
            }
            // show / hide the product in the products list
            idListener == 7 -> {
                val target = targetFragment
                if (target is FinancesFragment) {
                    // Progress stays visible until productVisibilityChanged runs, because this
                    // fragment is passed as the listener.
                    viewState?.progressShow()
                    target.changeProductVisibility(getProductForChangeVisibility(), this)
                }
            }
            idListener == TERMS -> {
                goToFragment(LoanPropsFragment())
            }
            idListener == SUBMIT_APPLICATION -> {
                innerClick(FreeDocTypesFragment.newInstance(GetFreeDocTypesRequest.Type.CARDS_AND_ACCOUNTS))
            }
            idListener == REPLENISH -> {
                innerClick(getReplenishFragment())
            }
            idListener == PAY_NEW -> {
                innerClick(getPayNewFragment())
            }
            // show / hide the balance
            idListener == 28 -> {
                // Clicks the balance-hide view itself, so the balance item and that view share one
                // handler.
                imageHideProduct.performClick()
            }
            // additional account info (codes)
            idListener == 29 -> {
                // Stores the filtered codes and currency in the shared view model before
                // navigating. This uses the same filter as hasAccountCodes, which is the check
                // that decides whether this item exists.
                account?.let { account ->
                    productDetailViewModelGoogle.setInfoList(
                        account.codes?.filterCodes("") as ArrayList<AccountCode>,
                        account.currency
                    )
                }
                val cardInfoFragment = CardInfoFragment()
                // Sets this fragment as the target of CardInfoFragment, with request code 44.
                cardInfoFragment.setTargetFragment(this, 44)
                goToFragment(cardInfoFragment)
            }
            idListener == SCHEDULE -> {
                goToFragment(LoanScheduleFragment())
            }
            // loan info
            idListener == 30 -> {
                val loan = account?.loan
                // Passes the loan as is, which may be null.
                goToFragment(LoanInfoFragment(loan))
            }
            idListener == ADD_SBPAY -> {
                val params = Bundle()
                // The "WAY" parameter records this class's simple name as the source of the tap.
                params.putString("WAY", javaClass.simpleName)
                Analytics.logEvent("click_on_add_sbpay_button_or_banner", params)

                innerClick(SbpayDownloadFragment())
            }
            idListener == STATEMENT -> {
                Analytics.logEventWithInfo("screen_account_statement", "account_info_block")
                innerClick(StatementFragment.newInstance(account))
            }
        }
    }

    /**
     * Items are added in a fixed order: replenish, pay, application, schedule, loan info, codes,
     * statement, details, terms. Statement and details are always present. For example, if bank
     * settings are missing, the pay permission is off and there is no loan and no codes, the list
     * holds just statement and then details.
     */
    private fun createAccountMaps() {
        val accountMaps = arrayListOf<SimpleImgAndTextRecourseModel>()

        if (canActionWithProduct()) {
            accountMaps.add(
                SimpleImgAndTextRecourseModel(
                    R.drawable.ic_replenish_new,
                    R.string.action_replenish,
                    REPLENISH
                )
            )
        }

        account?.let {
            if (it.permissions?.isCanPay == true) {
                accountMaps.add(
                    SimpleImgAndTextRecourseModel(
                        R.drawable.ic_transfer_or_pay,
                        R.string.action_pay,
                        PAY_NEW
                    )
                )
            }
        }

        // Application submission needs selected bank settings that allow free documents for cards
        // and accounts.
        BanksHelper.getSelectedBankSettings().let { bankSettings ->
            if (bankSettings != null && bankSettings.isCanCreateFreeDocsCardAndAccount) {
                accountMaps.add(
                    SimpleImgAndTextRecourseModel(
                        R.drawable.ic_product_rename,
                        R.string.submit_application, SUBMIT_APPLICATION
                    )
                )
            }
        }

        // The schedule item needs a loan that reports a schedule; the loan info item below only
        // needs a non-null outstandingDebt.
        account?.loan?.let {
            if (it.hasSchedule()) {
                accountMaps.add(
                    SimpleImgAndTextRecourseModel(
                        R.drawable.ic_product_detail_terms,
                        R.string.loans_detail_schedule,
                        getTitleForActionCard(R.string.info, accountMaps),
                        SCHEDULE
                    )
                )
            }
        }

        account?.loan?.outstandingDebt?.let {
            accountMaps.add(
                SimpleImgAndTextRecourseModel(
                    R.drawable.ic_product_info,
                    R.string.loans_info,
                    getTitleForActionCard(R.string.info, accountMaps),
                    30
                )
            )
        }

        when {
            hasAccountCodes() -> {
                accountMaps.add(
                    SimpleImgAndTextRecourseModel(
                        R.drawable.ic_additional_info,
                        R.string.additional_info,
                        getTitleForActionCard(R.string.info, accountMaps),
                        29
                    )
                )
            }
        }

        accountMaps.add(
            SimpleImgAndTextRecourseModel(
                R.drawable.ic_document,
                R.string.account_statement,
                getTitleForActionCard(R.string.info, accountMaps),
                STATEMENT
            )
        )
        accountMaps.add(
            SimpleImgAndTextRecourseModel(
                R.drawable.ic_card_details,
                R.string.account_details,
                getTitleForActionCard(R.string.info, accountMaps),
                DETAIL
            )
        )

        if (account?.loan != null) {
            accountMaps.add(
                SimpleImgAndTextRecourseModel(
                    R.drawable.ic_product_detail_terms,
                    R.string.product_detail_terms,
                    getTitleForActionCard(R.string.info, accountMaps),
                    TERMS
                )
            )
        }

        // Publishes the finished list; items are never added after this call.
        productDetailViewModelGoogle.setActionsList(accountMaps)
    }

    /**
     * Returns false when no bank is selected. Otherwise it is true unless setting 2 has mode
     * DISABLED. A missing settings object or setting gives a null mode, which still counts as
     * allowed, so replenish is shown.
     */
    override fun canActionWithProduct(): Boolean {
        if (BanksHelper.getSelectedBankSettings() == null) {
            return false
        }

        val mode = account?.settings?.getSetting(2)?.mode

        return mode != AccountSettings.Mode.DISABLED
    }

    /**
     * True only when the filtered codes list exists and is non-empty; a null codes field gives
     * false.
     */
    private fun hasAccountCodes(): Boolean {
        val list = account?.codes?.filterCodes("")
        return list?.isNotEmpty() == true
    }

    private fun getReplenishFragment(): Fragment {
        // Ruble accounts get a plain replenish screen. Any other currency gets the
        // currency-exchange screen, with false marking it as a replenish and not a payment.
        return if (Currency.isRu(account?.currency?.code)) {
            TransferInnerFragment.newAccountReplenishFragment(getPayProductsAccountForReplenish(), false)
        } else {
            TransferInnerFragment.newAccountReplenishCurrencyExchangeFragment(
                getPayProductsAccountForReplenish(),
                false
            )
        }
    }

    private fun getPayNewFragment(): Fragment {
        return if (Currency.isRu(account?.currency?.code)) {
            // In the ruble case the source products travel through
            // productDetaliViewModel.choosenPayProduct, since PaymentsWithTemplatesFragment is
            // created without arguments. Other currencies reuse the exchange screen with true
            // marking a payment.
            productDetaliViewModel.choosenPayProduct.value = getPayProductsAccountForPay()
            PaymentsWithTemplatesFragment()
        } else {
            TransferInnerFragment.newAccountReplenishCurrencyExchangeFragment(getPayProductsAccountForPay(), true)
        }
    }

    /**
     * The sources depend on the mode of setting 2. WITHOUT_CARDS gives just the account;
     * WITH_CARDS gives only the setting's cards whose status is WORK. Any other mode, or null,
     * gives an empty list.
     */
    private fun getPayProductsAccountForReplenish(): ArrayList<PayProduct> {
        val payProductArrayList = arrayListOf<PayProduct>()

        val mode = account?.settings?.getSetting(2)?.mode
        when {
            mode === AccountSettings.Mode.WITHOUT_CARDS -> {
                account?.let { payProductArrayList.add(it) }
            }
            account?.settings?.getSetting(2)?.mode === AccountSettings.Mode.WITH_CARDS -> {
                account?.settings
                    ?.getSetting(2)
                    ?.getCards(account?.limits)
                    ?.forEach {
                        if (it.status == Card.Status.WORK) {
                            payProductArrayList.add(it)
                        }
                    }
            }
            else -> {
            }
        }

        return payProductArrayList
    }

    /**
     * The account is always the first entry, followed by every active card across all limits. For
     * example, two limits each holding one active and one inactive card give three entries: the
     * account and the two active cards.
     */
    private fun getPayProductsAccountForPay(): ArrayList<PayProduct> {
        val payProductArrayList = arrayListOf<PayProduct>()

        account?.let { account ->
            payProductArrayList.add(account)
            account.limits.forEach { limit ->
                limit.cards.forEach { card ->
                    if (card.isActive) {
                        payProductArrayList.add(card)
                    }
                }
            }
        }

        return payProductArrayList
    }

    override fun setTitle() {
        title.text = account?.name
    }

    /**
     * Items are added in a fixed order: SBPay banner, rename, balance toggle, list-visibility
     * toggle, close. The flag is true only when called from productVisibilityChanged after a
     * successful change.
     */
    private fun createAccountSettings(isPressChangeVisibility: Boolean) {
        val accountSettings = arrayListOf<SimpleImgAndTextRecourseModel>()
        account?.run {
            if (sbpayAccountBannerEnabled()) {
                // The banner needs both the banner switch on and setting 13 not DISABLED; a
                // missing setting gives a null mode and so allows it.
                if (settings?.getSetting(13)?.mode != AccountSettings.Mode.DISABLED) {
                    accountSettings.run {
                        add(SimpleImgAndTextRecourseModel(
                            R.drawable.ic_sbpay,
                            R.string.connect_contactless_payment,
                            R.string.download_sbpay_app,
                            ADD_SBPAY,
                            true))
                    }
                }
            }
        }
        if (product.canRename()) {
            accountSettings.add(
                SimpleImgAndTextRecourseModel(
                    R.drawable.ic_product_rename,
                    R.string.product_rename,
                    RENAME
                )
            )
        }

        // The flag is read from preferences keyed by productId, and a missing key counts as
        // hidden. Hidden shows the closed icon with the balance_hide text; otherwise the opened
        // icon with balance_show.
        val isHide = FakturaApp.getPrefs().getBoolean(product.productId, true)

        val balanceImage =
            if (isHide) R.drawable.ic_closed_new else R.drawable.ic_opened_new

        val balanceText =
            if (isHide) R.string.balance_hide else R.string.balance_show

        // The balance toggle only appears when the main sum view holds an amount.
        if (mainSum != null && mainSum.amount != null) {
            accountSettings.add(SimpleImgAndTextRecourseModel(balanceImage, balanceText, 28))
        }

        // Mirrors the check in clickAction id 7: the item only appears when the product allows it,
        // the target is a FinancesFragment, and the app is not Autobank.
        if (product.canChangeVisibility() && targetFragment is FinancesFragment && !FakturaApp.isAutobank()) {
            // Combines product.isHidden with whether this rebuild follows a visibility change,
            // then picks the show or hide icon and text from the result.
            val isHidden = getProductHiddenState(product.isHidden, isPressChangeVisibility)
            val image =
                if (isHidden) R.drawable.ic_show_product_programly else R.drawable.ic_hide_product_programly
            val text =
                if (isHidden) R.string.product_in_list_show else R.string.product_in_list_hide
            accountSettings.add(SimpleImgAndTextRecourseModel(image, text, 7))
        }

        account?.let {
            if (it.isCloseEnabled()) {
                accountSettings.add(
                    SimpleImgAndTextRecourseModel(
                        R.drawable.ic_block_new,
                        R.string.lock_account, CLOSE
                    )
                )
            }
        }

        productDetailViewModelGoogle.setSettingsList(accountSettings)
    }

    override fun getPayProduct(): PayProduct? {
        return account
    }

    /**
     * Hides the progress shown in clickAction id 7. On success the settings list is rebuilt with
     * true so the toggle item reflects the change; on failure a warning is shown and the list
     * stays as it was.
     */
    override fun productVisibilityChanged(isSuccess: Boolean) {
        viewState?.progressHide()

        if (isSuccess) {
            createAccountSettings(true)
        } else {
            showWarningDialog(R.string.error_try_again_later)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(account: Account, target: Fragment?): AccountDetailFragment {
            // Stores the account through the base class arguments and sets the target with request
            // code 42. The target may be null.
            val accountDetailFragment = AccountDetailFragment()
            accountDetailFragment.arguments = ProductDetailFragment.getProductArguments(account)
            accountDetailFragment.setTargetFragment(target, 42)
            return accountDetailFragment
        }

        @JvmStatic
        fun newInstance(
            account: Account,
            target: Fragment?,
            isWithoutBackStack: Boolean
        ): AccountDetailFragment {
            val fragment =
                newInstance(account, target)
            // Adds the without_backstack flag to the bundle the first overload created, then
            // assigns that bundle back.
            val extra = fragment.arguments
            extra?.putBoolean("without_backstack", isWithoutBackStack)
            fragment.arguments = extra
            return fragment
        }

        @JvmStatic
        fun getAccount(arguments: Bundle): Account {
            // Reads back the account stored by newInstance; the cast throws if the key holds no
            // Account.
            return arguments.get(ProductDetailFragment.PRODUCT_INFO_KEY) as Account
        }
    }
}
