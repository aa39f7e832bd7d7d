/*
 * Body of the getLoyaltyInfo answer; each Link's describe and link may be null.
 */
package ru.taltavia.faktura.multibank.ui.fragment.loyalty_fragment

/** The loyalty programme's documents: a description and a link each. */
class LoyaltyInfo(val links: List<Link> = emptyList()) {
    class Link(val describe: String? = null, val link: String? = null)
}
