/*
 * Base for list screens that share one layout holding a recycler, an empty-state view and a
 * loading view, plus a search box and a sort and layout menu. Subclasses supply the model that
 * takes query and order changes, and a loadContent that runs on every resume. They then call
 * showContent or showEmptyState to pick which of the three views is visible. Search text and sort
 * choices from the menu go straight to getSorter().
 */
package app.channels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import com.valnoren.tvonline.R
import com.valnoren.tvonline.ui.custom.AutofitRecyclerView
import units.Dimensions

abstract class BaseListFragment : Fragment() {
    val hasOptionsMenu = true

    abstract fun getSorter(): ChannelViewModel

    open fun getFragmentTitle(): String = "Base Fragment"

    abstract fun loadContent()

    /**
     * Final so that each return to the foreground reloads the list; subclasses hook in through
     * loadContent rather than by overriding this.
     */
    final override fun onResume() {
        super.onResume()
        loadContent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The menu is registered here, before the view exists, so that onCreateOptionsMenu will
        // later be called for this fragment.
        setHasOptionsMenu(hasOptionsMenu)
        return inflater.inflate(R.layout.base_list_fragment, container, false)
    }

    fun getRecyclerView(): AutofitRecyclerView {
        // Throws if called before onCreateView or after the view is destroyed, because view is
        // null then.
        return view?.findViewById<AutofitRecyclerView>(R.id.base_recycler_view)!!
    }

    /**
     * Makes the empty view the only visible one of the three. A null message leaves the text view
     * empty.
     */
    fun showEmptyState(
        message: String?,
        @DrawableRes icon: Int,
    ) {
        val emptyText = view?.findViewById<TextView>(R.id.empty_content_txt)
        val emptyIcon = view?.findViewById<ImageView>(R.id.empty_content_icon)
        // The empty view and the loading view are looked up with !!, so this also needs a live
        // view.
        view?.findViewById<View>(R.id.empty_view)!!.visibility = View.VISIBLE

        emptyText?.text = message
        emptyIcon?.setImageResource(icon)

        view?.findViewById<View>(R.id.loading_view)!!.visibility = View.GONE
        getRecyclerView().visibility = View.GONE
    }

    /**
     * Counterpart of showEmptyState: the recycler is shown and the other two views are hidden. It
     * has the same need for a live view.
     */
    fun showContent() {
        getRecyclerView().visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_view)!!.visibility = View.GONE
        view?.findViewById<View>(R.id.loading_view)!!.visibility = View.GONE
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        inflater.inflate(R.menu.main_menu, menu)
        (menu.findItem(R.id.app_bar_search).actionView as SearchView).setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    getSorter().setQuery(query)
                    return false
                }

                // Every change to the text is pushed to the sorter, not only a submit, so
                // filtering follows typing.
                override fun onQueryTextChange(newText: String?): Boolean {
                    getSorter().setQuery(newText)
                    return false
                }
            },
        )
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // order codes: 1 = default, 2 = name, 3 = category
            R.id.order_by_default -> getSorter().setOrder(1)
            R.id.order_by_name -> getSorter().setOrder(2)
            R.id.order_by_category -> getSorter().setOrder(3)
            // grid modes: 0 = grid, 1 = list
            R.id.action_view_grid -> setGridMode(0)
            R.id.action_view_list -> setGridMode(1)
            else -> return false
        }
        // Reached only for the five handled ids, because unknown ids return early. The chosen
        // entry is then marked as checked.
        item.isChecked = true
        return false
    }

    open fun setGridMode(gridMode: Int) {
        // Mode 0 gives columns 100 dp wide, converted to pixels. Any other value, such as list
        // mode 1, passes 0.
        val width = if (gridMode == 0) 100 else 0
        getRecyclerView().setColumnWidth(Dimensions.dpToPx(width))
    }
}
