/*
 * Checks the channel DAO against a real database from TestDatabase. It covers the schema created,
 * Room's refusal of a changed schema, each query and write, LiveData reads re-emitting on writes,
 * and group-title filling for many file ids. Field initialisers give each test its own database.
 * tearDown closes it and drops the executor delegate that TestDatabase.open installed.
 */
package channel.data

import android.database.sqlite.SQLiteConstraintException
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.collection.LongSparseArray
import androidx.room.Room
import app.iptv.result.IpTvSource
import channel.data.TestDatabase.channel
import channel.data.TestDatabase.file
import com.valnoren.tvonline.db.AppDatabase
import entity.FileListItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChannelFileDaoImplTest {
    private val database = TestDatabase.open()
    private val dao = database.channelDao

    @After
    fun tearDown() {
        database.openHelper.close()
        // Clearing the delegate restores the default task executor for later test classes.
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    private fun scalar(sql: String) = database.getDatabase().rawQuery(sql, null).use { it.moveToFirst(); it.getString(0) }

    @Test
    fun databaseOpensWithTheTablesOfItsSchema() {
        assertTrue(dao is ChannelFileDaoImpl)
        // database.channelDao hands back the same instance on each read.
        assertSame(dao, database.channelDao)
        // A first query makes Room open the database and create its tables before sqlite_master is
        // read.
        runBlocking { dao.getAll() }
        assertEquals("CREATE TABLE `files` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `path` TEXT NOT NULL, `insertedOn` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `version` INTEGER NOT NULL, `preload` INTEGER NOT NULL, `idPreload` INTEGER NOT NULL, `current` INTEGER NOT NULL)",
            scalar("SELECT sql FROM sqlite_master WHERE name = 'files'"))
        assertTrue(scalar("SELECT sql FROM sqlite_master WHERE name = 'channels'").contains("FOREIGN KEY(`fileId`) REFERENCES `files`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE"))
        // Foreign keys are enforced, which the cascade at the end of everyCallWorksAsItsSqlSays
        // needs.
        assertEquals("1", scalar("PRAGMA foreign_keys"))
    }

    @Test
    fun openingADatabaseWhoseTablesDifferFails() {
        runBlocking { dao.getAll() }
        // A column is added outside Room, then the same "db" file is reopened. Room checks the
        // tables on open, so the first query throws, naming the files table and its entity class.
        database.getDatabase().execSQL("ALTER TABLE files ADD COLUMN extra TEXT")
        database.openHelper.close()
        val reopened = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "db").build()
        val error = assertThrows(IllegalStateException::class.java) { runBlocking { reopened.channelDao.getAll() } }
        assertTrue(error.message!!.contains("files(com.valnoren.tvonline.data.entities.IpTvFile)"))
    }

    @Test
    fun everyCallWorksAsItsSqlSays() = runBlocking {
        val a = dao.insertList(file("a", preload = true)).toInt()
        val b = dao.insertList(file("b")).toInt()
        // A file insert with an id already in use throws a constraint error. A channel insert with
        // a used id instead returns -1.
        assertThrows(SQLiteConstraintException::class.java) { runBlocking { dao.insertList(file("c").apply { id = a }) } }
        val ids = dao.insertAll(listOf(channel(a, "one", "g1"), channel(a, "two", "g2"), channel(b, "three", "g1")))
        assertEquals(3, ids.size)
        assertEquals(-1L, dao.insert(channel(a, "dup", "g").apply { id = ids[0].toInt() }))

        dao.setCurrent(b)
        // After setCurrent(b) and then setCurrent(a), only a is current: getAll gives a's two
        // channels and b reads false.
        dao.setCurrent(a)
        assertEquals(listOf("one", "two"), dao.getAll().map { it.channelName })
        assertEquals(false, dao.findByUrl("http://b")!!.current)
        // After setFirstFileCurrent, a, the first file inserted, reads as current.
        dao.setFirstFileCurrent()
        assertEquals(true, dao.findByUrl("http://a")!!.current)
        assertEquals(b, dao.getFileIdByUrl("http://b"))
        // An unknown URL gives null, and only file a was created with preload.
        assertNull(dao.getFileIdByUrl("http://none"))
        assertEquals(listOf("a"), dao.getPreloadPlaylists().map { it.title })

        dao.updateTitle(a, "renamed")
        assertEquals("renamed", dao.findByUrl("http://a")!!.title)
        dao.update(dao.getByListId(a)[0].apply { favorite = true })
        // Matches the channel named two within file a and sets its stream and logo URLs. The
        // favourite set just above stays on the first channel.
        dao.updateChannelFields("two", "http://new", "logo", a)
        val channels = dao.getByListId(a)
        assertEquals(listOf(true, false), channels.map { it.favorite })
        assertEquals("http://new", channels[1].streamUrl)
        assertEquals("logo", channels[1].logoUrl)

        // One of a's channels goes by id and b's by file id, leaving 1 channel across both files.
        dao.delete(channels[0].id)
        dao.deleteChannelsByFileId(b)
        assertEquals(1, dao.getByListId(a).size + dao.getByListId(b).size)
        // Deleting file a removes its last channel through ON DELETE CASCADE, so channels ends
        // empty.
        dao.deleteFile(a)
        assertEquals("0", scalar("SELECT count(*) FROM channels"))
    }

    @Test
    fun liveReadsEmitAgainWhenTheirTablesChange() = runBlocking {
        val lists = ArrayList<List<FileListItem>>()
        val current = ArrayList<IpTvSource?>()
        // observeForever is allowed on this thread because TestDatabase's executor reports it as
        // the main thread.
        dao.observeLists().observeForever { lists.add(it) }
        dao.observeCurrent().observeForever { current.add(it) }
        val a = dao.insertList(file("a")).toInt()
        dao.insertAll(listOf(channel(a, "one", "g1"), channel(a, "two", "g2"), channel(a, "three", "g1")))
        dao.setCurrent(a)
        // FileListItem pairs the file with its channel count, 3.
        assertEquals(FileListItem(dao.findByUrl("http://a"), 3), lists.last().single())
        // The first value from observeCurrent is null, before any file is current.
        assertNull(current.first())
        // categories holds the distinct groups of the three channels, g1 and g2.
        assertEquals(setOf("g1", "g2"), current.last()!!.categories)
        assertEquals(a, current.last()!!.ipTvFile.id)
    }

    @Test
    fun groupTitlesAreFilledInBatchesOf999() = runBlocking {
        val a = dao.insertList(file("a")).toInt()
        dao.insertAll(listOf(channel(a, "one", "g1")))
        val titles = LongSparseArray<HashSet<String>>()
        (a..a + 1000).forEach { titles.put(it.toLong(), HashSet()) }
        titles.put(5000L, HashSet())
        (dao as ChannelFileDaoImpl).fillGroupTitles(titles)
        assertEquals(setOf("g1"), titles.get(a.toLong(), null))
        // Keys without channels keep their empty sets and stay in the array, so its size is still
        // 1002.
        assertEquals(1002, titles.size())
    }
}
