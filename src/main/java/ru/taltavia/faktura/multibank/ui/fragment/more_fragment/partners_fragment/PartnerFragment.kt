/*
 * Builds the partners page in code: a column with one tappable link row per link the partners view
 * model publishes, rebuilt on every change.
 */
package ru.taltavia.faktura.multibank.ui.fragment.more_fragment.partners_fragment

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.util.UiUtils

/** The partners page: the links the partners view model holds. */
class PartnerFragment : Fragment() {
    /**
     * Koin resolves the view model lazily, on first use in onCreateView.
     */
    private val viewModel: IPartnersFragmentViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            id = R.id.other_partners
        }
        viewModel.linksData().observe(viewLifecycleOwner) { links ->
            list.removeAllViews()
            // A null list leaves the column empty, as does an empty one.
            links?.forEach { link ->
                list.addView(TextView(requireContext()).apply {
                    text = UiUtils.getHtmlFromString("<a href=\"$link\">$link</a>")
                    // Without LinkMovementMethod the anchor would show but not respond to taps.
                    movementMethod = LinkMovementMethod.getInstance()
                })
            }
        }
        return list
    }
}
