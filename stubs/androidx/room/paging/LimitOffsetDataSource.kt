package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.paging.DataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stand-in: Room's LimitOffsetDataSource. Pages through the rows of a query with LIMIT and OFFSET,
 * keyed by position, and is invalidated when one of its tables changes. convertRows turns the
 * rows of a page into items.
 */
abstract class LimitOffsetDataSource<T : Any>(private val database: RoomDatabase, private val query: RoomSQLiteQuery, vararg tables: String) : DataSource<T>() {
    private val observer = object : InvalidationTracker.Observer(*tables) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    init {
        database.invalidationTracker.addObserver(observer)
        registerInvalidatedCallback { database.invalidationTracker.removeObserver(observer) }
    }

    abstract fun convertRows(cursor: Cursor): List<T>

    /**
     * Room's LimitOffsetDataSource runs the count and the first page inside one transaction; here
     * they are two separate queries.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> = withContext(Dispatchers.IO) {
        val count = database.query(RoomSQLiteQuery("SELECT COUNT(*) FROM ( ${query.sql} )", query.args)).use {
            if (it.moveToFirst()) it.getInt(0) else 0
        }
        val key = params.key ?: 0
        val offset = when (params) {
            is LoadParams.Prepend -> maxOf(0, key - params.loadSize)
            is LoadParams.Refresh -> if (key < count) key else maxOf(0, count - params.loadSize)
            else -> key
        }
        val limit = if (params is LoadParams.Prepend) key - offset else params.loadSize
        val rows = database.query(RoomSQLiteQuery("SELECT * FROM ( ${query.sql} ) LIMIT ? OFFSET ?", query.args + limit + offset)).use { convertRows(it) }
        val next = offset + rows.size
        LoadResult.Page(rows, if (offset > 0) offset else null, if (next < count) next else null, offset, maxOf(0, count - next))
    }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }
}
