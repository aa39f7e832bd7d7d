/*
 * The SBP subscription detail screen, defined solely by the string resource it passes to
 * PlainScreenFragment.
 */
package ru.taltavia.faktura.multibank.ui.fragment.sbp_subscriptions

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment

class SbpSubscriptionDetailFragment : PlainScreenFragment(R.string.screens_sbp_subscription_detail_fragment)
