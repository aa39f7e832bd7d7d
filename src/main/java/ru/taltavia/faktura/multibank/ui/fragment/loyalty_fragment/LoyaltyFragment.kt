/*
 * Shows a card's loyalty bonuses. The fragment keeps the card and an optional bonus total in its
 * arguments and hands them to LoyaltyViewModel, then asks the view model for actions and
 * categories. A progress view stays up until the view model's progress LiveData reports false.
 * initUi then chooses between a tabbed layout and a single history page, builds the ViewPager,
 * loads the icons and fills in the bonus amounts. The same view model instance is also passed to
 * the pager adapter.
 */
package ru.taltavia.faktura.multibank.ui.fragment.loyalty_fragment

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.databinding.FragmentLoyaltyBinding
import ru.taltavia.faktura.multibank.model.Account
import ru.taltavia.faktura.multibank.model.BonusTotal
import ru.taltavia.faktura.multibank.model.Card
import ru.taltavia.faktura.multibank.model.DepositContractAccount
import ru.taltavia.faktura.multibank.ui.adapter.ViewPagerLoyaltyAdapter
import ru.taltavia.faktura.multibank.ui.fragment.BaseFragment
import ru.taltavia.faktura.multibank.util.autoCleared
import ru.taltavia.faktura.multibank.util.analytics.Analytics
import ru.taltavia.faktura.multibank.util.image.ImageWorker

class LoyaltyFragment() : BaseFragment() {

    /**
     * Stores both values in the arguments bundle so the no-argument constructor can recreate the
     * fragment; the getters below read the bundle again on every access.
     */
    constructor(card: Card, bonusTotal: BonusTotal?) : this() {
        arguments = bundleOf(CARD_KEY to card, BONUS_TOTAL_KEY to bonusTotal)
    }

    /**
     * Throws if there are no arguments (requireArguments) or if CARD_KEY is absent (the non-null
     * assertion).
     */
    val card: Card
        get() = requireArguments().getParcelable(CARD_KEY)!!
    val bonusTotal: BonusTotal?
        get() = requireArguments().getParcelable(BONUS_TOTAL_KEY)

    private lateinit var binding: FragmentLoyaltyBinding
    private var loyaltyImageWorker: ImageWorker? = null

    private val viewModel by viewModels<LoyaltyViewModel>()
    private var pagerAdapter: ViewPagerLoyaltyAdapter by autoCleared()
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Pushes the arguments' card and bonus total into the view model. onCreateView repeats
        // this with the same values.
        viewModel.setData(card, bonusTotal)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is inflated only once, so a later onCreateView, for example when the view is
        // recreated from the back stack, returns the same root view.
        if (!this::binding.isInitialized) {
            binding = FragmentLoyaltyBinding.inflate(inflater, container, false)
        }
        viewModel.setData(card, bonusTotal)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showProgress(true)
        initObservers()
        viewModel.getActions()
        viewModel.getCategoriesAndInfo()
    }

    private fun initObservers() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // registered again in each onViewCreated. Every false value runs initUi again and rebuilds
        // the pager.
        viewModel.mainLayoutProgressLiveData.observe(viewLifecycleOwner) { inProgress ->
            showProgress(inProgress)
            if (!inProgress) {
                initUi()
            }
        }
    }

    private fun showProgress(show: Boolean) {
        binding.frame.findViewById<RelativeLayout>(R.id.progress).visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun initUi() {
        // Tabs are shown when there are active categories, otherwise only if the info page is available
        val showTabs = (viewModel.isLoyaltyCategoriesInitialized && !viewModel.loyaltyCategories.activeCategories.isNullOrEmpty())
            .takeIf { it } ?: viewModel.loyaltySettings?.isAvailablePageInfo
        // With tabs, titles come from the loyalty_detail array. Otherwise the single history title
        // gives the adapter a page count of 1.
        val titles = if (showTabs == true) {
            showTabLayout()
            showDivider()
            resources.getStringArray(R.array.loyalty_detail)
        } else {
            showHistory()
            resources.getString(R.string.navigation_history).let {
                arrayOf(it)
            }
        }
        createViewPager(viewModel.account, titles, null, viewModel.card, showTabs == true)
        binding.bonusImage.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        binding.bonusImage.tag = LOYALTY_FRAGMENT_CAN_SPEND_TAG
        // The worker returned by the first load is kept and passed into the second load, whose
        // return value is discarded.
        loyaltyImageWorker = ImageWorker.loadLoyaltyIcon(loyaltyImageWorker, viewModel.loyaltySettings?.listIcon, binding.bonusImage)
        binding.accumulatedBonusImage.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        binding.accumulatedBonusImage.tag = LOYALTY_FRAGMENT_TAG
        ImageWorker.loadLoyaltyIcon(loyaltyImageWorker, viewModel.loyaltySettings?.listIcon, binding.accumulatedBonusImage)
        binding.accumulatedBonusAmount.setSum(viewModel.bonusTotal?.amount, null)
        binding.shoppingBonusAmount.setSumOnWhiteBackground(viewModel.bonusTotal?.availableAmount, null)
        // Shows canSpendGroup for any amount of 0.0 or more, for example 0.0 shows it and -1.0
        // hides it. A null amount leaves the layout's own visibility unchanged.
        viewModel.bonusTotal?.availableAmount?.let {
            binding.canSpendGroup.isVisible = it >= 0.0
        }
        // This group is only ever made visible, when the amount is above zero. An amount of 0.0 or
        // null leaves it as the layout set it.
        viewModel.bonusTotal?.amount?.takeIf { it > 0.0 }?.let {
            binding.accumulatedBonusGroup.isVisible = true
        }
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    private fun showDivider() {
        binding.productDetailTabLayoutDivider.visibility = View.VISIBLE
    }

    private fun showHistory() {
        binding.fragmentLoyaltyHistoryTitle.visibility = View.VISIBLE
    }

    private fun showTabLayout() {
        binding.tabLayout.visibility = View.VISIBLE
    }

    fun createViewPager(
        account: Account?,
        arrayStringTitles: Array<String>,
        depositContractAccount: DepositContractAccount?,
        card: Card,
        bonusVisibility: Boolean,
    ) {
        // The page count equals the number of titles, so the pager and the tab labels line up.
        pagerAdapter = ViewPagerLoyaltyAdapter(
            account,
            card,
            viewModel,
            this,
            arrayStringTitles.size,
            bonusVisibility,
        )
        binding.viewPager.adapter = pagerAdapter
        // Only positions 0 and 1 get a title. Any other page keeps an empty tab label.
        // The mediator of an earlier build is detached, so only the new one follows the pager.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = arrayStringTitles[position]
                }
                1 -> {
                    tab.text = arrayStringTitles[position]
                }
            }
        }.also { it.attach() }
    }

    override fun onScreenView() {
        // Reports the screen name to analytics with no extra parameters.
        Analytics.onScreenView("screen_card", null)
    }

    companion object {
        const val MW_CODE = "DOG_CRLIMIT"
        const val TRANSFER_BONUSES = 1
        const val BONUS_CATEGORIES = 2
        const val INFO_DOCUMENT = 3
        /**
         * Bundle keys read by the card and bonusTotal getters and written by the secondary
         * constructor.
         */
        private const val CARD_KEY = "CARD_KEY"
        private const val BONUS_TOTAL_KEY = "bonus_total_key"
        private const val LOYALTY_ID = "LOYALTY_ID"
        val PRODUCT_KEY = "product_info_key"
        val CARD_INFO_KEY = "card_info_key"
        const val LOYALTY_FRAGMENT_TAG = "loyalty_fragment_tag"
        const val LOYALTY_FRAGMENT_CAN_SPEND_TAG = "loyalty_fragment_can_spend_tag"
    }
}
