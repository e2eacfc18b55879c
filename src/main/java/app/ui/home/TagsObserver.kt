package app.ui.home

import android.view.View
import androidx.lifecycle.Observer
import app.iptv.result.IpTvSource
import app.ui.tags.TagsAdapter
import com.valnoren.tvonline.R
import com.valnoren.tvonline.common.TagsView

class TagsObserver(private val fragment: HomeFragment) : Observer<IpTvSource?> {
    override fun onChanged(value: IpTvSource?) {
        val view = fragment.view?.findViewById<View>(R.id.tags_view) as TagsView
        // Reset before every update so tags from an earlier source never linger, including when
        // the new value is null.
        view.visibility = View.GONE
        view.clear()
        value?.let {
            val category: Set<String>? = value.categories
            if (category.isNullOrEmpty()) {
                view.visibility = View.GONE
                view.clear()
            } else {
                view.setAdapter(TagsAdapter(TagSelectionListener(fragment)))
                val choices: ArrayList<String> = ArrayList()
                // Only non-blank category names become tags
                val tags: List<String> =
                    category.filter { !it.isNullOrBlank() }.filterNotNull()
                // When every category name is blank, the view stays hidden.
                if (tags.isNotEmpty()) {
                    // "All" always comes first: categories {"News", "", "Sports"} give ["All",
                    // "News", "Sports"].
                    choices.add(0, "All")
                    choices.addAll(tags)
                    view.setTags(choices)
                    view.visibility = View.VISIBLE
                }
            }
        }
    }
}
