/*
 * Renders one story as a single block of text. newInstance puts the story in the arguments, which
 * survive recreation, and onCreateView reads it into the TextView inflated from screens_plain.
 */
package ru.taltavia.faktura.multibank.ui.fragment.stories_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.model.Story

/** One story's page in the story viewer: its title and its slides' texts, on the shared plain layout. */
class StoryFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast needs screens_plain's root to be a TextView, or it throws ClassCastException.
        val view = inflater.inflate(R.layout.screens_plain, container, false) as TextView
        val story = requireArguments().getParcelable<Story>(STORY_KEY)
        // A null title or story is skipped. For example, title A with one slide B, C gives A, a
        // blank line, then B and C on two lines.
        view.text = listOfNotNull(story?.previewTitle)
            .plus(story?.slides.orEmpty().map { "${it.title}\n${it.text}" })
            .joinToString("\n\n")
        return view
    }

    companion object {
        private const val STORY_KEY = "story"

        fun newInstance(story: Story) = StoryFragment().apply {
            arguments = Bundle().apply { putParcelable(STORY_KEY, story) }
        }
    }
}
