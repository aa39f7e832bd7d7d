/*
 * Fills the main page's product list with a capped number of rows and shows shimmering placeholder
 * rows until real data arrives. setItems pads the incoming list with dummy Card entries, so that
 * fixed leading rows (new-product offer, new-deposit offer, no-products notice) take the first
 * positions while real products keep their own indexes. getItemViewType picks each row's kind from
 * its position and the adapter's flags. onBindViewHolder then fills the row; for product rows it
 * hands off to per-type helpers for cards, loans, deposits and accounts. The shared state is the
 * isStub and isNoFinance flags, the padded list and a companion-level row cap, while a per-product
 * boolean in app preferences decides whether each balance is shown or masked.
 */
package ru.taltavia.faktura.multibank.ui.fragment.main_page_fragment

import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.supercharge.shimmerlayout.ShimmerLayout
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.datamanager.BanksHelper
import ru.taltavia.faktura.multibank.util.setVisibility
import ru.taltavia.faktura.multibank.model.Account
import ru.taltavia.faktura.multibank.model.B2PCard
import ru.taltavia.faktura.multibank.model.Card
import ru.taltavia.faktura.multibank.model.Deposit
import ru.taltavia.faktura.multibank.model.Loan
import ru.taltavia.faktura.multibank.model.NewProductPlaceType
import ru.taltavia.faktura.multibank.model.Product
import ru.taltavia.faktura.multibank.ui.view.HideEmptyImageView
import ru.taltavia.faktura.multibank.ui.view.SumTextView
import ru.taltavia.faktura.multibank.util.FakturaApp
import ru.taltavia.faktura.multibank.util.TimeUtils
import ru.taltavia.faktura.multibank.util.UiUtils
import ru.taltavia.faktura.multibank.util.getStringFromRemote
import ru.taltavia.faktura.multibank.util.image.ImageWorker

/**
 * The host calls setItems once data loads to leave placeholder mode, and reloadData to return to
 * it. Every tap is reported through Callback rather than handled here.
 */
class FinanceAdapter(
    private val callback: Callback,
    private val allowShowProductShowcaseFragment: Boolean,
    private val newProductPlaceType: NewProductPlaceType,
    private val shouldShowNewDeposit: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the worker returned by the last bank-logo load and passes it back in on the next one.
     * One instance is shared by every row.
     */
    private var imageWorker: ImageWorker? = null
    /**
     * True only when the showcase is allowed and the offer belongs inside this list (IN_FINANCE,
     * DEFAULT or UNKNOWN). IN_STORY and UNDER_FINANCE place the offer elsewhere, so no row is
     * reserved for it.
     */
    private val newProductExist = allowShowProductShowcaseFragment &&
            (newProductPlaceType == NewProductPlaceType.IN_FINANCE ||
            newProductPlaceType == NewProductPlaceType.DEFAULT ||
            newProductPlaceType == NewProductPlaceType.UNKNOWN)
    /**
     * Starts true, so the first layout shows STUB_ITEMS_NUMBER placeholder rows without reading
     * items. Only setItems clears it.
     */
    private var isStub = true
    /**
     * Set when setItems receives an empty list. Once set, every row that is not the new-product
     * row or the more-products row is drawn as the no-products notice.
     */
    private var isNoFinance = false
    /**
     * Holds real products plus the dummy padding entries. Product rows read items[position]
     * directly, so the padding count must match the number of leading special rows.
     */
    private var items = ArrayList<Product>()

    /**
     * Returns the live list, padding entries included.
     */
    fun getItems(): ArrayList<Product> = items

    /**
     * Stores the given list itself, not a copy, so the padding Cards added below also appear in
     * the caller's list.
     */
    fun setItems(data: ArrayList<Product>) {
        // The cap is a companion field, so setting it here changes it for every FinanceAdapter
        // instance. Placements that show the offer outside the list get one row fewer.
        MAX_ITEMS_NUMBER =
            if (newProductPlaceType == NewProductPlaceType.IN_STORY ||
                newProductPlaceType == NewProductPlaceType.UNDER_FINANCE
            ) {
                4
            } else 5
        isStub = false
        items = data
        // An empty list gets one dummy entry so that at least one row exists for the no-products
        // notice.
        if (data.isEmpty()) {
            isNoFinance = true
            items.add(0, Card())
        }
        // Each special row is a plain Card() inserted at index 0. getItemViewType decides which
        // special row a position shows, so only the count of these inserts matters, not their
        // order. Example: 6 products with both offers on gives 8 entries, and real products start
        // at index 2.
        if (newProductExist) {
            items.add(0, Card())
        }
        if (shouldShowNewDeposit) {
            items.add(0, Card())
        }
        // The kinds of rows can change wholesale, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    /**
     * Leaves isStub and isNoFinance unchanged. Called alone outside stub mode, this yields zero
     * rows.
     */
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }


    /**
     * Puts the adapter back into placeholder mode. The item count becomes STUB_ITEMS_NUMBER
     * regardless of the emptied list, and stub rows never read items.
     */
    fun reloadData() {
        isStub = true
        isNoFinance = false
        clear()
    }

    /**
     * The view type decides the layout. The holder classes are plain wrappers, except
     * NewDepositHolder, which also fetches its image URL. The more-products row reuses
     * NoFinanceHolder with its own layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            NO_FINANCE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_no_finance, parent, false)
                holder = NoFinanceHolder(view)
            }
            MORE_PRODUCT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_more_product, parent, false)
                holder = NoFinanceHolder(view)
            }
            NEW_PRODUCT -> {
                // The big offer layout is used only when the offer sits inside the list. The bind
                // code looks up different view ids for each layout, so both places must branch on
                // newProductPlaceType the same way.
                val view = LayoutInflater.from(parent.context).inflate(
                    if (newProductPlaceType == NewProductPlaceType.IN_FINANCE) {
                        R.layout.item_new_product_big
                    } else R.layout.item_new_product, parent, false
                )
                holder = NewProductHolder(view)
            }
            NEW_DEPOSIT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_deposit, parent, false)
                holder = NewDepositHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_finance, parent, false)
                holder = FinanceHolder(view)
            }
        }
        return holder
    }

    /**
     * The rules are checked in order and the first match wins. Example with cap 5, both offers on
     * and 6 products: 0 is NEW_PRODUCT, 1 is NEW_DEPOSIT, 2 and 3 are FINANCE (items[2] and
     * items[3]), and 4 is MORE_PRODUCT.
     */
    override fun getItemViewType(position: Int): Int = when {
        position == 0 && newProductExist -> NEW_PRODUCT
        // Reached only when at least MAX_ITEMS_NUMBER rows are counted. In that case the last
        // visible row becomes the more-products link in place of items[MAX_ITEMS_NUMBER - 1]. In
        // stub mode, 3 rows never reach index 3 or 4.
        position == MAX_ITEMS_NUMBER - 1 -> MORE_PRODUCT
        // Checked before the deposit rule, so an empty list never produces the new-deposit row.
        // Example: an empty list with both offers on gives 0 as NEW_PRODUCT, and 1 and 2 as
        // NO_FINANCE.
        isNoFinance -> NO_FINANCE
        // The deposit offer sits right after the new-product row, or first when there is no
        // new-product row.
        shouldShowNewDeposit &&
                (newProductExist && position == 1 || !newProductExist && position == 0) -> {
            NEW_DEPOSIT
        }
        else -> FINANCE
    }

    /**
     * Once data is set, this equals min(items.size, MAX_ITEMS_NUMBER). While loading, it is a
     * fixed 3 regardless of items.
     */
    override fun getItemCount(): Int = when {
        isStub -> STUB_ITEMS_NUMBER
        items.size < MAX_ITEMS_NUMBER -> items.size
        else -> MAX_ITEMS_NUMBER
    }

    /**
     * Derives the row kind from the position again, so it must agree with the type
     * onCreateViewHolder used for this holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            MORE_PRODUCT -> {
                holder.itemView.setOnClickListener { callback.clickMoreProduct() }
            }
            NO_FINANCE -> {
                // Without the showcase, the notice gets no click listener.
                if (allowShowProductShowcaseFragment) {
                    holder.itemView.setOnClickListener { callback.clickNewProduct() }
                }
            }
            NEW_PRODUCT -> {
                val itemView = holder.itemView
                if (newProductPlaceType == NewProductPlaceType.IN_FINANCE) {
                    // The placeholder look hides the content, greys the card, runs the shimmer and
                    // shows the static stub image. No click listener is attached in this state.
                    if (isStub) {
                        itemView.findViewById<LinearLayout>(R.id.itemNewProductBigContainer).visibility =
                            View.GONE
                        itemView.findViewById<CardView>(R.id.itemNewProductBigCard)
                            .setCardBackgroundColor(
                                itemView.resources.getColor(R.color.new_app_E7EAED)
                            )
                        itemView.findViewById<ShimmerLayout>(R.id.shimmerNewProduct)
                            .startShimmerAnimation()
                        itemView.findViewById<ImageView>(R.id.newProductStub).visibility =
                            View.VISIBLE
                    } else {
                        // Once data is set, each placeholder change is undone: the container is
                        // shown, the shimmer stopped and the stub image hidden, and a tap opens
                        // the offer.
                        itemView.findViewById<LinearLayout>(R.id.itemNewProductBigContainer).visibility =
                            View.VISIBLE
                        itemView.findViewById<LinearLayout>(R.id.itemNewProductBigContainer)
                            .setBackgroundResource(R.drawable.accent_selectable_background)
                        itemView.findViewById<ShimmerLayout>(R.id.shimmerNewProduct)
                            .stopShimmerAnimation()
                        itemView.findViewById<ImageView>(R.id.newProductStub).visibility =
                            View.GONE
                        itemView.setOnClickListener { callback.clickNewProduct() }
                    }
                } else {
                    // While loading, the small card is flattened and its cross icon tinted with
                    // the disabled colour. Once loaded, it is raised to 24 elevation and given a
                    // transparent tint.
                    if (isStub) {
                        itemView.findViewById<CardView>(R.id.itemNewProductCard)
                            .setCardBackgroundColor(itemView.resources.getColor(R.color.new_app_E7EAED))
                        itemView.findViewById<CardView>(R.id.itemNewProductCard).cardElevation = 0f
                        itemView.findViewById<ImageView>(R.id.newProductCrossIcon).setColorFilter(
                            itemView.resources.getColor(
                                R.color.new_product_cross_disable_color,
                            )
                        )
                    } else {
                        itemView.findViewById<CardView>(R.id.itemNewProductCard)
                            .setCardBackgroundColor(itemView.resources.getColor(R.color.white))
                        itemView.findViewById<CardView>(R.id.itemNewProductCard).cardElevation =
                            24f
                        itemView.findViewById<ImageView>(R.id.newProductCrossIcon).setColorFilter(
                            itemView.resources.getColor(
                                R.color.transparent_color,
                            )
                        )
                        itemView.setOnClickListener { callback.clickNewProduct() }
                    }
                }
            }

            NEW_DEPOSIT -> {
                val itemView = holder.itemView
                itemView.setOnClickListener { callback.clickNewDeposit() }
                // The cast holds because onCreateViewHolder makes a NewDepositHolder for every
                // NEW_DEPOSIT row. A non-empty remote URL is loaded with the accent colour as
                // placeholder and the bundled drawable as fallback on error; an empty URL uses the
                // bundled drawable directly.
                if (!TextUtils.isEmpty((holder as NewDepositHolder).url)) {
                    Glide.with(itemView.context).load(holder.url)
                        .placeholder(R.color.accent_color)
                        .error(R.drawable.new_deposit)
                        .into(itemView.findViewById<ImageView>(R.id.image_view_deposit))
                } else {
                    itemView.findViewById<ImageView>(R.id.image_view_deposit)
                        .setImageResource(R.drawable.new_deposit)
                }
            }
            else -> {
                // In stub mode, only placeholder visuals are set and items is not read. Otherwise
                // the row is filled from items[position].
                val itemView = holder.itemView
                itemView.findViewById<CardView>(R.id.icon_product_card).setVisibility(!isStub)
                // Assigned only in the data branch and unused in stub mode.
                val isSumZero: Boolean
                // Hidden here so that a recycled data row shows none of its earlier balance, tail,
                // extra sums or badges while loading.
                if (isStub) {
                    itemView.findViewById<SumTextView>(R.id.productBalance).setVisibility(false)
                    itemView.findViewById<TextView>(R.id.cardTail).setVisibility(false)
                    itemView.findViewById<SumTextView>(R.id.additional_amount).setVisibility(false)
                    itemView.findViewById<TextView>(R.id.additional_hint).setVisibility(false)
                    itemView.findViewById<TextView>(R.id.additional_extra).setVisibility(false)
                    itemView.findViewById<ImageView>(R.id.status_icon).setVisibility(false)
                    itemView.findViewById<CardView>(R.id.card_status).setVisibility(false)
                    itemView.findViewById<CardView>(R.id.card_bonus).setVisibility(false)
                    itemView.findViewById<ConstraintLayout>(R.id.itemFinanceBackground)
                        .setBackgroundColor(itemView.context.resources.getColor(R.color.new_app_F8F8F8))
                    // The shimmer stays on until a data bind stops it.
                    itemView.findViewById<ShimmerLayout>(R.id.shimmer_text).startShimmerAnimation()
                } else {
                    // In range because position is below getItemCount, which is capped by
                    // items.size.
                    val product = items[position]
                    // Every optional view starts hidden, and the type-specific helpers below turn
                    // on only what their product needs. This keeps stale values from a recycled
                    // row off screen.
                    itemView.findViewById<SumTextView>(R.id.productBalance).setVisibility(false)
                    itemView.findViewById<TextView>(R.id.cardTail).setVisibility(false)
                    itemView.findViewById<SumTextView>(R.id.additional_amount).setVisibility(false)
                    itemView.findViewById<TextView>(R.id.additional_hint).setVisibility(false)
                    itemView.findViewById<TextView>(R.id.additional_extra).setVisibility(false)
                    itemView.findViewById<ImageView>(R.id.status_icon).setVisibility(false)
                    itemView.findViewById<CardView>(R.id.card_status).setVisibility(false)
                    itemView.findViewById<CardView>(R.id.card_bonus).setVisibility(false)
                    itemView.findViewById<ShimmerLayout>(R.id.shimmer_text).stopShimmerAnimation()
                    // Sets the logo and the visibility of the card-type mark.
                    setImageProduct(product, itemView)
                    itemView.findViewById<ConstraintLayout>(R.id.itemFinanceBackground)
                        .setBackgroundResource(R.drawable.finance_product_selectable_background)
                    itemView.setOnClickListener { callback.selectItem(product) }
                    itemView.findViewById<TextView>(R.id.productName).text = product.productName
                    // The balance uses the product's first sum and currency pair.
                    itemView.findViewById<SumTextView>(R.id.productBalance)
                        .setSum(product.getListSum(0), product.getCurrency(0))
                    // Long amounts get a smaller text style: a sum whose string form has 12 or
                    // more characters switches to the title_3 style, while 11 characters keeps the
                    // layout's style. The colour is set again right after, because a text
                    // appearance can bring its own colour.
                    if ((product.getListSum(0) != null) &&
                        (product.getListSum(0).toString().length >= SUM_MAX_LENGTH)
                    ) {
                        itemView.findViewById<SumTextView>(R.id.productBalance).setTextAppearance(
                            itemView.context,
                            R.style.balance_android_title_3_medium,
                        )
                        itemView.findViewById<SumTextView>(R.id.productBalance)
                            .setTextColor(itemView.resources.getColor(R.color.item_finance_text_primary_color))
                    }

                    // Zero is judged by whether SumTextView produced any text, not by comparing
                    // the number.
                    isSumZero = itemView.findViewById<SumTextView>(R.id.productBalance).text
                        .isEmpty()
                    val isB2pCard = product is B2PCard

                    // Sets the zero-sum image and the hide toggle's visibility. getHideSum then
                    // sets the balance, the masks and the toggle icon from the stored preference.
                    showZeroSumStub(itemView, isSumZero, isB2pCard)
                    getHideSum(itemView, product.productId, product)
                    // A tap flips the stored flag and redraws this row's masking in place, without
                    // notifying the adapter.
                    itemView.findViewById<ImageView>(R.id.image_hide_product)
                        .setOnClickListener {
                            setHideSum(product.productId)
                            getHideSum(itemView, product.productId, product)
                        }

                    // Card and B2PCard are checked separately. A product matching both would pass
                    // through setCardData and then have its tail replaced by the B2PCard number.
                    if (product is Card) {
                        itemView.findViewById<TextView>(R.id.cardTail).setVisibility(true)
                        setCardData(product, itemView)
                    }
                    if (isB2pCard) {
                        itemView.findViewById<TextView>(R.id.cardTail).setVisibility(true)
                        itemView.findViewById<TextView>(R.id.cardTail)
                            .setText((product as B2PCard).number)
                    }

                    // The loan and deposit helpers run after getHideSum, so the deposit helper's
                    // choice of extra-currency slots replaces the visibility getHideSum just gave
                    // them.
                    val isLoan = product is Loan
                    if (isLoan) setLoanData(product as Loan, itemView)

                    val isDeposit = product is Deposit
                    if (isDeposit) setDepositData(product as Deposit, itemView)

                    if (product is Account) setAccountData(product, itemView)

                    // Loan and deposit rows have no product-icon card. The loan comment view is
                    // shown for every loan, with whatever text setLoanData left in it.
                    itemView.findViewById<CardView>(R.id.icon_product_card)
                        .setVisibility(!isLoan && !isDeposit)
                    itemView.findViewById<TextView>(R.id.comment_loan).setVisibility(isLoan)
                }
                // Runs for both stub and data rows, so the stub image replaces the product name
                // while loading.
                holder.itemView.findViewById<ImageView>(R.id.image_card_stub)
                    .setVisibility(isStub)
                holder.itemView.findViewById<TextView>(R.id.productName).setVisibility(!isStub)
            }
        }
    }

    /**
     * Fills the shared status badge. The icon is optional: with null, the previous image stays but
     * the icon view is hidden. Colour and text are resource ids, and callers set the badge's own
     * visibility separately through card_status.
     */
    private fun setStatusBlock(icon: Int?, color: Int, text: Int, itemView: View) {
        icon?.let {
            itemView.findViewById<ImageView>(R.id.status_icon).setImageResource(it)
        }

        itemView.findViewById<TextView>(R.id.text_card_status)
            .setTextColor(ContextCompat.getColor(itemView.context, color))
        itemView.findViewById<TextView>(R.id.text_card_status).setText(text)
        itemView.findViewById<ImageView>(R.id.status_icon).setVisibility(icon != null)
    }

    /**
     * When a next payment exists, shows its amount in the loan currency, a hint and the formatted
     * date. Otherwise it only puts the loan comment text in place, if there is one. A closed loan
     * gets a red badge with no icon.
     */
    private fun setLoanData(loan: Loan, itemView: View) {
        loan.nextPayment?.also {
            itemView.findViewById<SumTextView>(R.id.additional_amount).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.additional_hint).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.additional_extra).visibility = View.VISIBLE
            itemView.findViewById<SumTextView>(R.id.additional_amount)
                .setSum(
                    it.amount,
                    loan.currency,
                )
            itemView.findViewById<TextView>(R.id.additional_hint)
                .setText(R.string.loans_for_payment_simple)
            itemView.findViewById<TextView>(R.id.additional_extra).text =
                TimeUtils.formatHistoryDate(it.date, itemView.context)
        } ?: run {
            if (!TextUtils.isEmpty(loan.comment)) {
                itemView.findViewById<TextView>(R.id.comment_loan).text = loan.comment
            }
        }

        if (loan.isClose) {
            setStatusBlock(null, R.color.status_error_color, R.string.closed, itemView)
        }

        // The badge is visible exactly when the loan is closed, which also hides a badge left from
        // a recycled row.
        itemView.findViewById<CardView>(R.id.card_status).setVisibility(loan.isClose)
    }

    /**
     * Multi-currency deposits get up to two extra balances. Each contract account whose currency
     * differs from the first currency takes the first free slot, two then three, and any further
     * ones are dropped. Example: first currency RUB with accounts RUB, USD, EUR and GBP puts USD
     * in slot two and EUR in slot three, and skips GBP.
     */
    private fun setDepositData(product: Deposit, itemView: View) {

        // Both slots start hidden, and the loop below treats a GONE slot as free.
        itemView.findViewById<SumTextView>(R.id.multi_deposit_sum_two).setVisibility(false)
        itemView.findViewById<SumTextView>(R.id.multi_deposit_sum_three).setVisibility(false)
        if (product.isMultiCurrency) {
            product.contractAccounts.forEach { account ->
                if (account.creditAmountsCurrency !=
                    product.getCurrency(0)
                ) {

                    if (itemView.findViewById<SumTextView>(R.id.multi_deposit_sum_two).visibility ==
                        View.GONE
                    ) {
                        itemView.findViewById<SumTextView>(R.id.multi_deposit_sum_two).visibility =
                            View.VISIBLE
                        itemView.findViewById<SumTextView>(R.id.multi_deposit_sum_two).setSum(
                            account.currentAmount,
                            account.creditAmountsCurrency,
                        )
                        // The masked-state label for this slot is the currency code, shown when
                        // getHideSum hides the sums.
                        itemView.findViewById<TextView>(R.id.multi_deposit_hide_text_two).text =
                            account.creditAmountsCurrency.code
                    } else if (itemView.findViewById<SumTextView>(R.id.multi_deposit_sum_three).visibility ==
                        View.GONE
                    ) {
                        itemView.findViewById<SumTextView>(R.id.multi_deposit_sum_three).visibility =
                            View.VISIBLE
                        itemView.findViewById<SumTextView>(R.id.multi_deposit_sum_three).setSum(
                            account.currentAmount,
                            account.creditAmountsCurrency,
                        )
                        itemView.findViewById<TextView>(R.id.multi_deposit_hide_text_three).text =
                            account.creditAmountsCurrency.code
                    }
                }
            }
            // When extra balances are present, the payout amount and hint are re-anchored to the
            // right edge.
            itemView.findViewById<TextView>(R.id.additional_amount).changeParamsAdditionalView()
            itemView.findViewById<TextView>(R.id.additional_hint).changeParamsAdditionalView()
        }
        // The payout line comes from the first contract account, so contractAccounts must have an
        // element whenever getListSum(0) is non-null. It is shown only when a next payout date is
        // found for that amount.
        if (product.getListSum(0) != null) {
            val account = product.contractAccounts[0]
            itemView.findViewById<SumTextView>(R.id.additional_amount).setSum(
                account.nextInterestAmount,
                account.currency,
            )

            val nextDateShot = product.getNextDateShot(account.nextInterestAmount)
            itemView.findViewById<SumTextView>(R.id.additional_amount)
                .setVisibility(nextDateShot != null)
            itemView.findViewById<TextView>(R.id.additional_hint).setVisibility(nextDateShot != null)
            itemView.findViewById<TextView>(R.id.additional_extra).setVisibility(nextDateShot != null)
            itemView.findViewById<TextView>(R.id.additional_hint)
                .setText(R.string.deposit_payout_shorter)
            itemView.findViewById<TextView>(R.id.additional_extra).text =
                TimeUtils.formatHistoryDate(nextDateShot, itemView.context)
        }
        // Uses the same closed-badge pattern as loans, with the deposit-specific text.
        if (product.isClose) {
            setStatusBlock(null, R.color.status_error_color, R.string.closed_deposit, itemView)
        }
        itemView.findViewById<CardView>(R.id.card_status).setVisibility(product.isClose)
    }

    /**
     * Pins the view's end to the parent, drops its start constraint and sets a medium end margin.
     * The params object is assigned back so the layout picks up the change.
     */
    private fun TextView.changeParamsAdditionalView() {
        val params: ConstraintLayout.LayoutParams =
            layoutParams as ConstraintLayout.LayoutParams
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        params.startToStart = ConstraintLayout.LayoutParams.UNSET
        params.marginEnd = context.resources.getDimension(R.dimen.padding_medium).toInt()
        layoutParams = params
    }

    /**
     * Accounts only add the closed badge.
     */
    private fun setAccountData(account: Account, view: View) {
        if (account.isClose) {
            setStatusBlock(null, R.color.status_error_color, R.string.accound_closed, view)
        }

        view.findViewById<CardView>(R.id.card_status).setVisibility(account.isClose)
    }

    /**
     * Shows the masked PAN tail and a status badge for any status other than WORK. A bonus chip
     * appears only when the selected bank has loyalty settings for this card and a bonus balance
     * exists.
     */
    private fun setCardData(card: Card, itemView: View) {
        val number = itemView.resources.getString(R.string.pan_mask, card.last4Pan)
        itemView.findViewById<TextView>(R.id.cardTail).text = number
        val loyaltySettings = card.getLoyaltySettings(BanksHelper.getSelectedBankId())
        val actualBonusBalance = card.actualBonusBalance
        if ((loyaltySettings != null) && (actualBonusBalance != null)) {
            itemView.findViewById<CardView>(R.id.card_bonus).visibility = View.VISIBLE
            // The bonus amount is shown without a currency. The icon is tinted white, and its
            // image is loaded without reusing a worker.
            itemView.findViewById<SumTextView>(R.id.bonus_amount)
                .setSum(actualBonusBalance, null)
            itemView.findViewById<ImageView>(R.id.bonus_image)
                .setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            ImageWorker.loadLoyaltyIcon(
                null,
                loyaltySettings.listIcon,
                itemView.findViewById(R.id.bonus_image)
            )
        }

        val status = card.status

        // The icon, colour and hint all come from the status value itself.
        if (status != Card.Status.WORK) {
            setStatusBlock(status.icon, status.color, status.hint, itemView)
        }

        itemView.findViewById<CardView>(R.id.card_status)
            .setVisibility(status != Card.Status.WORK)
    }

    /**
     * An empty balance shows the zero stub image (except for B2P cards) and removes the hide
     * toggle, since there is nothing to mask.
     */
    private fun showZeroSumStub(itemView: View, isSumZero: Boolean, isB2pCard: Boolean) {
        itemView.findViewById<ImageView>(R.id.image_sum_stub)
            .setVisibility(isSumZero && !isB2pCard)
        itemView.findViewById<ImageView>(R.id.image_hide_product).setVisibility(!isSumZero)
    }

    /**
     * Reads the per-product flag, keyed directly by productId and defaulting to visible for
     * products never toggled. When visible, the balance is shown and the toggle offers to close
     * it. When hidden, the balance is replaced by a mask image plus the currency symbol, and
     * multi-currency deposits also get per-slot masks.
     */
    private fun getHideSum(itemView: View, productId: String, product: Product) {
        val prefs = FakturaApp.getPrefs()
        val isSumVisible = prefs.getBoolean(productId, true)
        val isMultiCurrencyDeposit = (product is Deposit && product.isMultiCurrency)
        itemView.findViewById<SumTextView>(R.id.productBalance).setVisibility(
            isSumVisible,
            false,
        )
        itemView.findViewById<ImageView>(R.id.image_hide_product).setImageResource(
            if (isSumVisible) {
                R.drawable.ic_close_product
            } else {
                R.drawable.ic_open_product
            },
        )
        itemView.findViewById<ImageView>(R.id.image_hide_sum).setVisibility(!isSumVisible)
        itemView.findViewById<TextView>(R.id.currency_hide_sum).setVisibility(!isSumVisible)

        itemView.findViewById<SumTextView>(R.id.multi_deposit_sum_two)
            .setVisibility(isSumVisible && isMultiCurrencyDeposit)
        itemView.findViewById<SumTextView>(R.id.multi_deposit_sum_three)
            .setVisibility(isSumVisible && isMultiCurrencyDeposit)
        itemView.findViewById<ImageView>(R.id.multi_deposit_hide_image_two)
            .setVisibility(!isSumVisible && isMultiCurrencyDeposit)
        itemView.findViewById<TextView>(R.id.multi_deposit_hide_text_two)
            .setVisibility(!isSumVisible && isMultiCurrencyDeposit)
        // The cast is reached only when isMultiCurrencyDeposit is true, which requires product to
        // be a Deposit. The third mask also needs more than two contract accounts.
        itemView.findViewById<ImageView>(R.id.multi_deposit_hide_image_three)
            .setVisibility(!isSumVisible && isMultiCurrencyDeposit && (product as Deposit).contractAccounts.size > 2)
        itemView.findViewById<TextView>(R.id.multi_deposit_hide_text_three)
            .setVisibility(!isSumVisible && isMultiCurrencyDeposit && (product as Deposit).contractAccounts.size > 2)
        // The symbol is left blank when the currency has none.
        if (product.getCurrency(0) != null) {
            itemView.findViewById<TextView>(R.id.currency_hide_sum).text =
                product.getCurrency(0).currencySymbol
                    ?: ""
        }
    }

    /**
     * Flips the stored flag. An absent key counts as true, so the first tap stores false. apply()
     * updates the in-memory preferences at once, so the getHideSum call right after reads the new
     * value.
     */
    private fun setHideSum(productId: String) {
        val prefs = FakturaApp.getPrefs()
        val isVisible = !prefs.getBoolean(productId, true)
        prefs.edit().putBoolean(productId, isVisible).apply()
    }

    /**
     * B2PCard is matched before Card, so it takes the bank-logo branch even if it is also a Card.
     * The worker returned by loadBankLogo is kept for the next call.
     */
    private fun setImageProduct(product: Product, itemView: View) {
        when (product) {
            is B2PCard -> imageWorker = ImageWorker.loadBankLogo(
                imageWorker,
                itemView.findViewById(R.id.logo),
                product.bankIcon,
                product.payLogo,
            )
            is Card -> setCardLogo(product, itemView)
            is Account -> itemView.findViewById<HideEmptyImageView>(R.id.logo).setImageDrawable(
                itemView.findViewById<HideEmptyImageView>(R.id.logo).context.resources.getDrawable(
                    R.drawable.ic_account_for_main_page,
                ),
            )
            is Loan -> itemView.findViewById<HideEmptyImageView>(R.id.logo).setImageDrawable(
                itemView.findViewById<HideEmptyImageView>(R.id.logo).context.resources.getDrawable(
                    R.drawable.ic_loan_for_main_page,
                ),
            )
            is Deposit -> itemView.findViewById<HideEmptyImageView>(R.id.logo).setImageDrawable(
                itemView.findViewById<HideEmptyImageView>(R.id.logo).context.resources.getDrawable(
                    R.drawable.ic_deposit_for_main_page,
                ),
            )
            else -> itemView.findViewById<HideEmptyImageView>(R.id.logo)
                .setImageResource(product.icon)
        }

        // The card-type mark appears only for cards without their own logo, and it is off whenever
        // the app-level check in FakturaApp returns true.
        itemView.findViewById<ImageView>(R.id.logo_card_type).setVisibility(
            product is Card && !product.isHaveCardLogo && !FakturaApp.isWildBerries(),
        )
    }

    /**
     * Sets the payment-system mark, then loads the card image with a stub chosen by card kind.
     */
    private fun setCardLogo(card: Card, itemView: View) {
        itemView.findViewById<ImageView>(R.id.logo_card_type).setImageResource(card.payLogo)
        UiUtils.loadCardImage(card, itemView.findViewById(R.id.logo), getCardStub(card))
    }

    /**
     * Digital and virtual cards share one stub, and all other cards use the other stub.
     */
    private fun getCardStub(card: Card): Int {
        return if (card.isDigitalCard || card.isVirtual) {
            R.drawable.ic_virtual_stub_detali
        } else R.drawable.ic_stub_logo_card
    }

    /**
     * View type ids are only compared among themselves, so the numbers need only be distinct.
     */
    companion object {
        const val NEW_PRODUCT = 0
        const val FINANCE = 1
        const val NO_FINANCE = 2
        const val MORE_PRODUCT = 3
        const val NEW_DEPOSIT = 6
        const val STUB_ITEMS_NUMBER = 3
        /**
         * Mutable and shared by all instances. It stays 5 until the first setItems call, which
         * sets it to 4 or 5.
         */
        private var MAX_ITEMS_NUMBER = 5
        private const val MULTI_DEPOSIT_NUMBER = 2
        private const val SUM_MAX_LENGTH = 12

        /**
         * Key passed to getStringFromRemote for the new-deposit image URL.
         */
        const val DEPOSIT_BACKGROUND_URL_KEY = "deposit_background_url"
    }

    /**
     * The URL is read once when the holder is created, so a recycled holder keeps the value it got
     * then.
     */
    class NewDepositHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val url = getStringFromRemote(DEPOSIT_BACKGROUND_URL_KEY)
    }

    class NewProductHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class NoFinanceHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class FinanceHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Implemented by the host, since the adapter only forwards taps. selectItem receives the
     * padded list's entry at that row.
     */
    interface Callback {
        fun clickNewProduct()
        fun clickNewDeposit()
        fun clickMoreProduct()
        fun selectItem(product: Product)
    }
}
