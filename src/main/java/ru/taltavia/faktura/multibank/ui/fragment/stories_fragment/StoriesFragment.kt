/*
 * Shows stories in a ViewPager, starting at the index passed through newInstance. The first
 * non-null list from the view model's stories data builds the pager, and later lists are ignored.
 * Each selected page, including the starting one, is reported to the view model. Each
 * onStoryComplete event moves one page forward, or calls onBackPressed on the last page.
 */
package ru.taltavia.faktura.multibank.ui.fragment.stories_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import org.koin.android.ext.android.inject

import ru.taltavia.faktura.multibank.databinding.FragmentStoriesBinding
import ru.taltavia.faktura.multibank.model.Story
import ru.taltavia.faktura.multibank.ui.adapter.ViewPagerStoryAdapter
import ru.taltavia.faktura.multibank.ui.fragment.BaseFragment

class StoriesFragment : BaseFragment() {

    companion object {
        const val STATE_MOVE = 1
        const val STATE_STOP = 0
        /**
         * Key under which newInstance stores the starting index that onViewCreated reads back.
         */
        const val STORY_NUMBER_KEY = "storyNumberKey"

        @JvmStatic
        fun newInstance(storyNumber: Int): StoriesFragment {
            val fragment = StoriesFragment()
            val bundle = Bundle()
            bundle.putInt(STORY_NUMBER_KEY, storyNumber)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val storiesFragmentViewModel by inject<IStoriesFragmentViewModel>()

    /**
     * Kept across view recreation: it is inflated only on the first onCreateView, and the same
     * root is returned afterwards.
     */
    private lateinit var binding: FragmentStoriesBinding

    /**
     * Set once the pager is built, so createViewPager runs at most once per fragment instance.
     */
    private var isCreated = false
    /**
     * Story count, which stays 0 until the pager is built; a completion before then falls to
     * onBackPressed because no index is below -1.
     */
    private var size = 0

    private var storyNumber: Int? = null

    /**
     * Lazy, so the same listener instance is used every time it is added.
     */
    private val onPageChangeListener by lazy {
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                storiesFragmentViewModel.onPageSelected(position)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (!::binding.isInitialized) {
            binding = FragmentStoriesBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bang operator throws if the fragment has no arguments bundle; a missing key gives 0.
        storyNumber = arguments!!.getInt(STORY_NUMBER_KEY)
        initUi()
    }

    private fun initUi() {
        val data = storiesFragmentViewModel.storiesData()
        data.observe(viewLifecycleOwner) { stories ->
            if (null == stories) {
                return@observe
            }
            if (!isCreated) {
                createViewPager(stories)
                isCreated = true
            }
        }

        storiesFragmentViewModel.onStoryComplete().observe(viewLifecycleOwner) {
            // With 3 stories, completing page 1 moves to page 2; completing page 2 closes the
            // screen.
            if (binding.storiesViewPager.currentItem < size - 1) {
                binding.storiesViewPager.currentItem = binding.storiesViewPager.currentItem + 1
            } else {
                onBackPressed()
            }
        }
    }

    private fun createViewPager(listStories: List<Story>) {
        binding.storiesViewPager.adapter =
            ViewPagerStoryAdapter(
                listStories,
                childFragmentManager
            )

        binding.storiesViewPager.addOnPageChangeListener(onPageChangeListener)
        binding.storiesViewPager.setPageTransformer(true, DepthPageTransformer())
        binding.storiesViewPager.currentItem = storyNumber!!
        // Reports the starting page to the view model directly, besides whatever events the pager
        // sends.
        storiesFragmentViewModel.onPageSelected(storyNumber!!)
        // Set after the pager is built; the onStoryComplete observer reads this count.
        size = listStories.size
    }
}
