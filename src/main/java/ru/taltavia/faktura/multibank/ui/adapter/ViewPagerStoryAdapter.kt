/*
 * Gives the pager one StoryFragment per story, built when the pager asks for it;
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on screen.
 */
package ru.taltavia.faktura.multibank.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import ru.taltavia.faktura.multibank.model.Story
import ru.taltavia.faktura.multibank.ui.fragment.stories_fragment.StoryFragment

/** The story viewer's pages, one per story. */
class ViewPagerStoryAdapter(private val stories: List<Story>, fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = stories.size

    /**
     * Called only when the pager holds no fragment for that page.
     */
    override fun getItem(position: Int): Fragment = StoryFragment.newInstance(stories[position])
}
