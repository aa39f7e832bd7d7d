/*
 * Declares the product showcase screen by handing only its string resource to PlainScreenFragment.
 */
package ru.taltavia.faktura.multibank.ui.fragment.product_showcase

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

class ProductShowcaseFragment : PlainScreenFragment(R.string.screens_product_showcase_fragment)
