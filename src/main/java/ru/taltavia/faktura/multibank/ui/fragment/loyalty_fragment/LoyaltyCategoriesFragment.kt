/*
 * Takes all its behaviour from PlainScreenFragment, giving it only the
 * screens_loyalty_categories_fragment string resource.
 */
package ru.taltavia.faktura.multibank.ui.fragment.loyalty_fragment

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

class LoyaltyCategoriesFragment : PlainScreenFragment(R.string.screens_loyalty_categories_fragment)
