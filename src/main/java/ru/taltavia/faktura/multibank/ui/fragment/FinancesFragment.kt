package ru.taltavia.faktura.multibank.ui.fragment

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.model.Account
import ru.taltavia.faktura.multibank.model.Product
import ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment.ProductVisibilityDetail

class FinancesFragment : PlainScreenFragment(R.string.screens_finances_fragment) {
    /** Set when the screen is put under a product's detail only to be its target. */
    @JvmField
    var fakeFragmentFroProductDetailFragment = false

    /** The plain screen shows no products, so there is no name to change. */
    fun changeProductName(product: Product?, name: String?) {}

    /** The plain screen keeps no product list, so the change is not made and the detail hears so. */
    fun changeProductVisibility(product: Product?, detail: ProductVisibilityDetail) {
        detail.productVisibilityChanged(false)
    }

    /** The plain screen shows no accounts to update. */
    fun updateAccount(account: Account?) {}
}
