/*
 * Rebuilds the home fragment's tag strip each time the observed source changes. Selections go to a
 * TagSelectionListener bound to the same fragment.
 */
package app.ui.home

import android.view.View
import androidx.lifecycle.Observer
import app.iptv.result.IpTvSource
import app.ui.tags.TagsAdapter
import com.valnoren.tvonline.R
import com.valnoren.tvonline.common.TagsView

class TagsObserver(private val fragment: HomeFragment) : Observer<IpTvSource?> {
    override fun onChanged(value: IpTvSource?) {
        // Requires the fragment's view to exist and to contain a TagsView with this id.
        val tagsView = fragment.view?.findViewById<View>(R.id.tags_view) as TagsView
        // Resetting first leaves the strip hidden and empty for a null source or one without
        // usable categories.
        tagsView.visibility = View.GONE
        tagsView.clear()
        value?.let {
            val categories: Set<String>? = value.categories
            if (categories.isNullOrEmpty()) {
                tagsView.visibility = View.GONE
                tagsView.clear()
            } else {
                tagsView.setAdapter(TagsAdapter(TagSelectionListener(fragment)))
                val choices: ArrayList<String> = ArrayList()
                // Only non-blank category names become tags
                val tags: List<String> =
                    categories.filter { !it.isNullOrBlank() }.filterNotNull()
                // If every category is blank, the adapter is set but the strip stays hidden.
                if (tags.isNotEmpty()) {
                    // For categories {"News", "", "Sports"}, the strip shows "All", "News",
                    // "Sports".
                    choices.add(0, "All")
                    choices.addAll(tags)
                    tagsView.setTags(choices)
                    tagsView.visibility = View.VISIBLE
                }
            }
        }
    }
}
