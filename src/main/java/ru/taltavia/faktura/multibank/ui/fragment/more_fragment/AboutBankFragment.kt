/*
 * Builds the page in code, one text row per known bank detail.
 */
package ru.taltavia.faktura.multibank.ui.fragment.more_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.datamanager.BanksHelper

/** The About bank page: the client's bank, its BIC and phone. */
class AboutBankFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Read once per view; a later change of bank appears only when the view is rebuilt.
        val bank = BanksHelper.getSelectedBank()
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            id = R.id.other_about_bank
            // Missing fields are skipped: no BIC gives two rows, no selected bank none.
            listOfNotNull(bank?.name, bank?.bic?.let { getString(R.string.other_bic, it) }, bank?.phone)
                .forEach { addView(TextView(context).apply { text = it }) }
        }
    }
}
