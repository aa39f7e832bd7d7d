/*
 * Reads remote-config values held by FakturaApp and filters lists for display: hidden products are
 * dropped into a new list in their order, and repeated categories, by equality, keep their first
 * place, so [A, B, A] gives [A, B].
 */
package ru.taltavia.faktura.multibank.util

import ru.taltavia.faktura.multibank.model.CategoryType
import ru.taltavia.faktura.multibank.model.Product
import ru.taltavia.faktura.multibank.model.ProductsInfo

/** A remote-config text by its key; "" when it has none. */
fun getStringFromRemote(key: String): String = FakturaApp.getInstance().firebaseRemoteConfig.getString(key)

/**
 * A key with neither a remote value nor an in-app default reads as false.
 */
fun getBooleanFromRemote(key: String): Boolean = FakturaApp.getInstance().firebaseRemoteConfig.getBoolean(key)

/** The products the main page lists: cards, accounts, deposits and loans, less those the client hid. */
fun getFilteredProducts(productsInfo: ProductsInfo): ArrayList<Product> =
    productsInfo.allProducts.filterTo(ArrayList()) { !it.isHidden }

/** The grid's categories without repeats, in their order. */
fun filterCategoryTypes(categories: List<CategoryType>): List<CategoryType> = categories.distinct()
