/*
 * Loading states of the loyalty categories; plain classes, so match them with is; only Error
 * carries data.
 */
package ru.taltavia.faktura.multibank.ui.fragment.loyalty_fragment

/** The state of the loading of the loyalty categories. */
sealed class LoadListOfCategories {
    class Progress : LoadListOfCategories()
    class Success : LoadListOfCategories()
    class EmptyCategory : LoadListOfCategories()
    class Error(val throwable: Throwable) : LoadListOfCategories()
}
