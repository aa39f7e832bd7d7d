/*
 * Binds a list of Story items into RecyclerView rows, optionally preceded by up to two fixed
 * placeholder cards: a new-product card and a zero-story card. setItems copies the data and
 * inserts empty Story entries for the placeholders. getItemViewType uses the position and the two
 * constructor flags to choose each row's holder type. onBindViewHolder fills the rows and routes
 * clicks to Callback. Clicks on regular stories are reported with the placeholder offset removed,
 * so the index matches the list passed to setItems.
 */
package ru.taltavia.faktura.multibank.ui.fragment.main_page_fragment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy

import ru.taltavia.faktura.multibank.R
import ru.taltavia.faktura.multibank.model.Story
import ru.taltavia.faktura.multibank.util.FakturaApp
import ru.taltavia.faktura.multibank.util.getStringFromRemote

class StoryAdapter(private val callback: Callback, private val shouldShowZeroStory: Boolean,
                   private val addNewProduct: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the caller's stories plus any placeholder entries; setItems replaces it with a new
     * list instead of changing the old one.
     */
    private var storyItems: ArrayList<Story> = ArrayList()

    val items: ArrayList<Story>
        get() = storyItems

    private val glide: RequestManager = Glide.with(FakturaApp.getContext())

    fun setItems(data: ArrayList<Story>) {
        // Copying means that inserting placeholders leaves the caller's list unchanged.
        storyItems = ArrayList(data)
        if (shouldShowZeroStory) {
            storyItems.add(0, Story())
        }
        // This is also inserted at index 0, after the zero story, so the new-product card ends up
        // first and the zero story second, which is the order getItemViewType expects.
        if (addNewProduct) {
            storyItems.add(0, Story())
        }
        notifyDataSetChanged()
    }

    fun clear() {
        // items returns the backing list itself, so this empties the adapter's own data.
        items.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            DEFAULT -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_story, parent, false)
                StoryHolder(v)
            }
            ZERO_STORY -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_story, parent, false)
                ZeroStoryHolder(v)
            }
            NEW_PRODUCT_STORY -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_story_new_product, parent, false)
                NewProductStoryHolder(v)
            }
            else -> {
                // Unknown view types fall back to a regular story row.
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_story, parent, false)
                StoryHolder(v)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            DEFAULT -> {
                val data = items[position]
                holder.itemView.setOnClickListener {
                    // Subtracts one for each placeholder ahead of the real stories. With both
                    // flags on, position 2 becomes index 0. The position is the one given to this
                    // bind call.
                    var index = position
                    if (shouldShowZeroStory) {
                        index--
                    }
                    if (addNewProduct) {
                        index--
                    }
                    callback.selectItem(index)
                }
                holder.itemView.findViewById<TextView>(R.id.story_title).text = data.previewTitle
                holder.itemView.findViewById<TextView>(R.id.story_title).setTextColor(data.previewTitleColor)
                holder.itemView.findViewById<ImageView>(R.id.story_foreground).visibility = if (data.previewGradient == Story.GradientSettings.EMPTY) View.GONE else View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.story_marker).visibility = if (data.isRead) View.GONE else View.VISIBLE
                glide.load(data.previewUrl)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .fitCenter()
                        .centerCrop()
                        .error(R.color.new_app_E7EAED)
                        .placeholder(R.color.new_app_E7EAED)
                        .into(holder.itemView.findViewById<ImageView>(R.id.story_image))
            }

            ZERO_STORY -> {
                holder.itemView.setOnClickListener { callback.selectZeroStory() }
                // The zero story's title and colour are fixed here and are not taken from its
                // placeholder Story, which is empty.
                holder.itemView.findViewById<TextView>(R.id.story_title).text = "Специальные вклады"
                holder.itemView.findViewById<TextView>(R.id.story_title).setTextColor(ContextCompat.getColor(FakturaApp.getContext(), R.color.white))
                holder.itemView.findViewById<ImageView>(R.id.story_foreground).visibility = View.GONE
                holder.itemView.findViewById<ImageView>(R.id.story_marker).visibility = View.GONE
                // The cast holds because onCreateViewHolder creates a ZeroStoryHolder for the
                // ZERO_STORY type.
                val zeroStoryHolder = holder as ZeroStoryHolder
                // When the URL is empty, the background drawable is set on image_view_deposit
                // instead of being loaded into story_image.
                if (!TextUtils.isEmpty(zeroStoryHolder.url)) {
                    glide.load(zeroStoryHolder.url)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .fitCenter()
                            .centerCrop()
                            .error(R.drawable.zero_story_background)
                            .placeholder(R.color.accent_color)
                            .into(holder.itemView.findViewById<ImageView>(R.id.story_image))
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.image_view_deposit).setImageResource(R.drawable.zero_story_background)
                }
            }

            // The new-product card uses its own static layout, so only its click needs binding.
            NEW_PRODUCT_STORY -> holder.itemView.setOnClickListener { callback.selectNewProductStory() }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // With both flags on, positions 0, 1 and 2 give NEW_PRODUCT_STORY, ZERO_STORY and
            // DEFAULT. With only the zero-story flag, position 0 is ZERO_STORY. Every position
            // after the placeholders is DEFAULT.
            addNewProduct && position == 0 -> {
                NEW_PRODUCT_STORY
            }
            (addNewProduct && shouldShowZeroStory && position == 1) || (!addNewProduct && shouldShowZeroStory && position == 0) -> {
                ZERO_STORY
            }
            else -> {
                DEFAULT
            }
        }
    }

    class StoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class ZeroStoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val url: String

        init {
            // Read once, when the holder is created, via getStringFromRemote under
            // ZERO_STORY_URL_KEY, and not again on each bind.
            url = getStringFromRemote(ZERO_STORY_URL_KEY)
        }
    }

    class NewProductStoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface Callback {
        fun selectItem(position: Int)

        fun selectZeroStory()

        fun selectNewProductStory()
    }

    companion object {
        const val DEFAULT = 1
        const val ZERO_STORY = 0
        const val ZERO_STORY_URL_KEY = "zero_story_background_url_key"
        const val NEW_PRODUCT_STORY = 2
    }
}
