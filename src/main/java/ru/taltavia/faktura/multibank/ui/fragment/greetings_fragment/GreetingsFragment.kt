/*
 * Builds its view as a vertical stack: the base class's title view over the free height, then two
 * buttons. One opens RbiStartingFragment through innerClick. The other records in the app
 * preferences that the greetings were seen and calls unLogged(true) on the main activity's drawer
 * menu.
 */
package ru.taltavia.faktura.multibank.ui.fragment.greetings_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.activity.MainActivity
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment
import ru.taltavia.faktura.multibank.ui.fragment.ebs.RbiStartingFragment
import ru.taltavia.faktura.multibank.util.FakturaApp

/**
 * The drawer's entry screen until it has been seen: going on to the log-in sets
 * [SHOW_GREETINGS_KEY] to false, and the drawer opens its next entry screen.
 */
class GreetingsFragment : PlainScreenFragment(R.string.screens_greetings_fragment) {

    /** The title, and the remote identity verification, whose questionnaire returns here when left. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val title = super.onCreateView(inflater, container, savedInstanceState)
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            // Height 0 with weight 1 gives the title all the height the two buttons leave.
            addView(title, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(Button(context).apply {
                id = R.id.ebs_greetings_verification
                setText(R.string.ebs_greetings_verification)
                setOnClickListener { innerClick(RbiStartingFragment()) }
            })
            addView(Button(context).apply {
                id = R.id.shell_greetings_enter
                setText(R.string.shell_enter_button)
                // If the host is not a MainActivity or has no drawer menu, only the preference
                // changes.
                setOnClickListener {
                    // apply writes to disk in the background, but the in-memory value is false at
                    // once, so a read right after sees it.
                    FakturaApp.getPrefs().edit().putBoolean(SHOW_GREETINGS_KEY, false).apply()
                    (activity as? MainActivity)?.drawerMenu?.unLogged(true)
                }
            })
        }
    }

    companion object {
        /** DrawerMenuLayout reads it to choose the entry screen (default true). */
        const val SHOW_GREETINGS_KEY = "GreetingsFragmentShowGreetingsPage"
    }
}
