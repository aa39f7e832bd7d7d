/*
 * Keeps two pieces of state alive across the activity's screens; the counter only grows, so each
 * incrementTransitionCount call yields a new suffix.
 */
package ru.taltavia.faktura.multibank.ui.fragment.product_detali_fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.taltavia.faktura.multibank.model.PayProduct

/**
 * Shared by the activity's screens: the products a payment started from a product's detail is to
 * be paid from, and the count that makes the detail's transition names unique.
 */
class ProductDetaliViewModel : ViewModel() {
    val choosenPayProduct = MutableLiveData<ArrayList<PayProduct>?>()
    private var transitionCount = 0

    fun incrementTransitionCount() {
        transitionCount++
    }

    /**
     * Read after each increment: starting at 0, two calls give "_2".
     */
    val transitionNamePostfix: String
        get() = "_$transitionCount"
}
