package com.valnoren.tvonline

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import app.App as RunningApp
import app.favorites.FavoritesFragment
import app.inject.SingletonComponentImpl
import app.ui.home.HomeFragment
import channel.data.ChannelFileDaoImpl
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.valnoren.tvonline.ui.aboutUs.AboutUsActivity
import com.valnoren.tvonline.ui.main.MainActivity
import com.valnoren.tvonline.ui.main.favfragment.FavoriteViewModel
import com.valnoren.tvonline.ui.main.homefragment.HomeViewModel
import com.valnoren.tvonline.ui.obvonix.ObvoNixActivity
import com.valnoren.tvonline.ui.player.PlayerActivity
import com.valnoren.tvonline.ui.player.PlayerViewModel
import core.AppContextHolder
import dagger.hilt.android.internal.managers.ViewComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The real App's start, its component and each screen's injection. */
@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val component = app.p() as SingletonComponentImpl

    @Test
    fun theAppStartsItsComponentAndEachScreenIsInjectedWithItsSingletons() {
        assertSame(app, AppContextHolder.get())
        assertSame(app, RunningApp.getInstance())
        assertSame(component, app.p())
        val repository = component.repositoryProvider.get()
        assertSame(repository, component.repositoryProvider.get())
        assertSame(component.daoProvider.get(), repository.channelDao)
        val database = (repository.channelDao as ChannelFileDaoImpl).database
        assertSame(component.appDatabaseProvider.get(), database)
        assertTrue(database.openHelper.writableDatabase.path.endsWith("/db"))
        component.sharedPreferencesProvider.get().edit().putInt("probe", 1).commit()
        assertEquals(1, app.getSharedPreferences("app_pref", Context.MODE_PRIVATE).getInt("probe", 0))

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(main.injected)
        assertSame(repository, main.viewModel.repository)
        val fragments = main.supportFragmentManager.fragments
        val home = fragments.filterIsInstance<HomeFragment>().single()
        val favorites = fragments.filterIsInstance<FavoritesFragment>().single()
        assertTrue(home.injected && favorites.injected)
        assertTrue(home.context is ViewComponentManager.FragmentContextWrapper && favorites.context is ViewComponentManager.FragmentContextWrapper)
        assertTrue(home.getViewModel() is HomeViewModel && favorites.getViewModel() is FavoriteViewModel)
        assertTrue(listOf(home.getViewModel(), favorites.getViewModel()).all { it.javaClass.getField("repository").get(it) === repository })

        val obvoNix = Robolectric.buildActivity(ObvoNixActivity::class.java).setup().get()
        assertTrue(obvoNix.injected)
        assertSame(repository, obvoNix.viewModel.repository)
        assertTrue(Robolectric.buildActivity(AboutUsActivity::class.java).setup().get().injected)

        val video = Intent().putExtra("videoUrl", "http://127.0.0.1:9/live.m3u8")
        val players = List(2) { Robolectric.buildActivity(PlayerActivity::class.java, video).setup().get() }
        assertTrue(players.all { it.injected })
        assertSame(component.dataSourceFactoryProvider.get(), players[0].dataSourceFactory)
        assertSame(players[0].dataSourceFactory, players[1].dataSourceFactory)
        assertTrue(players[0].`viewModel$delegate`.value is PlayerViewModel)
    }

    @Test
    fun lowMemoryClearsTheImageCache() {
        val pool = Glide.get(app).bitmapPool as LruBitmapPool
        pool.put(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        assertTrue(pool.currentSize > 0)
        app.onLowMemory()
        assertEquals(0, pool.currentSize)
    }
}
