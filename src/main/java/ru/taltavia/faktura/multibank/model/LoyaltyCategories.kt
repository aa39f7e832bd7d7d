/*
 * Holds the active categories; the list and each category's icon, name and percent may all be
 * null.
 */
package ru.taltavia.faktura.multibank.model

/** The loyalty programme's categories that earn bonuses now. */
class LoyaltyCategories(val activeCategories: List<Category>? = null) {
    class Category(val icon: String? = null, val name: String? = null, val percent: Double? = null)
}
