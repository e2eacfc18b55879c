package com.valnoren.tvonline.ui.obvonix

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.config.FileData
import app.addfile.FileDownloaderFragment
import app.iptv.result.Result
import app.obvonix.work.ClickDispatcher
import app.obvonix.work.FileListAdapter
import app.obvonix.work.FileListListener
import app.obvonix.work.InjectableActivity
import app.obvonix.work.PagingStateObserver
import app.obvonix.work.parseFile
import app.obvonix.work.setCurrentFile
import com.valnoren.tvonline.R
import entity.FileList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The playlists screen: lists the playlist files, makes one current, renames, deletes and adds them. */
class ObvoNixActivity : InjectableActivity(), FileListListener {
	val viewModel: ObvoNixViewModel by viewModels()
	lateinit var fileAdapter: FileListAdapter

	/** Shows the list's own loading, once an import has finished. */
	@JvmField
	val adapterListener: (CombinedLoadStates) -> Unit = { setLoading(it.refresh is LoadState.Loading, -1) }

	companion object {
		@JvmField
		val companion = this
	}

	override fun getLayoutResId(): Int {
		return R.layout.activity_obvonix
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		fileAdapter = FileListAdapter(this, this)
		val list = findViewById<RecyclerView>(R.id.obvonix_list)!!
		list.layoutManager = LinearLayoutManager(this)
		list.adapter = fileAdapter
		viewModel.files.observe(this) { fileAdapter.submitData(lifecycle, it) }
		findViewById<View>(R.id.obvonix_add)!!.setOnClickListener(ClickDispatcher(this, 0))
	}

	/** Opens the add dialog with the data's url in its field; the file it gives is imported. */
	fun showDownloadDialog(fileData: FileData) {
		val dialog = FileDownloaderFragment { importFile(it); null }
		dialog.arguments = bundleOf("arg_url" to fileData.url)
		dialog.show(supportFragmentManager, "file_downloader")
	}

	/** Parses the downloaded or picked file and stores its channels as a list. */
	fun importFile(fileData: FileData) {
		liveData(Dispatchers.IO) { parseFile(fileData, viewModel) }.observe(this, PagingStateObserver(this))
	}

	override fun onListUse(fileList: FileList) {
		lifecycleScope.launch { setCurrentFile(viewModel, fileList.id) }
	}

	fun onViewState(result: Result<*>?) {
		when (result) {
			is Result.Loading<*> -> setLoading(true, result.progress)
			is Result.Success<*> -> {
				setLoading(false, -1)
				Toast.makeText(this, result.data.toString(), Toast.LENGTH_SHORT).show()
			}
			is Result.Error<*> -> {
				setLoading(false, -1)
				Toast.makeText(this, result.exception.message, Toast.LENGTH_LONG).show()
			}
			else -> {}
		}
	}

	/** Shows the progress bar while loading; a progress of -1 leaves it indeterminate. */
	fun setLoading(loading: Boolean, progress: Int) {
		val bar = findViewById<ProgressBar>(R.id.obvonix_progress)!!
		bar.visibility = if (loading) View.VISIBLE else View.GONE
		bar.isIndeterminate = progress < 0
		if (progress >= 0) bar.progress = progress
	}
}
