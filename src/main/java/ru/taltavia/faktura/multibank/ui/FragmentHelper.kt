/*
 * Finds screens in the activity's fragment manager for code that has only the activity at hand;
 * both lookups give null when nothing matches.
 */
package ru.taltavia.faktura.multibank.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ru.taltavia.faktura.multibank.ui.fragment.FinancesFragment

/**
 * The top-screen lookup skips hidden fragments and those with container id 0, such as dialogs
 * shown by tag alone, then takes the last match.
 */
object FragmentHelper {

    /** The screen on top of the activity's back stack (the last one added to it), or null. */
    @JvmStatic
    fun getLastInBackStack(activity: FragmentActivity): Fragment? =
            activity.supportFragmentManager.fragments.lastOrNull { it.isAdded && !it.isHidden && it.id != 0 }

    /** The products list screen, when it is among the activity's screens. */
    @JvmStatic
    fun getFinancesFragment(activity: FragmentActivity): FinancesFragment? =
            activity.supportFragmentManager.fragments.firstOrNull { it is FinancesFragment } as FinancesFragment?
}
