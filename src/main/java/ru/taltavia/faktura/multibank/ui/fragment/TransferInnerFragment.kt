/*
 * Opens the plain inner transfer screen in one of several modes. Each factory goes through open,
 * which stores the mode name and the factory's values in the arguments. When products are given,
 * open also stores them as a parcelable list. The deposit replenishment factory additionally sets
 * the deposit's contract account on the instance.
 */
package ru.taltavia.faktura.multibank.ui.fragment

import androidx.core.os.bundleOf
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.model.Account
import ru.taltavia.faktura.multibank.model.Card
import ru.taltavia.faktura.multibank.model.DepositContractAccount
import ru.taltavia.faktura.multibank.model.Loan
import ru.taltavia.faktura.multibank.model.PayProduct
import ru.taltavia.faktura.multibank.model.Product

class TransferInnerFragment : PlainScreenFragment(R.string.screens_transfer_inner_fragment) {
    /** The deposit's account that the screen replenishes, when it was opened for one. */
    var depositContractAccount: DepositContractAccount? = null
        /**
         * Can be set only inside the class, and newDepositReplenishFragment is the one place that
         * sets it.
         */
        private set

    companion object {
        /**
         * Keys of the arguments bundle. MODE is always present; the others are present only for
         * modes that pass them.
         */
        private const val MODE = "mode"
        private const val PRODUCTS = "products"
        private const val CARD = "card"
        private const val ACCOUNT = "account"
        private const val LOAN = "loan"
        private const val FLAG = "flag"

        /** [mode] is the factory's name; the products go in as a parcelable list. */
        private fun open(mode: String, products: List<Any>?, vararg values: Pair<String, Any?>) = TransferInnerFragment().apply {
            // Null values are stored as nulls, so a card replenishment with no loan still has a
            // "loan" key.
            arguments = bundleOf(MODE to mode, *values).apply {
                // Only Product items are kept and others are dropped, so a list of three with one
                // non-Product stores two. A null list adds no products key.
                products?.let { putParcelableArrayList(PRODUCTS, ArrayList(it.filterIsInstance<Product>())) }
            }
        }

        // [flag]: the flag that the callers pass with the products, kept as it is.
        fun newAccountReplenishFragment(products: ArrayList<PayProduct>, flag: Boolean) =
            open("accountReplenish", products, FLAG to flag)

        /**
         * Stores the same values as account replenishment, under its own mode name.
         */
        fun newAccountReplenishCurrencyExchangeFragment(products: ArrayList<PayProduct>, flag: Boolean) =
            open("accountReplenishCurrencyExchange", products, FLAG to flag)

        /**
         * The card and account are required here, while the loan may be null.
         */
        fun newCardReplenishFragment(card: Card, account: Account, loan: Loan?, flag: Boolean) =
            open("cardReplenish", null, CARD to card, ACCOUNT to account, LOAN to loan, FLAG to flag)

        /**
         * Both arguments may be null, and only the account goes into the bundle.
         */
        fun newDepositReplenishFragment(contractAccount: DepositContractAccount?, account: Account?) =
            open("depositReplenish", null, ACCOUNT to account).apply { depositContractAccount = contractAccount }

        /**
         * Stores only the mode and the account, which may be null.
         */
        fun newDepositTakeOffFragment(account: Account?) = open("depositTakeOff", null, ACCOUNT to account)

        /**
         * The accounts are passed as the products, so they go through the Product filter in open.
         */
        fun newDepositExchangeFragment(accounts: List<Account>, account: Account?) =
            open("depositExchange", accounts, ACCOUNT to account)

        /**
         * Only the mode is stored.
         */
        fun newCurrencyExchangeFragment() = open("currencyExchange", null)
    }
}
