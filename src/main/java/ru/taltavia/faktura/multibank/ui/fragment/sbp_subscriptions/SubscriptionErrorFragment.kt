/*
 * The subscription error screen has no code of its own beyond the string resource for
 * PlainScreenFragment.
 */
package ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

class SubscriptionErrorFragment : PlainScreenFragment(R.string.screens_subscription_error_fragment)
