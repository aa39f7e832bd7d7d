/*
 * Shows the More screen as a tabbed ViewPager. It starts with an about-bank page and adds a
 * partners page when partner links arrive. createViewPager builds the title list, hands it to
 * ViewPagerMoreAdapter, links the TabLayout to the pager and logs analytics on tab selection. The
 * partners observer can append a title later; it then asks the adapter to refresh and shows the
 * tabs and divider.
 */
package ru.taltavia.faktura.multibank.ui.fragment.more_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import org.koin.android.ext.android.inject

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.ui.fragment.BaseFragment
import ru.taltavia.faktura.multibank.ui.fragment.more_fragment.partners_fragment.IPartnersFragmentViewModel
import ru.taltavia.faktura.multibank.util.FakturaApp
import ru.taltavia.faktura.multibank.util.getStringFromRemote
import ru.taltavia.faktura.multibank.util.analytics.Analytics

class MoreFragment : BaseFragment() {

    private val partnersFragmentViewModel: IPartnersFragmentViewModel by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Logged each time the fragment's view is created.
        Analytics.logEvent("more_login_to_the_screen")
        return inflater.inflate(R.layout.fragment_more_fragment_pager, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        // Runs the screen's MotionLayout transition straight to its end state once the pager is
        // set up.
        requireView().findViewById<MotionLayout>(R.id.motion_more).transitionToEnd()

    }

    private fun initUi() {
        createViewPager()
    }

    private fun createViewPager() {
        val titles: MutableList<String> = mutableListOf(getStringFromRemote(R.string.about_bank))
        // Partner links are observed only when both isLanta and isAutobank are false.
        if (!FakturaApp.isLanta() && !FakturaApp.isAutobank()) {
            partnersFragmentViewModel.linksData().observe(viewLifecycleOwner, {
                if (!it.isNullOrEmpty()) {
                    val pageTitle = getStringFromRemote(R.string.partners)
                    // Stops the title from being added twice when the links data emits again.
                    if (!titles.contains(pageTitle)) {
                        titles.add(pageTitle)
                        // LiveData delivers to this observer only once the view lifecycle is
                        // started, which comes after onViewCreated has set the adapter. The safe
                        // call covers the case where no adapter is attached.
                        requireView().findViewById<ViewPager>(R.id.moreViewPager).adapter?.notifyDataSetChanged()
                        requireView().findViewById<TabLayout>(R.id.moreTabLayout).visibility = View.VISIBLE
                        requireView().findViewById<View>(R.id.moreTabLayoutDivider).visibility = View.VISIBLE
                    }
                }
            })
        }
        // Receives the same titles list that the observer above appends to.
        requireView().findViewById<ViewPager>(R.id.moreViewPager).adapter = ViewPagerMoreAdapter(titles, childFragmentManager)
        requireView().findViewById<TabLayout>(R.id.moreTabLayout).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.moreViewPager))
        requireView().findViewById<TabLayout>(R.id.moreTabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Index 1 exists only after the partners title has been added.
                when (requireView().findViewById<TabLayout>(R.id.moreTabLayout).selectedTabPosition) {
                    0 -> Analytics.logEvent("more_select_about_bank_tab")
                    1 -> Analytics.logEvent("more_select_partners_tab")
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab){}
        })
    }

    companion object {
        const val SHOW_DISCOUNTS_ONLINE = "show_discounts_online"
    }

}
