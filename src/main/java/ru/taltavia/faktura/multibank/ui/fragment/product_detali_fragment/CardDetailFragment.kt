/*
 * Shows one card of an account: its balance, bonus block, status, loan and grace-period details,
 * and two action grids (operations and settings) that are handed to shared view models and
 * dispatched through clickAction by integer id. The account travels in the fragment arguments, and
 * the card is found inside it by its aux info code. updateArgumentObjects swaps both in when a
 * refresh result arrives, either from onViewCreated or a swipe through RefreshLoanInfoRequest and
 * RefreshInfoListener. Wallet state from AndroidPayApi and SamsungPayApi is read on resume, after
 * provisioning and on local broadcasts, and each such update rebuilds the settings grid and the
 * icon layout. onCreateView must run before onViewCreated, which reads the account, card and views
 * set up there.
 */
package ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

import org.koin.java.standalone.KoinJavaComponent

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.api.datadroid.RequestManager
import ru.taltavia.faktura.multibank.api.datadroid.listener.EmptyOverContentRequestListener
import ru.taltavia.faktura.multibank.api.datadroid.listener.NotVisibleRequestListener
import ru.taltavia.faktura.multibank.api.datadroid.listener.OverContentRequestListener
import ru.taltavia.faktura.multibank.api.datadroid.request.GetAndroidOpcRequest
import ru.taltavia.faktura.multibank.api.datadroid.request.GetAndroidPayCardTokensRequest
import ru.taltavia.faktura.multibank.api.datadroid.request.GetFreeDocTypesRequest
import ru.taltavia.faktura.multibank.api.datadroid.request.GetOnlineCashbackLinkRequest
import ru.taltavia.faktura.multibank.api.datadroid.request.GetPersonalLoyaltyCabinetInfoRequest
import ru.taltavia.faktura.multibank.api.datadroid.request.GetSamsungOpcRequest
import ru.taltavia.faktura.multibank.api.datadroid.request.RefreshLoanInfoRequest
import ru.taltavia.faktura.multibank.api.datadroid.request.ResendingDigitalCardAttributesRequest
import ru.taltavia.faktura.multibank.api.datadroid.request.ResendingVCardAttributesRequest
import ru.taltavia.faktura.multibank.api.tapandpay.AndroidPayApi
import ru.taltavia.faktura.multibank.api.tapandpay.SamsungPayApi
import ru.taltavia.faktura.multibank.datamanager.BanksHelper
import ru.taltavia.faktura.multibank.datamanager.Session
import ru.taltavia.faktura.multibank.model.Account
import ru.taltavia.faktura.multibank.model.AccountCode
import ru.taltavia.faktura.multibank.model.AccountSettings
import ru.taltavia.faktura.multibank.model.BonusTotal
import ru.taltavia.faktura.multibank.model.Card
import ru.taltavia.faktura.multibank.model.Currency
import ru.taltavia.faktura.multibank.model.LoyaltySettings
import ru.taltavia.faktura.multibank.model.PayProduct
import ru.taltavia.faktura.multibank.model.Product
import ru.taltavia.faktura.multibank.model.SimpleImgAndTextRecourseModel
import ru.taltavia.faktura.multibank.ui.FragmentHelper
import ru.taltavia.faktura.multibank.ui.activity.BaseActivity
import ru.taltavia.faktura.multibank.ui.adapter.ActionListener
import ru.taltavia.faktura.multibank.ui.adapter.CurrenciesAdapter
import ru.taltavia.faktura.multibank.ui.dialog.ReplenishCardModeDialog
import ru.taltavia.faktura.multibank.ui.dialog.SimpleDialogFragment
import ru.taltavia.faktura.multibank.ui.fragment.AccountCloseFragment
import ru.taltavia.faktura.multibank.ui.fragment.AccountPropsFragment
import ru.taltavia.faktura.multibank.ui.fragment.AdmitadCashbackFragment
import ru.taltavia.faktura.multibank.ui.fragment.C2cFragment
import ru.taltavia.faktura.multibank.ui.fragment.CardChangePinFragment
import ru.taltavia.faktura.multibank.ui.fragment.CardChangeStateFragment
import ru.taltavia.faktura.multibank.ui.fragment.CardLimitsFragment
import ru.taltavia.faktura.multibank.ui.fragment.CardReissueFragment
import ru.taltavia.faktura.multibank.ui.fragment.CashWithdrawalByQrCodeFragment
import ru.taltavia.faktura.multibank.ui.fragment.DataDroidFragment
import ru.taltavia.faktura.multibank.ui.fragment.FinancesFragment
import ru.taltavia.faktura.multibank.ui.fragment.FreeDocTypesFragment
import ru.taltavia.faktura.multibank.ui.fragment.LoanPropsFragment
import ru.taltavia.faktura.multibank.ui.fragment.LoanScheduleFragment
import ru.taltavia.faktura.multibank.ui.fragment.SbpayDownloadFragment
import ru.taltavia.faktura.multibank.ui.fragment.TransferInnerFragment
import ru.taltavia.faktura.multibank.ui.fragment.card_detail_fragment.CardInfoFragment
import ru.taltavia.faktura.multibank.ui.fragment.card_detail_fragment.ICardDetailViewModel
import ru.taltavia.faktura.multibank.ui.fragment.card_detail_fragment.LoanInfoFragment
import ru.taltavia.faktura.multibank.ui.fragment.loyalty_fragment.LoyaltyFragment
import ru.taltavia.faktura.multibank.ui.fragment.onboarding.OnBoardingDialog
import ru.taltavia.faktura.multibank.ui.fragment.payments_with_templates.PaymentsWithTemplatesFragment
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.sms_informing.SmsInformingFragment
import ru.taltavia.faktura.multibank.ui.fragment.transfer_by_phone.TransferByPhoneSettingsFragment
import ru.taltavia.faktura.multibank.ui.fragment.webwiew_fragment.WebViewFragment
import ru.taltavia.faktura.multibank.ui.fragment.webwiew_fragment.personal_cabinet_loyalty.PersonalCabinetLoyaltyWebViewFragment
import ru.taltavia.faktura.multibank.ui.view.ProgressDialogViewState
import ru.taltavia.faktura.multibank.ui.view.SumTextView
import ru.taltavia.faktura.multibank.ui.view.ViewStateInterface
import ru.taltavia.faktura.multibank.util.ActionUtils
import ru.taltavia.faktura.multibank.util.FakturaApp
import ru.taltavia.faktura.multibank.util.TimeUtils
import ru.taltavia.faktura.multibank.util.UiUtils
import ru.taltavia.faktura.multibank.util.filterCodes
import ru.taltavia.faktura.multibank.util.analytics.Analytics
import ru.taltavia.faktura.multibank.util.image.ImageWorker
import ru.taltavia.faktura.network.request.Request

class CardDetailFragment : ProductDetailFragment(),
        SwipeRefreshLayout.OnRefreshListener,
        AndroidPayApi.Host,
        SamsungPayApi.Host,
        CurrenciesAdapter.ClickListener,
        ActionListener,
        ProductVisibilityDetail {
    /**
     * Read from the arguments in onCreateView and replaced by RefreshInfoListener; while null,
     * nearly every check below evaluates to false and the matching block or action is left out.
     */
    private var account: Account? = null
    /**
     * Looked up inside account by aux info code, and every later lookup reuses the old card's
     * code, so that code is what keeps the screen on the same card across refreshes.
     */
    private var card: Card? = null
    /**
     * Set only by GetOnlineCashbackLinkListener when the server returns a non-empty link; action
     * 32 opens it in a WebViewFragment.
     */
    private var cashBackUrl: String? = null
    /**
     * Registered in onViewCreated and unregistered in onDestroy; each broadcast it receives
     * reloads wallet tokens through onDataChanged.
     */
    private var tokenReceiver: BroadcastReceiver? = null
    /**
     * Milliseconds of the last ADD_GOOGLE_PAY tap; the analytics builders report the seconds
     * elapsed since then.
     */
    private var timeStart: Long? = null
    /**
     * Created at the start of onCreateView and returned by getViewState, so progressShow and
     * progressHide calls in this class go to this dialog.
     */
    private var dialogViewState: ProgressDialogViewState? = null
    private var logo: ImageView? = null
    private var logoCardType: ImageView? = null
    private var logoCardTypeSecond: ImageView? = null
    private var swipeLayout: SwipeRefreshLayout? = null

    /**
     * Resolved through Koin when the fragment is constructed; it holds the card, bonus balance and
     * bonus total as observable data, and the product info that hasAnotherAccountWithCanPay scans.
     */
    private val cardDetailViewModel: ICardDetailViewModel = KoinJavaComponent.get(ICardDetailViewModel::class.java)

    private var statusText: TextView? = null
    private var statusImage: ImageView? = null
    /**
     * Last value emitted by bonusBalanceData; while it is null the bonus block is shown only if
     * the card can still choose bonus categories.
     */
    private var bonusAmount: Double? = null
    /**
     * Recomputed on every createCardMaps call from the selected bank id.
     */
    private var loyaltySettings: LoyaltySettings? = null
    /**
     * Handed back into loadLoyaltyIcon on each balance redraw, so a later load is given the
     * previous worker.
     */
    private var loyaltyImageWorker: ImageWorker? = null
    /**
     * Starts from the arguments and is then kept current by the bonusTotalData observer; it is
     * passed to LoyaltyFragment when the bonus screen opens.
     */
    private var bonusTotal: BonusTotal? = null
    /**
     * Root of the card-face views; most lookups go through it, so it must be set before
     * updateCardBalance, showVirtualPan or the wallet icon helpers run.
     */
    private var frame: View? = null

    /**
     * Returns 0 when no account has been read yet.
     */
    val accountId: Long
        get() = account?.id ?: 0

    override fun getViewState(): ViewStateInterface? {
        return dialogViewState
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only an account whose permissions allow a loan-info update is refreshed automatically
        // here; for the others swipe-to-refresh is switched off, so the gesture can never reach
        // onRefresh.
        val permissions = account?.permissions
        val canUpdateLoanInfo = permissions?.isCanUpdateLoanInfo == true
        if (canUpdateLoanInfo) {
            onRefresh()
            // Sets the flag again after the layout pass so the spinner stays visible for the
            // request onRefresh has just sent.
            swipeLayout?.post { swipeLayout?.isRefreshing = true }
        } else {
            swipeLayout?.isEnabled = false
        }

        // Broadcast Receiver Code Start
        // The receiver of an earlier view of this fragment is replaced, not kept alongside.
        tokenReceiver?.let { LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(it) }
        // Every broadcast matching the filter built by ActionUtils.createIntentFilter reaches
        // AndroidTokenReceiver, which calls onDataChanged.
        tokenReceiver = AndroidTokenReceiver()
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
                tokenReceiver as AndroidTokenReceiver,
                ActionUtils.createIntentFilter("tpchcal")
        )
        // These two run here and not in onCreateView because they find their views through the
        // fragment's view, which is only set after onCreateView returns.
        createSubTitleMw()
        setGracePeriodBlock()
        // Asked only for cards flagged for online cashback; a non-empty link in the result
        // rebuilds the operations grid with an entry for it.
        if (card?.isAvailableOnlineCashback == true) {
            sendRequest(GetOnlineCashbackLinkRequest(card?.productId).addListener(GetOnlineCashbackLinkListener(this)))
        }
        // The shared transition counter goes up only when the account holds more than one card; a
        // null list counts as zero cards.
        if ((getAllCardInAccount(account, null)?.size ?: 0) > 1) productDetaliViewModel.incrementTransitionCount()
    }

    override fun onResume() {
        super.onResume()
        // While a refresh is running the icons are left alone, because updateArgumentObjects
        // redraws both wallet icon sets when a successful refresh result arrives.
        if (swipeLayout != null && !swipeLayout!!.isRefreshing) {
            updateAndroidPayIcons()
            updateSamsungPayIcons()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Created before anything else so getViewState returns a dialog for every later call.
        dialogViewState = ProgressDialogViewState(activity)
        val args = arguments
        // Account and card are read before super.onCreateView so everything after this line sees
        // them; if the account no longer contains a card with the stored aux info code, card is
        // null.
        account = args?.getParcelable(PRODUCT_INFO_KEY)
        card = account?.getCardByAuxInfo(args?.getString(CARD_INFO_KEY))
        // The superclass must return a view here, and the lookups below with !! also require the
        // layout to contain frame, logo, pan, owner and expiry views.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        frame = view.findViewById(R.id.frame)

        // The helper wires this fragment as the refresh listener, so a swipe calls onRefresh.
        swipeLayout = UiUtils.settingSwipeRefreshLayout(view, R.id.container, this)

        logo = view.findViewById(ru.taltavia.faktura.rostfinance.R.id.logo)
        logoCardType = view.findViewById(ru.taltavia.faktura.rostfinance.R.id.logo_card_type)
        logoCardTypeSecond = view.findViewById(R.id.logo1)
        statusText = view.findViewById(R.id.status_card_text)
        statusImage = view.findViewById(R.id.status_card_image)
        card?.type?.let {
            logo!!.setImageResource(it.icon)
        }
        frame?.findViewById<TextView>(R.id.pan)!!.text = card?.last4Pan
        frame?.findViewById<TextView>(R.id.owner)!!.text = card?.cardHolderName

        // Digital and virtual cards both get the first-four-digits layout from showVirtualPan.
        if (card?.isDigitalCard == true) {
            showVirtualPan()
        } else if (card?.isVirtual == true) {
            showVirtualPan()
        }

        // Seeds the view model; each bonus balance emission then stores the amount, redraws the
        // balance block and calls onRefresh, which sends nothing unless the account may update
        // loan info.
        card?.let { cardDetailViewModel.updateCard(it) }
        card?.actualBonusBalance?.let { cardDetailViewModel.updateBonusBalance(it) }
        cardDetailViewModel.bonusBalanceData().observe(viewLifecycleOwner) {
            bonusAmount = it
            updateCardBalance()
            onRefresh()
        }

        // requireArguments means the fragment must have been built with arguments, as newInstance
        // does; the stored total itself may be null.
        bonusTotal = requireArguments().getParcelable(BONUS_TOTAL_KEY)
        bonusTotal?.let { cardDetailViewModel.updateBonusTotal(it) }

        cardDetailViewModel.bonusTotalData().observe(viewLifecycleOwner) { bonusTotal = it }
        // The view pager gets the card_details titles and this fragment as its listener.
        createViewPager(frame, account, this, resources.getStringArray(R.array.card_details), null, card)
        updateCardBalance()
        // First build of both grids: no cashback link yet, and no pending visibility change.
        createCardMaps(false)
        createCardSettings(false)
        setImageProduct()
        (activity as BaseActivity).toolbar.setBackgroundColor(resources.getColor(R.color.toolbar_bg))
        frame?.findViewById<TextView>(R.id.fragmentCardDetailExpireDateForCard)!!.text = card?.expireDateForCard
        title.text = card?.detailName
        showAnotherCardInAccount(view, account, card)
        // The currency switcher appears only when the card limit has at least one amount; for
        // example two amounts give a count of 2 and show the list, while a null amounts list gives
        // 0 and nothing is shown.
        var limitCurrencyCount = 0
        card?.limit?.let {
            limitCurrencyCount = it.amounts?.size ?: 0
        }
        if (limitCurrencyCount > 0) {
            showMultiCurrencies(view, card?.limit?.getCurrencyList(card), this)
        }
        val cardLoan = card?.account?.loan
        // The loan of the card's account may be null; showLoanBlock receives it as is.
        showLoanBlock(view, cardLoan)

        // Цели для переноса
        logo?.let { it.transitionName = it.id.toString() + productDetaliViewModel.transitionNamePostfix }
        logoCardType?.let { it.transitionName = it.id.toString() + productDetaliViewModel.transitionNamePostfix }
        return view
    }

    override fun onDestroy() {
        // The spinner is stopped before the superclass tears down; the receiver is unregistered
        // afterwards from the same LocalBroadcastManager it was registered with.
        swipeLayout?.isRefreshing = false
        super.onDestroy()
        if (tokenReceiver != null) LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(tokenReceiver!!)
    }

    private fun updateCardBalance() {
        // Main sum is the card total in the card currency; onCurrencyClick can later replace it
        // with a limit amount in another currency.
        val amount = card?.totalSum
        setMainSum(amount, card?.currency)

        val bonusView = frame?.findViewById<View>(R.id.block_bonus)
        val settings = card?.getLoyaltySettings(BanksHelper.getSelectedBankId())
        // Block shows when the bank has loyalty settings for this card and either a balance is
        // known or canChooseBonusCategories is not false; for example settings present,
        // bonusAmount null and canChooseBonusCategories false hides it, while a null answer from a
        // missing card counts as allowed.
        if (settings != null && (bonusAmount != null || card?.canChooseBonusCategories() != false)) {
            bonusView?.visibility = View.VISIBLE
            // Two click targets: bonus_view goes through clickAction(BONUS), which opens loyalty
            // only for a card with a loyaltyId, while the whole block uses this fragment's own
            // click handling.
            frame?.findViewById<View>(R.id.bonus_view)?.setOnClickListener { clickAction(BONUS) }
            bonusView?.setOnClickListener(this)

            val bonusAmountView = bonusView?.findViewById<SumTextView>(ru.taltavia.faktura.rostfinance.R.id.bonus_amount)
            // A card that can still pick categories but has an empty bonus balance shows the
            // activate-category text instead of a sum and skips the icon load; the status row is
            // still updated before returning.
            if (card?.canChooseBonusCategories() == true && card?.emptyBonusBalance() == true) {
                bonusAmountView?.setText(R.string.activate_category)
                updateStatusView()
                return
            }
            bonusAmountView?.setSum(bonusAmount, null)

            val bonusImage = bonusView?.findViewById<ImageView>(ru.taltavia.faktura.rostfinance.R.id.bonus_image)
            // The loyalty icon is tinted white.
            bonusImage?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            // The returned worker is kept so the next redraw passes it back to loadLoyaltyIcon.
            loyaltyImageWorker = ImageWorker.loadLoyaltyIcon(loyaltyImageWorker, settings.listIcon, bonusImage)
        } else {
            bonusView?.visibility = View.GONE
        }

        // Both exits of this method end with a status update, so the status row follows every
        // balance redraw.
        updateStatusView()
    }

    fun updateStatusView() {
        val status = card?.getStatus()
        // No card or a card in WORK status shows no status row; any other status gets its own
        // color, hint text and icon.
        if (status == null || status == Card.Status.WORK) {
            statusText?.setVisibility(View.GONE)
            statusImage?.setVisibility(View.GONE)
            return
        }
        statusText?.setTextColor(ContextCompat.getColor(requireContext(), status.colorDetail))
        statusText?.setText(status.getHintExtra())
        statusImage?.setImageResource(status.icon)
        statusText?.setVisibility(View.VISIBLE)
        statusImage?.setVisibility(View.VISIBLE)
    }

    override fun onRefresh() {
        val permissions = account?.permissions
        val canUpdateLoanInfo = permissions?.isCanUpdateLoanInfo == true
        // Only accounts allowed to update loan info send anything; for the others a refresh call
        // leaves the screen unchanged.
        if (canUpdateLoanInfo) {
            val acc = account
            if (acc != null) {
                // The flag is set only if the layout exists and is not already spinning, so
                // repeated calls do not touch a running spinner.
                if (swipeLayout != null && !swipeLayout!!.isRefreshing) {
                    swipeLayout?.isRefreshing = true
                }
                // loan comes from the superclass and is replaced in updateArgumentObjects; a null
                // loan sends a null id. The result is handled by RefreshInfoListener.
                requestManager.execute(RefreshLoanInfoRequest(acc.id, loan?.id).addListener(RefreshInfoListener()))
            }
        }
    }

    override fun canActionWithProduct(): Boolean {
        // Both the bank-level flag and account setting 2 for this card's aux info code must hold;
        // a missing bank settings object or a missing setting counts as false.
        val isAllowTransferToMyAcc = BanksHelper.getSelectedBankSettings()?.isShowTransfersToMyAcc ?: false
        val hasMyAccTransfer =
                (account?.settings?.getSetting(2)
                        ?.isAvailableForCardOrAccount(card?.auxInfoCode) ?: false)
        return isAllowTransferToMyAcc && hasMyAccTransfer
    }

    private fun createCardMaps(needShowCashBackLink: Boolean) {
        // The grid is rebuilt from scratch and handed over in one setActionsList call, so a later
        // call with needShowCashBackLink true replaces the earlier list instead of adding to it.
        val actions: ArrayList<SimpleImgAndTextRecourseModel> = ArrayList()

        // Replenish needs an active card and at least one route: an inner transfer from another
        // account, or card-to-card transfer.
        if (hasTransferInner() || hasC2cB2PWithoutFrame()) {
            if (card?.isActive == true) {
                actions.add(SimpleImgAndTextRecourseModel(R.drawable.ic_replenish_new, R.string.action_replenish, REPLENISH))
            }
        }

        if (account?.permissions?.isCanPay == true) {
            // Pay needs both the account permission and a card in WORK status.
            if (card?.status == Card.Status.WORK) {
                actions.add(SimpleImgAndTextRecourseModel(R.drawable.ic_transfer_or_pay, R.string.action_pay, PAY_NEW))
            }
        }

        // ***********cash withdrawal by qr code*****************
        val isShowCashWithdrawalByQrCode = BanksHelper.getSelectedBankSettings()?.isCashWithdrawalByQrCode ?: false
        // Cash withdrawal by QR code needs both the bank flag and the card flag.
        if (isShowCashWithdrawalByQrCode) {
            if (card?.isCashWithdrawalByQrCode == true) {
                actions.add(SimpleImgAndTextRecourseModel(R.drawable.ic_cash_new, R.string.withdraw_cash, CASH))
            }
        }
        // *********************************************************************

        if (BanksHelper.getSelectedBankSettings()?.isCanCreateFreeDocsCardAndAccount == true) {
            actions.add(SimpleImgAndTextRecourseModel(R.drawable.ic_product_rename, R.string.submit_application, SUBMIT_APPLICATION))
        }

        loyaltySettings = card?.getLoyaltySettings(BanksHelper.getSelectedBankId())
        if (loyaltySettings != null) {
            // From here on each entry carries a section title from getTitleForActionCard, which is
            // given the list built so far, so moving an add changes what that call sees.
            actions.add(SimpleImgAndTextRecourseModel(
                    R.drawable.ic_bonus_program,
                    R.string.bonus_program,
                    getTitleForActionCard(R.string.bonus_and_points, actions), BONUS_PROGRAM))
        }
        if (card?.isAvailablePersonalLoyaltyCabinet == true) {
            actions.add(SimpleImgAndTextRecourseModel(
                    R.drawable.ic_personal_loyalty_cabinet,
                    R.string.personal_loyalty_cabinet_text,
                    getTitleForActionCard(R.string.bonus_and_points, actions), PERSONAL_LOYALITY))
        }

        if (BanksHelper.getSelectedBankSettings()?.isEnableAdmitadCashBackSettings == true) {
            // Entries 33, 32, 30, 29, 31 and 34 use bare ids that clickAction matches literally;
            // changing one means changing the matching branch there too.
            actions.add(SimpleImgAndTextRecourseModel(
                    R.drawable.ic_cashback,
                    R.string.cashback,
                    getTitleForActionCard(R.string.bonus_and_points, actions), 33))
        }

        if (needShowCashBackLink) {
            actions.add(SimpleImgAndTextRecourseModel(
                    R.drawable.ic_cashback,
                    R.string.online_cashback_link_text,
                    getTitleForActionCard(R.string.bonus_and_points, actions), 32))
        }

        if (BanksHelper.getSelectedBankSettings()?.sweetCardUrl?.isNotEmpty() == true) {
            actions.add(SimpleImgAndTextRecourseModel(
                    R.drawable.ic_special_offers,
                    R.string.special_ofers,
                    getTitleForActionCard(R.string.bonus_and_points, actions), SWEET_URL))
        }

        // The two loan entries appear only when the card's account has a loan with a schedule or
        // an outstanding debt.
        if (card?.account?.loan?.hasSchedule() == true) {
            actions.add(SimpleImgAndTextRecourseModel(
                    R.drawable.ic_schedule,
                    R.string.loans_detail_schedule,
                    getTitleForActionCard(R.string.info, actions), SCHEDULE))
        }
        if (card?.account?.loan?.outstandingDebt != null) {
            actions.add(SimpleImgAndTextRecourseModel(
                    R.drawable.ic_product_info,
                    R.string.loans_info,
                    getTitleForActionCard(R.string.info, actions), 30))
        }
        if (card?.codes?.isNotEmpty() == true) {
            actions.add(SimpleImgAndTextRecourseModel(
                    R.drawable.ic_additional_info,
                    R.string.additional_info,
                    getTitleForActionCard(R.string.info, actions), 29))
        }
        // Service rates appear only when the account codes filtered for this card are not empty.
        if (cardCodes.isNotEmpty()) {
            actions.add(SimpleImgAndTextRecourseModel(
                    R.drawable.ic_service_rates,
                    R.string.service_rates,
                    getTitleForActionCard(R.string.info, actions), 31))
        }
        if (card?.isVirtual == true) actions.add(SimpleImgAndTextRecourseModel(
                R.drawable.ic_card_details,
                R.string.card_details,
                getTitleForActionCard(R.string.info, actions), IS_VIRTUAL))

        if (card?.isDigitalCard == true && card?.isDigitalCardAttributesEnabled == true) {
            actions.add(SimpleImgAndTextRecourseModel(
                    R.drawable.ic_card_details,
                    R.string.card_details,
                    getTitleForActionCard(R.string.info, actions), 34))
        }
        // Account details are added only when isCRD is false; a null account gives null, which
        // does not equal false, so nothing is added.
        if (account?.isCRD() == false) actions.add(SimpleImgAndTextRecourseModel(
                R.drawable.ic_card_details,
                R.string.account_details,
                getTitleForActionCard(R.string.info, actions), IS_CRD))

        if (card?.account?.loan != null) {
            actions.add(SimpleImgAndTextRecourseModel(
                    R.drawable.ic_product_detail_terms,
                    R.string.product_detail_terms,
                    getTitleForActionCard(R.string.info, actions), TERMS))
        }
        // The finished list goes to the shared view model that renders the operations grid.
        productDetailViewModelGoogle.setActionsList(actions)
    }

    private val cardCodes: List<AccountCode>
        get() {
            // Recomputed on every read: the account's codes passed through filterCodes with this
            // card's aux info code; an account without codes gives an empty list.
            val codes: MutableList<AccountCode> = ArrayList()
            val allCodes = card?.account?.codes
            if (allCodes != null) {
                val cardAuxInfoCode = card?.auxInfoCode ?: ""
                codes.addAll(filterCodes(allCodes, cardAuxInfoCode))
            }
            return codes
        }

    /**
     * Карта есть в списке карт для отображения
     */
    private val isCardInfoCodesContainCard: Boolean
        get() {
            // Matches by productId against the cards that account setting 13 lists for the account
            // limits; a missing setting or card list gives false.
            val cards = account?.settings?.getSetting(13)?.getCards(account?.limits)
            if (cards != null) {
                for (c in cards) {
                    if (c.productId == card?.productId) return true
                }
            }
            return false
        }

    private fun createCardSettings(isPressChangeVisibility: Boolean) {
        // Called on the first build, after every wallet status change and after a visibility
        // change; the flag is passed on to getProductHiddenState to pick which visibility entry to
        // show.
        val actions: ArrayList<SimpleImgAndTextRecourseModel> = ArrayList()
        // Null when there is no card or needRequestStatus gives no status; in that case the
        // AndroidPayApi entry is left out of this build.
        val androidPayStatus = card?.let { AndroidPayApi.needRequestStatus(it) }

        // СБПэй
        val isEnabledSpbAction = account?.sbpayAccountBannerEnabled() ?: false
        if (isEnabledSpbAction) {
            // The SBPay entry needs the account banner flag, setting 13 in WITH_CARDS mode and
            // this card among that setting's cards.
            val hasSpbAction = card?.account?.settings?.getSetting(13)?.mode == AccountSettings.Mode.WITH_CARDS
                    && isCardInfoCodesContainCard
            if (hasSpbAction) {
                actions.add(SimpleImgAndTextRecourseModel(
                        R.drawable.ic_sbpay,
                        R.string.connect_contactless_payment,
                        R.string.download_sbpay_app,
                        ADD_SBPAY, true
                ))
            }
        }

        // AppGallery builds never offer either wallet; otherwise the AndroidPayApi entry needs a
        // status that canTokenize accepts.
        if (!FakturaApp.isAppGallery && androidPayStatus != null && AndroidPayApi.canTokenize(androidPayStatus)) {
            actions.add(SimpleImgAndTextRecourseModel(R.drawable.ic_google_pay_white, R.string.add_google_pay_card, ADD_GOOGLE_PAY))
        }

        val currentCard = card
        if (currentCard != null && !FakturaApp.isAppGallery && SamsungPayApi.canTokenizeOrActivate(currentCard)) {
            actions.add(SimpleImgAndTextRecourseModel(R.drawable.samsung_pay_black, R.string.add_samsung_pay_card, ADD_SAMSUNG_PAY))
        }

        if (card?.isSetVisaAlias == true) {
            actions.add(SimpleImgAndTextRecourseModel(R.drawable.ic_replenish_new, R.string.set_up_transfers, 35))
        }

        // Text follows the stronger flag: a card with isShowLimitsAndTransScheme gets the limits
        // title, a card with only isShowTransSchemes gets the settings title; both open NEW_LIMIT.
        if (card?.isShowLimitsAndTransScheme == true || card?.isShowTransSchemes == true) {
            val textId = if (card?.isShowLimitsAndTransScheme == true) R.string.account_detail_limits else R.string.account_detail_settings
            actions.add(SimpleImgAndTextRecourseModel(R.drawable.ic_limit_new, textId, NEW_LIMIT))
        }

        if (card?.canRename() == true) {
            actions.add(SimpleImgAndTextRecourseModel(R.drawable.ic_product_rename, R.string.product_rename, RENAME))
        }

        if (card?.isAvailableSmsNotification == true) {
            actions.add(SimpleImgAndTextRecourseModel(R.drawable.ic_sms_information, R.string.sms_notification, 36))
        }

        // The hide-balance preference is keyed by the product id and defaults to true, so a
        // product with no stored value shows the closed icon and the balance_hide text.
        val isHide = FakturaApp.getPrefs().getBoolean(product.productId, true)
        val hideImage = if (isHide) R.drawable.ic_closed_new else R.drawable.ic_opened_new
        val hideText = if (isHide) R.string.balance_hide else R.string.balance_show
        // Entry 28 is offered only while the main sum has an amount to hide.
        if (mainSum?.amount != null) actions.add(SimpleImgAndTextRecourseModel(hideImage, hideText, 28))
        // The visibility entry needs a card that allows it, a FinancesFragment as target fragment
        // and the view model's consent; without that target the entry never appears and
        // clickAction(7) does nothing.
        val isShowHideProduct = card?.canChangeVisibility() == true
                && targetFragment is FinancesFragment
                && cardDetailViewModel.hideFromListVisibility()
        if (isShowHideProduct) {
            val drawableRes: Int
            val nameStringRes: Int
            val cardIsHidden = getProductHiddenState(card?.isHidden == true, isPressChangeVisibility)
            if (cardIsHidden) {
                drawableRes = R.drawable.ic_show_product_programly
                nameStringRes = R.string.product_in_list_show
            } else {
                drawableRes = R.drawable.ic_hide_product_programly
                nameStringRes = R.string.product_in_list_hide
            }
            actions.add(SimpleImgAndTextRecourseModel(drawableRes, nameStringRes, 7))
        }

        if (card?.isChangePinEnabledByRequestOrUrl == true) {
            actions.add(SimpleImgAndTextRecourseModel(R.drawable.ic_pin_change_new, R.string.change_card_pin_short, CHANGE_PIN))
        }

        if (card?.isCardReissueEnabled == true) {
            actions.add(SimpleImgAndTextRecourseModel(R.drawable.ic_reissue_card_new, R.string.card_reissue, REISSUE_ENABLED))
        }

        // Lock and unlock are exclusive; a card that reports both gets only the lock entry.
        if (card?.isCanLock == true) {
            actions.add(SimpleImgAndTextRecourseModel(R.drawable.ic_block_card, R.string.lock_card, LOCK_CARD))
        } else if (card?.isCanUnlock == true) {
            actions.add(SimpleImgAndTextRecourseModel(R.drawable.ic_block_card, R.string.unlock_card, UNLOCK_CARD))
        }

        if (account?.isCloseEnabled == true) {
            actions.add(SimpleImgAndTextRecourseModel(R.drawable.ic_block_new, R.string.lock_account, CLOSE))
        }

        productDetailViewModelGoogle.setSettingsList(actions)
    }

    override fun clickAction(idListener: Int) {
        // Routes every grid id plus the bonus tap; an id with no branch does nothing.
        if (idListener == LOCK_CARD) {
            goToFragment(CardChangeStateFragment.lock())
        } else if (idListener == UNLOCK_CARD) {
            goToFragment(CardChangeStateFragment.unlock())
        } else if (idListener == REISSUE_ENABLED) {
            goToFragment(CardReissueFragment())
        } else if (idListener == CHANGE_PIN) {
            goToFragment(CardChangePinFragment())
        } else if (idListener == IS_VIRTUAL) {
            // The spinner started here is stopped by the listener's removeSwipeRefreshing.
            swipeLayout?.isRefreshing = true
            sendRequest(ResendingVCardAttributesRequest(card?.productId).addListener(ResendingVCardAttributesListener(this)), true)
        } else if (idListener == 34) {
            swipeLayout?.isRefreshing = true
            sendRequest(ResendingDigitalCardAttributesRequest(card?.productId).addListener(ResendingDigitalCardAttributesListener(this)), true)
        } else if (idListener == IS_CRD) {
            goToFragment(AccountPropsFragment())
        } else if (idListener == 35) {
            goToFragment(TransferByPhoneSettingsFragment())
        } else if (idListener == NEW_LIMIT) {
            goToFragment(CardLimitsFragment())
        } else if (idListener == 7) {
            if (targetFragment is FinancesFragment) {
                // Progress stays shown until FinancesFragment reports back through
                // productVisibilityChanged, which hides it.
                getViewState()?.progressShow()
                getProductForChangeVisibility()?.let {
                    (targetFragment as? FinancesFragment)?.changeProductVisibility(it, this)
                }
            }
        } else if (idListener == ADD_GOOGLE_PAY) {
            // Starts the clock the analytics builders measure from.
            timeStart = Calendar.getInstance().timeInMillis
            provisionCardToAndroid()
        } else if (idListener == ADD_SAMSUNG_PAY) {
            // If SamsungPayApi can tokenize this card the wallet info is requested and the method
            // returns; otherwise the user is sent to activate the wallet first.
            if (card != null && SamsungPayApi.canTokenize(card!!)) {
                SamsungPayApi.doWalletInfo(context)
                return
            }
            SamsungPayApi.activateSamsungPay(requireContext())
        } else if (idListener == BONUS) {
            // BONUS opens loyalty only for a card with a loyaltyId, while BONUS_PROGRAM below
            // opens it for any card.
            card?.let { if (it.loyaltyId != null) innerClick(LoyaltyFragment(it, bonusTotal)) }
        } else if (idListener == SWEET_URL) {
            innerClick(WebViewFragment())
        } else if (idListener == CASH) {
            val cashWithdrawalByQrCodeFragment = CashWithdrawalByQrCodeFragment()
            goToFragment(cashWithdrawalByQrCodeFragment)
        } else if (idListener == REPLENISH) {
            // When no replenish route is available the getter gives null and the tap does nothing.
            replenishFragment?.let { innerClick(it) }
        } else if (idListener == PAY_NEW) {
            innerClick(payNewFragment)
        } else if (idListener == PERSONAL_LOYALITY) {
            // The cabinet URL comes back through GetPersonalLoyaltyCabinetInfoListener, which
            // opens it only when non-empty.
            sendRequest(GetPersonalLoyaltyCabinetInfoRequest(card?.productId).addListener(GetPersonalLoyaltyCabinetInfoListener(this)))
        } else if (idListener == BONUS_PROGRAM) {
            card?.let { innerClick(LoyaltyFragment(it, bonusTotal)) }
        } else if (idListener == TERMS) {
            goToFragment(LoanPropsFragment())
        } else if (idListener == SUBMIT_APPLICATION) {
            innerClick(FreeDocTypesFragment.newInstance(GetFreeDocTypesRequest.Type.CARDS_AND_ACCOUNTS))
        } else if (idListener == 36) {
            card?.let { innerClick(SmsInformingFragment.newInstance(it)) }
        } else if (idListener == 29) {
            if (card != null) {
                // The list is pushed into the shared view model before CardInfoFragment opens,
                // with this fragment as its target under request code 44; a card without codes
                // leaves the previous list in place.
                if (card!!.codes != null) productDetailViewModelGoogle.setInfoList(ArrayList<AccountCode>(card!!.codes!!.toList()), card!!.currency)
            }
            val fragment: Fragment = CardInfoFragment.newInstanceWithTitle(getString(R.string.additional_info))
            fragment.setTargetFragment(this, 44)
            goToFragment(fragment)
        } else if (idListener == 31) {
            // Same flow as 29, but with the codes filtered for this card and the service rates
            // title.
            if (card != null) productDetailViewModelGoogle.setInfoList(ArrayList<AccountCode>(cardCodes.toList()), card!!.currency)
            val fragment: Fragment = CardInfoFragment.newInstanceWithTitle(getString(R.string.service_rates))
            fragment.setTargetFragment(this, 44)
            goToFragment(fragment)
        } else if (idListener == 28) {
            // Entry 28 just clicks the hide-balance image of the superclass, so the image must
            // exist whenever the entry is shown.
            imageHideProduct!!.performClick()
        } else if (idListener == SCHEDULE) {
            goToFragment(LoanScheduleFragment())
        } else if (idListener == 30) {
            goToFragment(LoanInfoFragment(account?.loan))
        } else if (idListener == 32) {
            // Opens the link stored by GetOnlineCashbackLinkListener; the entry exists only after
            // that link arrived.
            goToFragment(WebViewFragment.newInstance(cashBackUrl, R.string.online_cashback_link_text, false))
        } else if (idListener == 33) {
            goToFragment(AdmitadCashbackFragment())
        } else if (idListener == ADD_SBPAY) {
            // The event records this class's simple name as the WAY parameter.
            val bundle = Bundle()
            bundle.putString("WAY", this.javaClass.simpleName)
            Analytics.logEvent("click_on_add_sbpay_button_or_banner", bundle)
            innerClick(SbpayDownloadFragment())
        } else if (idListener == CLOSE) {
            goToFragment(AccountCloseFragment())
        } else if (idListener == RENAME) {
            (targetFragment as? FinancesFragment)?.changeProductName(card, null)
        }
    }

    private val replenishFragment: Fragment?
        get() {
            // Both routes open a dialog that lets the user choose, if there is a card; otherwise
            // card-to-card alone gives C2cFragment, and inner transfer alone gives
            // TransferInnerFragment. For example both routes with a null card fall through to
            // C2cFragment.payLoanCard(null), and inner transfer with a null account gives null.
            val replenishFragment: Fragment?
            if (hasTransferInner() && hasC2cB2PWithoutFrame()) {
                card?.let { return ReplenishCardModeDialog.newInstance(it, account, loan) }
            }
            if (hasC2cB2PWithoutFrame()) {
                replenishFragment = C2cFragment.payLoanCard(card)
            } else {
                val currentCard = card
                val currentAccount = account
                replenishFragment = if (currentCard != null && currentAccount != null)
                    TransferInnerFragment.newCardReplenishFragment(currentCard, currentAccount, loan, true)
                else
                    null
            }
            return replenishFragment
        }

    private val payNewFragment: Fragment
        get() {
            val payFragment: Fragment
            // When Currency.isRu accepts the account currency code the products are stored in the
            // shared view model for PaymentsWithTemplatesFragment to pick up; any other currency
            // goes to a currency-exchange transfer with the same products.
            if (Currency.isRu(account?.currency?.code)) {
                productDetaliViewModel.choosenPayProduct.value = payProductsCard
                payFragment = PaymentsWithTemplatesFragment()
            } else {
                payFragment = TransferInnerFragment.newAccountReplenishCurrencyExchangeFragment(payProductsCard, true)
            }
            return payFragment
        }

    private val payProductsCard: ArrayList<PayProduct>
        get() {
            // Account first, then card; either is skipped when null, so the list holds zero to two
            // products.
            val products: ArrayList<PayProduct> = ArrayList()
            account?.let { products.add(it) }
            card?.let { products.add(it) }
            return products
        }

    private fun showVirtualPan() {
        // Shows the start mask and first four PAN digits, then re-anchors the layout so the added
        // row does not overlap the rest.
        frame?.findViewById<View>(R.id.pan_mask_start)?.visibility = View.VISIBLE
        val pan = frame?.findViewById<TextView>(R.id.pan_start)
        pan?.visibility = View.VISIBLE
        pan?.text = card?.first4Pan // first 4 digits

        // установить левый отступ
        val panMask = frame!!.findViewById<ImageView>(R.id.pan_mask)
        var params = panMask.layoutParams as ConstraintLayout.LayoutParams
        // The last-four mask gets a start margin so it sits after the first-four text.
        params.marginStart = resources.getDimension(R.dimen.medium_indent).toInt()
        panMask.layoutParams = params

        // дата окончания получить
        val expireDate = frame!!.findViewById<TextView>(R.id.fragmentCardDetailExpireDateForCard)
        params = expireDate.layoutParams as ConstraintLayout.LayoutParams
        // The expiry date moves under the first-four text and pins to the parent start, dropping
        // its earlier start-to-end anchor.
        pan?.let { params.topToBottom = it.id }
        params.startToEnd = ConstraintLayout.LayoutParams.UNSET
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        expireDate.layoutParams = params

        // The hidden-balance sign and the main sum both move under the expiry date, since it now
        // sits lower.
        params = signHideText.layoutParams as ConstraintLayout.LayoutParams
        params.topToBottom = expireDate.id
        signHideText.layoutParams = params

        params = mainSum.layoutParams as ConstraintLayout.LayoutParams
        params.topToBottom = expireDate.id
        mainSum.layoutParams = params
        // Both wallet icons move under the first-four text; ifSamsungAndGooglePayAdded may
        // re-anchor them again when both are visible.
        val ivSamsung = frame!!.findViewById<ImageView>(R.id.samsung_pay_icon)
        params = ivSamsung.layoutParams as ConstraintLayout.LayoutParams
        pan?.let { params.topToBottom = it.id }
        ivSamsung.layoutParams = params
        val ivAndriod = frame!!.findViewById<ImageView>(R.id.android_pay_icon)
        params = ivAndriod.layoutParams as ConstraintLayout.LayoutParams
        pan?.let { params.topToBottom = it.id }
        ivAndriod.layoutParams = params
    }

    private fun hasAnotherAccountWithCanPay(): Boolean {
        // True when any account in the view model's product info, other than this one, may pay;
        // with no account of our own every paying account counts, and no product info gives false.
        val productInfo = cardDetailViewModel.productInfoValue()
        return productInfo?.accounts?.any { (account == null || account?.id != it.id) && it.permissions.isCanPay }
                ?: false
    }

    /**
     * Card-to-card needs the bank flag and account setting 7 for this card's aux info code; a
     * missing setting counts as false.
     */
    private fun hasC2cB2PWithoutFrame() =
            (BanksHelper.getSelectedBankSettings()?.isAllowCardToCardTransfer ?: false)
                    && (account?.settings?.getSetting(7)
                    ?.isAvailableForCardOrAccount(card?.auxInfoCode) ?: false)

    /**
     * An inner transfer needs another account able to pay and canActionWithProduct.
     */
    private fun hasTransferInner() = hasAnotherAccountWithCanPay() && canActionWithProduct()

    private fun setImageProduct() {
        // Both type logos get the card type icon, and the card image loads into logo with a stub
        // that depends on whether the card is virtual or digital.
        card?.type?.let { logoCardType?.setImageResource(it.icon) }
        card?.type?.let { logoCardTypeSecond?.setImageResource(it.icon) }
        UiUtils.loadCardImage(card, logo, getCardStub(card))
        // The type logo is hidden when FakturaApp.isWildBerries is true.
        logoCardType?.visibility = if (FakturaApp.isWildBerries()) View.GONE else View.VISIBLE
    }

    private fun getCardStub(card: Card?): Int {
        // Virtual and digital cards share one stub image; all other cards use the default stub.
        return if (card?.isVirtual == true || card?.isDigitalCard == true) R.drawable.ic_virtual_stub_detali else R.drawable.ic_stub_card
    }

    override fun getProductForChangeVisibility(): Product? {
        return card
    }

    override fun setTitle() {
        title.text = card?.detailName
    }

    override fun onScreenView() {
        Analytics.onScreenView("screen_card", null)
    }

    fun updateArgumentObjects(account: Account?, updateFromThisPage: Boolean) {
        val activity: FragmentActivity? = activity
        // Ignored when no account arrived or the fragment is no longer attached to an activity.
        if (account != null && activity != null) {
            loan = account.loan
            val oldCard = card
            // The card is found again by the old card's aux info code, so a refreshed account that
            // dropped this card gives null.
            card = account.getCardByAuxInfo(oldCard?.auxInfoCode)
            if (card == null) {
                // If the card is gone the screen is left through the activity's back handling.
                activity.onBackPressed()
            } else {
                // Arguments are rewritten so a recreated fragment restores the newest account and
                // card.
                requireArguments().putParcelable(PRODUCT_INFO_KEY, account)
                requireArguments().putString(CARD_INFO_KEY, card?.auxInfoCode)
                swipeLayout?.isRefreshing = false
                updateCardBalance()
                updateAndroidPayIcons()
                updateSamsungPayIcons()
                activity.invalidateOptionsMenu()

                val financesFragment = FragmentHelper.getFinancesFragment(activity)
                // Only updates started from this screen push the account back to FinancesFragment.
                if (updateFromThisPage && financesFragment != null) {
                    financesFragment.updateAccount(account)
                }
            }
        }
    }

    override fun provisionCardToAndroid() {
        // The result goes to EmptyOverContentRequestListener; nothing is sent when there is no
        // card.
        card?.let { sendRequest(GetAndroidOpcRequest(it).addListener(EmptyOverContentRequestListener(this))) }
    }

    override fun provisionToAndroidSuccess() {
        FakturaApp.crashlytics.log("DROID-10107, CardDetailFragment:503")
        // The icons are first redrawn with Int.MAX_VALUE as status, then onDataChanged reloads the
        // card's tokens.
        updateAndroidPayIcons(Int.MAX_VALUE)
        onDataChanged()
    }

    private fun onDataChanged() {
        swipeLayout?.isRefreshing = true
        // The token request runs synchronously on a new thread and its result is posted back
        // through frame, so card and views are touched only on the UI thread; the spinner stops
        // even if the bundle is null.
        Thread(Runnable {
            card?.let {
                val bundle = RequestManager.from().executeSyncSafe(GetAndroidPayCardTokensRequest(it))
                frame?.post {
                    if (bundle != null) {
                        // Tokens are stored on the card object itself, and the icons are redrawn
                        // from them.
                        it.setAndroidPayTokens(bundle.getStringArrayList("json/getAndroidPayCardTokens"))
                        updateAndroidPayIcons()
                    }
                    swipeLayout?.isRefreshing = false
                }
            }
        }).start()
    }

    private fun updateAndroidPayIcons() {
        // A status available without a request is used right away; otherwise requestTokenStatus
        // runs on a background thread and its result is posted back through frame.
        val statusNeedRequest = card?.let { AndroidPayApi.needRequestStatus(it) }
        if (statusNeedRequest != null) {
            FakturaApp.crashlytics.log("DROID-10107, CardDetailFragment:525")
            updateAndroidPayIcons(statusNeedRequest)
        } else {
            Thread {
                val localTokenStatus = card?.let { AndroidPayApi.requestTokenStatus(it) }
                FakturaApp.crashlytics.log("DROID-10107, CardDetailFragment:530")
                frame?.post {
                    if (localTokenStatus != null) updateAndroidPayIcons(localTokenStatus)
                }
            }.start()
        }
    }

    private fun updateAndroidPayIcons(localTokenStatus: Int) {
        FakturaApp.crashlytics.log("DROID-10107, CardDetailFragment:537, localTokenStatus = " + localTokenStatus)

        // The settings grid is rebuilt first so its wallet entry follows the current card state.
        createCardSettings(false)

        if (frame != null) {
            // The wallet icon is visible only for a tokenized status.
            frame?.findViewById<View>(R.id.android_pay_icon)?.visibility = if (!AndroidPayApi.isTokenized(localTokenStatus)) View.GONE else View.VISIBLE
            if (AndroidPayApi.canTokenize(localTokenStatus)) {
                // A status that still allows tokenizing may show the one-time onboarding dialog.
                showOnBoarding()
            }
            ifSamsungAndGooglePayAdded()
        }
    }

    private fun showOnBoarding() {
        val dialog = OnBoardingDialog.newInstance(
                R.drawable.ic_add_to_wallet,
                R.string.add_to_wallet_title,
                R.string.add_to_wallet_description,
                R.string.add_to_wallet_button_text,
                object : OnBoardingDialog.Callback {
                    override fun clickButton() {
                        clickAction(ADD_GOOGLE_PAY)
                    }
                })

        val fragmentManager = fragmentManager
        val prefs = FakturaApp.getPrefs()
        // The preference is written before the dialog is shown, so it appears at most once per
        // install even if showing fails; its button runs the same ADD_GOOGLE_PAY action as the
        // grid.
        if (fragmentManager != null && !prefs.getBoolean("add_card_on_boarding_already_show_key", false)) {
            prefs.edit().putBoolean("add_card_on_boarding_already_show_key", true).apply()
            dialog.show(fragmentManager, "add_card_on_boarding_already_show_key")
        }
    }

    private fun ifSamsungAndGooglePayAdded() {
        val addedGoogleCard = frame?.findViewById<ImageView>(R.id.android_pay_icon)
        val addedSumsungCard = frame?.findViewById<ImageView>(R.id.samsung_pay_icon)
        val recyclerCurrencies = frame?.findViewById<RecyclerView>(R.id.recycler_currencies)
        // Only when both wallet icons are visible is the row rebuilt: the first icon at the parent
        // start under the PAN, the second to its end, and the currency list under the first icon.
        if (addedGoogleCard != null
                && addedSumsungCard != null
                && addedGoogleCard.visibility == View.VISIBLE
                && addedSumsungCard.visibility == View.VISIBLE) {
            var paramsGoogleIcon = addedGoogleCard.layoutParams as ConstraintLayout.LayoutParams
            paramsGoogleIcon.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            paramsGoogleIcon.marginStart = resources.getDimension(R.dimen.padding_medium).toInt()
            paramsGoogleIcon.topToBottom = R.id.pan
            paramsGoogleIcon.topMargin = resources.getDimension(R.dimen.padding_small).toInt()
            addedGoogleCard.layoutParams = paramsGoogleIcon
            val paramsSamsungICon = addedSumsungCard.layoutParams as ConstraintLayout.LayoutParams
            paramsSamsungICon.startToEnd = R.id.android_pay_icon
            paramsSamsungICon.marginStart = resources.getDimension(R.dimen.medium_indent).toInt()
            paramsSamsungICon.topToBottom = R.id.pan
            paramsSamsungICon.topMargin = resources.getDimension(R.dimen.padding_small).toInt()
            addedSumsungCard.layoutParams = paramsSamsungICon
            // The currencies recycler must exist in frame when both icons are shown.
            paramsGoogleIcon = recyclerCurrencies!!.layoutParams as ConstraintLayout.LayoutParams
            paramsGoogleIcon.topToBottom = R.id.android_pay_icon
            recyclerCurrencies.layoutParams = paramsGoogleIcon
        }
    }

    override fun provisionCardToSamsung(walletId: String, deviceId: String) {
        // Sends the wallet and device ids with the card; nothing is sent without a card.
        card?.let {
            sendRequest(GetSamsungOpcRequest(it, walletId, deviceId).addListener(EmptyOverContentRequestListener(this)))
        }
    }

    override fun provisionToSamsungSuccess() {
        // A successful provisioning shows the icon directly as tokenized.
        updateSamsungPayIcons(true)
    }

    override fun updateSamsungPayIcons() {
        // While SamsungPayApi still needs a status the icon is hidden and the API is initialised
        // with the activity; otherwise the icon follows isTokenized for this card.
        if (SamsungPayApi.needRequestStatus()) {
            updateSamsungPayIcons(false)
            SamsungPayApi.init(activity, null)
        } else {
            card?.let { updateSamsungPayIcons(SamsungPayApi.isTokenized(it)) }
        }
    }

    private fun updateSamsungPayIcons(isTokenized: Boolean) {
        // Rebuilds the settings grid, then shows the icon only when tokenized and re-runs the
        // two-icon layout.
        createCardSettings(false)
        if (frame != null) {
            frame?.findViewById<View>(R.id.samsung_pay_icon)?.visibility = if (!isTokenized) View.GONE else View.VISIBLE
            ifSamsungAndGooglePayAdded()
        }
    }

    override fun productVisibilityChanged(isSuccess: Boolean) {
        // Hides the progress that action 7 showed; success rebuilds the settings with the pressed
        // flag so the visibility entry flips, failure shows a retry warning.
        getViewState()?.progressHide()
        if (isSuccess) {
            createCardSettings(true)
        } else {
            showWarningDialog(R.string.error_try_again_later)
        }
    }

    protected inner class RefreshInfoListener : NotVisibleRequestListener() {
        override fun setBundle(resultData: Bundle) {
            // The refreshed account replaces the current one, and updateArgumentObjects pushes it
            // back to FinancesFragment as well.
            account = resultData.getParcelable("json/refreshLoanInfo")
            updateArgumentObjects(account, true)
        }

        override fun onError(request: Request) {
            // On error only the spinner is stopped; account and card stay as they were.
            swipeLayout?.isRefreshing = false
        }

        override fun getType(): Int {
            return 0
        }
    }

    protected inner class AndroidTokenReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any matching broadcast reloads tokens; the intent contents are not read.
            onDataChanged()
        }
    }

    override fun onCurrencyClick() {
        // The sum shown is the card limit amount for the currency selected in the adapter; a
        // missing adapter passes null currency to the lookup.
        val adapter: CurrenciesAdapter? = recyclerCurrencies.adapter as CurrenciesAdapter?
        val currency = adapter?.current
        val amount = card?.limit?.getAmountFromCurrency(currency, card)
        setMainSum(amount, currency)
    }

    private fun createSubTitleMw() {
        // Runs only for MW sessions; elsewhere the subtitle is left as in the layout.
        if (Session.getInstance().isMW) {
            val hasLoanDetail = card?.account?.loan != null
            val hasCodes = card?.codes != null
            val isContainDogCode = card?.codes?.isNotEmpty() == true
            // Credit when the card's account has a loan or when the card has codes and the account
            // codes contain MW_CODE; for example no loan and no card codes gives a debit subtitle.
            val isMW = hasCodes && isContainDogCode && isContainCode()

            val txt = view?.findViewById<TextView>(R.id.text_sub_name)
            val isDebit = !hasLoanDetail && !isMW
            txt?.setText(if (isDebit) R.string.debit_card else R.string.credit_card)
            // When FakturaApp.isAbsolut is true a credit card hides the subtitle; otherwise it is
            // shown and the title gets a larger top margin to make room.
            if (FakturaApp.isAbsolut() && (hasLoanDetail || isMW)) {
                txt?.visibility = View.GONE
            } else {
                txt?.visibility = View.VISIBLE
                val params = title.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = resources.getDimension(R.dimen.padding_medium).toInt()
                title.layoutParams = params
            }
        }
    }

    private fun isContainCode(): Boolean {
        // Exact match of MW_CODE against the account codes; no account or no codes gives false.
        val codes = account?.codes
        if (codes != null && codes.isNotEmpty()) {
            for (code in codes) {
                if (MW_CODE == code.code) return true
            }
        }
        return false
    }

    fun sendAnalyticsEvent(isSuccess: Boolean, isCanceledUser: Boolean, message: String) {
        // The same result is sent in two shapes, a Bundle and a map, each keyed by the outcome
        // name.
        Analytics.sendAnalyticsEvent(
                "adding_card_to_google_pay",
                createAnalyticsBundle(isSuccess, isCanceledUser, message),
                createAnalyticsMap(isSuccess, isCanceledUser, message)
        )
    }

    private fun createAnalyticsMap(isSuccess: Boolean, isCanceledUser: Boolean, message: String): HashMap<String, Any> {
        val params: HashMap<String, Any> = HashMap()
        // Elapsed seconds from timeStart to now as computed by TimeUtils.differenceSec, next to
        // the host fragment name and the message.
        val timer = TimeUtils.differenceSec(timeStart, Calendar.getInstance().getTimeInMillis())
        params["time_life_sec"] = timer
        val fragmentName = analyticsFragmentName
        params["host_fragment"] = fragmentName
        params["message"] = message
        val buildParams: HashMap<String, Any> = HashMap()
        buildParams[getResultCardAddingToGooglePayEvent(isSuccess, isCanceledUser)] = params
        return buildParams
    }

    private fun createAnalyticsBundle(isSuccess: Boolean, isCanceledUser: Boolean, message: String): Bundle {
        val bundle = Bundle()
        bundle.putString("time_life_sec",
                TimeUtils.differenceSec(timeStart, Calendar.getInstance().getTimeInMillis()))
        bundle.putString("host_fragment", analyticsFragmentName)
        bundle.putString("message", message)
        val addingBundle = Bundle()
        addingBundle.putBundle(getResultCardAddingToGooglePayEvent(isSuccess, isCanceledUser), bundle)
        return addingBundle
    }

    private fun getResultCardAddingToGooglePayEvent(isSuccess: Boolean, isCanceledUser: Boolean): String {
        // Success wins over cancellation: isSuccess true reports SUCCESS whatever isCanceledUser
        // says, and only a failed attempt checks the cancel flag before falling back to ERROR.
        return if (isSuccess) Analytics.ACTION.SUCCESS.name else if (isCanceledUser) Analytics.ACTION.CANCELED_BY_USER.name else Analytics.ACTION.ERROR.name
    }

    private fun setGracePeriodBlock() {
        val payment = card?.account?.loan?.nextPayment
        val date = payment?.gracePeriod
        // The grace block shows only when the loan's next payment has a non-empty grace period;
        // the comment line is filled only when the loan provides one.
        if (payment != null && date != null && date.isNotEmpty()) {
            val block = view?.findViewById<ConstraintLayout>(R.id.constr_grace_period)
            block?.visibility = View.VISIBLE
            val txtData = view?.findViewById<TextView>(R.id.text_date_grace_period)
            txtData?.text = payment.gracePeriod
            val comment = card?.account?.loan?.graceComment
            if (comment != null) {
                val txtComment = view?.findViewById<TextView>(R.id.text_comment_grace_period)
                txtComment?.text = comment
            }
        }
    }

    override fun getPayProduct(): PayProduct? {
        // The card, not the account, is the pay product this screen offers.
        return card
    }

    // online cashback start
    protected class GetOnlineCashbackLinkListener(fragment: CardDetailFragment) : OverContentRequestListener<CardDetailFragment>(fragment) {
        /**
         * An empty or missing link changes nothing; otherwise the URL is stored and the operations
         * grid rebuilt with the cashback link entry.
         */
        override fun setBundle(resultData: Bundle) {
            val cashbackLink = resultData.getString("linkUrl")
            if (cashbackLink != null && cashbackLink.isNotEmpty()) {
                fragment.cashBackUrl = cashbackLink
                fragment.createCardMaps(true)
            }
        }
    }

    // online cashback end
    protected inner class ResendingVCardAttributesListener constructor(fragment: CardDetailFragment) : OverContentRequestListener<CardDetailFragment>(fragment) {
        /**
         * A non-empty URL opens the card details in a web view; otherwise a dialog shows the
         * virtual card props message.
         */
        override fun setBundle(resultData: Bundle) {
            val url = resultData.getString("url")
            if (url != null && url.isNotEmpty()) {
                fragment.innerClick(WebViewFragment.newInstance(url, R.string.card_details, false))
            } else {
                SimpleDialogFragment.createBuilder(this@CardDetailFragment)
                        .setAppTitle()
                        .setMessage(R.string.virtual_card_props)
                        .show()
            }
        }

        /**
         * Stops the spinner that clickAction started for IS_VIRTUAL.
         */
        override fun removeSwipeRefreshing() {
            fragment?.swipeLayout?.isRefreshing = false
        }
    }

    protected class ResendingDigitalCardAttributesListener constructor(fragment: CardDetailFragment) : OverContentRequestListener<CardDetailFragment>(fragment) {
        override fun setBundle(resultData: Bundle) {
        }
    }

    class GetPersonalLoyaltyCabinetInfoListener constructor(fragment: DataDroidFragment) : OverContentRequestListener<DataDroidFragment>(fragment) {
        /**
         * Opens the cabinet in a web view with inner navigation turned on, only when the result
         * holds a non-empty URL.
         */
        override fun setBundle(resultData: Bundle) {
            val url = resultData.getString("url")
            if (url != null && url.isNotEmpty()) {
                val webFragment = PersonalCabinetLoyaltyWebViewFragment.newInstance(url,
                        R.string.personal_loyalty_cabinet_text, false)
                webFragment.setNeedInnerNavigation(true)
                fragment.innerClick(webFragment)
            }
        }
    }

    companion object {
        const val CARD_INFO_KEY = "card_info_key"
        /**
         * Account code that createSubTitleMw looks for through isContainCode.
         */
        const val MW_CODE = "DOG_CRLIMIT"
        private const val BONUS_TOTAL_KEY = "bonus_total_key"
        @JvmStatic
        fun getCard(args: Bundle?): Card? {
            // Rebuilds the card the same way onCreateView does: the account from the arguments and
            // the card inside it by the stored aux info code.
            val account = args?.getParcelable<Account>(ProductDetailFragment.PRODUCT_INFO_KEY)
            return account?.getCardByAuxInfo(args?.getString(CARD_INFO_KEY))
        }

        @JvmStatic
        fun newInstance(card: Card, bonusTotal: BonusTotal?, target: Fragment?): CardDetailFragment {
            val fragment = CardDetailFragment()
            val bundle = Bundle()
            // Only the aux info code and the card's account are stored, not the card itself; the
            // card is found again on creation, and the target fragment is kept under request code
            // 42.
            bundle.putString(CARD_INFO_KEY, card.auxInfoCode)
            bundle.putParcelable(ProductDetailFragment.PRODUCT_INFO_KEY, card.account)
            bundle.putParcelable(BONUS_TOTAL_KEY, bonusTotal)
            fragment.arguments = bundle
            fragment.setTargetFragment(target, 42)
            return fragment
        }

        @JvmStatic
        fun newInstance(card: Card, bonusTotal: BonusTotal?, target: Fragment?, isWithoutBackStack: Boolean): CardDetailFragment {
            val fragment = newInstance(card, bonusTotal, target)
            val args = fragment.requireArguments()
            // Adds the without_backstack flag to the arguments the three-argument factory already
            // built.
            args.putBoolean("without_backstack", isWithoutBackStack)
            fragment.arguments = args
            return fragment
        }
    }
}
