/*
 * The subscriptions OK screen: a PlainScreenFragment given just its own string resource.
 */
package ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

class SubscriptionsOkFragment : PlainScreenFragment(R.string.screens_subscriptions_ok_fragment)
