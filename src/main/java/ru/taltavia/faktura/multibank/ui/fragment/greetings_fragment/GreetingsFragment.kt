package ru.taltavia.faktura.multibank.ui.fragment.greetings_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.PlainScreenFragment
import ru.taltavia.faktura.multibank.ui.fragment.ebs.RbiStartingFragment

class GreetingsFragment : PlainScreenFragment(R.string.screens_greetings_fragment) {

    /** The title, and the remote identity verification, whose questionnaire returns here when left. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val title = super.onCreateView(inflater, container, savedInstanceState)
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(Button(context).apply {
                id = R.id.ebs_greetings_verification
                setText(R.string.ebs_greetings_verification)
                setOnClickListener { innerClick(RbiStartingFragment()) }
            })
        }
    }
}
