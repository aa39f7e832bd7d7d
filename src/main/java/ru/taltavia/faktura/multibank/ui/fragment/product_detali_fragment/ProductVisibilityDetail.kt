package ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment

/** A product's detail screen that asked to show or hide the product in the list. */
interface ProductVisibilityDetail {
    /** The answer: true when the product's visibility was changed. */
    fun productVisibilityChanged(isSuccess: Boolean)
}
