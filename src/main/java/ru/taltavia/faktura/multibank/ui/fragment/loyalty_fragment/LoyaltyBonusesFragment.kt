/*
 * Builds the bonuses page in code as a column of text rows. onCreateView subscribes to the
 * LoyaltyViewModel's actionsLiveData and calls getActions; each emission goes to show, which
 * rebuilds the rows, and a tapped row goes to open, which passes a screen to the hosting
 * BaseActivity's innerClick.
 */
package ru.taltavia.faktura.multibank.ui.fragment.loyalty_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.model.Card
import ru.taltavia.faktura.multibank.model.SimpleImgAndTextRecourseModel
import ru.taltavia.faktura.multibank.ui.activity.BaseActivity
import ru.taltavia.faktura.multibank.ui.fragment.webwiew_fragment.WebViewFragment

/**
 * The loyalty screen's bonuses page: the programme's actions (transfer the bonuses, the active
 * category, the programme's documents) under their group titles. It builds them again on opening,
 * once the categories and documents have loaded.
 */
class LoyaltyBonusesFragment(private val card: Card?, private val viewModel: LoyaltyViewModel?) : Fragment() {

    /**
     * The system recreates fragments with this; card and viewModel are then null and the page
     * stays empty.
     */
    constructor() : this(null, null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            id = R.id.other_loyalty_actions
        }
        viewModel?.actionsLiveData?.observe(viewLifecycleOwner) { actions -> show(list, actions) }
        viewModel?.getActions()
        return list
    }

    private fun show(list: LinearLayout, actions: List<SimpleImgAndTextRecourseModel>) {
        // Clearing first makes each emission replace the rows, not append; a title row goes before
        // an action only if it has a hintId.
        list.removeAllViews()
        actions.forEach { action ->
            action.hintId?.let { list.addView(TextView(requireContext()).apply { setText(it) }) }
            list.addView(TextView(requireContext()).apply {
                // The literal text wins over the string resource in name; with neither, the row is
                // blank.
                text = action.text ?: action.name?.let { getString(it) }
                action.logoId?.let { setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0) }
                setOnClickListener { open(action) }
            })
        }
    }

    private fun open(action: SimpleImgAndTextRecourseModel) {
        // Other ids do nothing, as does a tap when the activity is not a BaseActivity.
        val fragment = when (action.idForClick) {
            LoyaltyFragment.BONUS_CATEGORIES -> LoyaltyCategoriesFragment()
            LoyaltyFragment.INFO_DOCUMENT -> WebViewFragment.newInstance(action.link, R.string.info, false)
            else -> null
        }
        fragment?.let { (activity as? BaseActivity)?.innerClick(it, null) }
    }

    companion object {
        @JvmStatic
        fun newInstance(card: Card, viewModel: LoyaltyViewModel) = LoyaltyBonusesFragment(card, viewModel)
    }
}
