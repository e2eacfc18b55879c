/*
 * Runs the main screen: a toolbar with a side drawer, a view pager switched by a bottom navigation
 * bar, a banner ad, and an exit confirmation that can show a native ad. onCreate builds the
 * consent form first, then the drawer, pager and navigation, then attaches view model observers
 * and finally loads the banner. Back presses never finish the activity directly; they reveal an
 * overlay whose buttons are handled by separate listener classes. Drawer clicks are dispatched by
 * item tag, and any untagged item switches the view model's current file while setLoading hides
 * the content behind a progress bar.
 */
package com.valnoren.tvonline.ui.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.valnoren.tvonline.R
import com.valnoren.tvonline.ui.aboutUs.AboutUsActivity
import com.valnoren.tvonline.ui.obvonix.ObvoNixActivity
import com.luseen.spacenavigation.SpaceItem
import com.luseen.spacenavigation.SpaceNavigationView
import com.mikepenz.materialdrawer.AccountHeaderBuilder
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.holder.ImageHolder
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.ProfileDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import drawer.BaseActivity
import drawer.DrawerMenu
import drawer.ExitButtonListener
import drawer.CancelExitListener
import drawer.MainPagerAdapter
import drawer.PagerSync
import drawer.SpaceClickListener
import drawer.DrawerStateObserver
import drawer.ErrorObserver
import consent.ConsentHelper

/**
 * Registers itself as the drawer's click listener in onCreate, so every drawer tap arrives in
 * onItemClick.
 */
class MainActivity : BaseActivity(), Drawer.OnDrawerItemClickListener {
	/**
	 * Created lazily through the viewModels() delegate and kept in the activity's ViewModelStore,
	 * so it outlives configuration changes.
	 */
	val viewModel: MainViewModel by viewModels()
	lateinit var pagerAdapter: drawer.MainPagerAdapter
	/**
	 * Assigned in onCreate; onDestroy reads it, so it must be set before the activity can be
	 * destroyed.
	 */
	lateinit var drawerMenu: DrawerMenu
	
	companion object {
		const val DEFAULT_INDEX = 0
	}
	
	override fun getLayoutResId(): Int {
		return R.layout.activity_main
	}
	
	/**
	 * Does not call super, so back only shows the confirmation overlay; the listeners are
	 * reattached on every press.
	 */
	override fun onBackPressed() {
		val confirmExitLayout = findViewById<RelativeLayout>(R.id.confirmExitLayout)
		confirmExitLayout.visibility = View.VISIBLE
		
		val btnExit: Button = findViewById(R.id.btnExit)
		btnExit.setOnClickListener(ExitButtonListener(this))
		
		val btnCancel: Button = findViewById(R.id.btnCancelExit)
		btnCancel.setOnClickListener(CancelExitListener(confirmExitLayout))
		//Anuncio nativo en el aviso de salida
		if (ConsentHelper.puedePedir) {
			// The held ad is taken first and loadNextAd is called right after, before the taken ad
			// is bound to the view.
			val adExit: NativeAd? = ConsentHelper.obtenerAnuncio()
			ConsentHelper.loadNextAd()
			
			// Inflated with a null parent so it can be attached to frameAd further down.
			val nativeAdView =
				layoutInflater.inflate(R.layout.exit_native_ad, null) as NativeAdView
			val frameAd: FrameLayout = findViewById(R.id.frame_exit_native_ad)
			// Ends up true exactly when adExit is non-null.
			var adSuccess = false
			if (adExit != null) {
				adSuccess = true
				// Set the media view.
				nativeAdView.mediaView = nativeAdView.findViewById(R.id.ad_media)
				// Set other ad assets.
				nativeAdView.headlineView = nativeAdView.findViewById(R.id.ad_headline)
				nativeAdView.bodyView = nativeAdView.findViewById(R.id.ad_body)
				nativeAdView.callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action)
				nativeAdView.iconView = nativeAdView.findViewById(R.id.ad_app_icon)
				nativeAdView.priceView = nativeAdView.findViewById(R.id.ad_price)
				nativeAdView.starRatingView = nativeAdView.findViewById(R.id.ad_stars)
				nativeAdView.storeView = nativeAdView.findViewById(R.id.ad_store)
				nativeAdView.advertiserView = nativeAdView.findViewById(R.id.ad_advertiser)
				
				(nativeAdView.headlineView as TextView).text = adExit.headline
				// Missing text assets use INVISIBLE, which keeps their layout space; only the icon
				// below uses GONE and collapses.
				if (adExit.body == null) {
					nativeAdView.bodyView?.visibility = View.INVISIBLE
				} else {
					nativeAdView.bodyView?.visibility = View.VISIBLE
					(nativeAdView.bodyView as TextView).text = adExit.body
				}
				
				if (adExit.callToAction == null) {
					nativeAdView.callToActionView?.visibility = View.INVISIBLE
				} else {
					nativeAdView.callToActionView?.visibility = View.VISIBLE
					(nativeAdView.callToActionView as Button).text = adExit.callToAction
				}
				
				if (adExit.icon == null) {
					nativeAdView.iconView?.visibility = View.GONE
				} else {
					(nativeAdView.iconView as ImageView).setImageDrawable(adExit.icon?.drawable)
					nativeAdView.iconView?.visibility = View.VISIBLE
				}
				
				if (adExit.price == null) {
					nativeAdView.priceView?.visibility = View.INVISIBLE
				} else {
					nativeAdView.priceView?.visibility = View.VISIBLE
					(nativeAdView.priceView as TextView).text = adExit.price
				}
				
				if (adExit.store == null) {
					nativeAdView.storeView?.visibility = View.INVISIBLE
				} else {
					nativeAdView.storeView?.visibility = View.VISIBLE
					(nativeAdView.storeView as TextView).text = adExit.store
				}
				
				if (adExit.starRating == null) {
					nativeAdView.starRatingView?.visibility = View.INVISIBLE
				} else {
					(nativeAdView.starRatingView as RatingBar).rating = adExit.starRating!!.toFloat()
					nativeAdView.starRatingView?.visibility = View.VISIBLE
				}
				
				if (adExit.advertiser == null) {
					nativeAdView.advertiserView?.visibility = View.INVISIBLE
				} else {
					(nativeAdView.advertiserView as TextView).text = adExit.advertiser
					nativeAdView.advertiserView?.visibility = View.VISIBLE
				}
				// Binds the ad only after every asset view has been assigned and filled.
				nativeAdView.setNativeAd(adExit)
			}
			if (adSuccess) {
				// Clears the previous ad view so repeated back presses do not stack several ads in
				// the frame.
				frameAd.removeAllViews()
				frameAd.addView(nativeAdView)
				frameAd.visibility = View.VISIBLE
			} else {
				// INVISIBLE rather than GONE, so the overlay keeps the frame's space when no ad is
				// available.
				frameAd.visibility = View.INVISIBLE
			}
		}
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		val mainToolbar = findViewById<Toolbar>(R.id.mainToolbar)
		setSupportActionBar(mainToolbar)
		
		//Construimos el formulario de consentimiento
		ConsentHelper.construirConsentimiento(this, applicationContext)
		
		//Construimos el drawer
		val drawer = DrawerMenu()
		// The DrawerMenu gets the activity before the drawer is built, and its drawerView is
		// filled once build() returns.
		drawer.activity = this
		drawerMenu = drawer
		
		val builder =
			DrawerBuilder(this).withToolbar(mainToolbar).withSavedInstance(savedInstanceState)
				.withAccountHeader(
					AccountHeaderBuilder().withActivity(this)
						.addProfiles(
							ProfileDrawerItem().apply {
								name = StringHolder(R.string.app_name)
								icon = ImageHolder(R.mipmap.ic_launcher_round)
								// Together with disabling the selection list for a single profile,
								// the header shows the app as a fixed, non-switchable profile.
								isSelected = true
							}
						).withSelectionListEnabledForSingleProfile(false).build()
				).withDisplayBelowStatusBar(false).withHasStableIds(true)
				.withOnDrawerItemClickListener(this).addDrawerItems(
					PrimaryDrawerItem(
					).withName(R.string.share_title).apply {
						// Action items are not selectable, so tapping them leaves no highlighted
						// entry behind.
						isSelectable = false
						// These tag strings must match the branches in onItemClick exactly, or the
						// click falls through to the file-loading path.
						tag = "share_app"
						withIcon(R.drawable.ic_action_share_menu)
					}, PrimaryDrawerItem(
					).withName(R.string.rate_app).apply {
						isSelectable = false
						tag = "rate_app"
						withIcon(R.drawable.ic_action_rate_menu)
					}, PrimaryDrawerItem(
					).withName(R.string.more_apps).apply {
						tag = "more_apps"
						isSelectable = false
						withIcon(R.drawable.ic_action_more_apps)
					}, PrimaryDrawerItem(
					).withName(R.string.about_title).apply {
						tag = "contact_us"
						isSelectable = false
						withIcon(R.drawable.ic_action_info_menu)
					})
		
		drawer.drawerView = builder.build()
		
		// Starts with the pager and navigation visible and the progress bar hidden.
		setLoading(false)
		
		val pager = findViewById<ViewPager>(R.id.main_pager)
		val nav = findViewById<SpaceNavigationView>(R.id.spaceNavigation)
		
		pagerAdapter = MainPagerAdapter(supportFragmentManager)
		pager.adapter = pagerAdapter
		// Keeps every adapter page alive, so switching tabs never recreates a fragment.
		pager.offscreenPageLimit = pagerAdapter.count
		
		nav.addSpaceItem(
			SpaceItem(
				getString(R.string.main_nav_home_title), R.drawable.ic_home_black_24dp
			)
		)
		nav.addSpaceItem(
			SpaceItem(
				getString(R.string.main_nav_favourites_title), R.drawable.ic_favorite_black_24dp
			)
		)
		// Navigation taps drive the pager and page changes drive the navigation, keeping both in
		// step in either direction.
		nav.setSpaceOnClickListener(SpaceClickListener(this, pager))
		pager.addOnPageChangeListener(PagerSync(nav))
		
		// Observed with the activity as lifecycle owner, so no callbacks arrive after it is
		// destroyed.
		viewModel.channelList.observe(this, DrawerStateObserver(this, 0))
		viewModel.error.observe(this, ErrorObserver(this))
		//Construimos el anuncio de banner
		val adContainer = findViewById<RelativeLayout>(R.id.adView)
		// The banner is created in code and attached before loadBanner runs, after the consent
		// form was built at the start of onCreate.
		val adView = AdView(this)
		adContainer.addView(adView)
		ConsentHelper.loadBanner(this, adView)
		
	}
	override fun onDestroy() {
		// Removes the banner view and drops the drawer held by DrawerMenu before the base class
		// tears down.
		val adContainer = findViewById<RelativeLayout>(R.id.adView)
		adContainer.removeAllViews()
		drawerMenu.drawerView = null
		super.onDestroy()
	}
	
	/**
	 * Every branch returns false, which lets MaterialDrawer handle the click normally, including
	 * closing the drawer.
	 */
	override fun onItemClick(view: View?, position: Int, drawerItem: IDrawerItem<*>): Boolean {
		when (drawerItem.tag) {
			"rate_app" -> {
				val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.valnoren.tvonline")
				val intent = Intent(Intent.ACTION_VIEW, uri)
				// Without an app able to open the store link, a toast is shown instead of
				// crashing.
				try {
					startActivity(intent)
				} catch (anfe: ActivityNotFoundException) {
					Toast.makeText(this, R.string.error_rate_app_title, Toast.LENGTH_LONG)
						.show()
					anfe.printStackTrace()
				}
				return false
			}
			"share_app" -> {
				// Any failure while building or starting the share chooser is only printed.
				try {
					val intent = android.content.Intent(
						android.content.Intent.ACTION_SEND
					)
					intent.type = "text/plain"
					intent.putExtra(
						android.content.Intent.EXTRA_SUBJECT, getString(
							R.string.app_name
						)
					)
					val textMessage = getString(
						R.string.share_app_description
					) + "https://play.google.com/store/apps/details?id=com.valnoren.tvonline"
					intent.putExtra(
						android.content.Intent.EXTRA_TEXT, textMessage
					)
					startActivity(
						android.content.Intent.createChooser(
							intent, getString(
								R.string.share_app_choose_title
							)
						)
					)
				} catch (e: Exception) {
					e.printStackTrace()
				}
				return false
			}
			"more_apps" -> {
				val uri =
					Uri.parse("https://apps.developer.example/more-apps")
				val intent = Intent(Intent.ACTION_VIEW, uri)
				try {
					startActivity(intent)
				} catch (anfe: ActivityNotFoundException) {
					Toast.makeText(this, R.string.error_more_apps_title, Toast.LENGTH_LONG)
						.show()
					anfe.printStackTrace()
				}
				return false
			}
			"contact_us" -> {
				val intent = Intent(this, AboutUsActivity::class.java)
				startActivity(intent)
				return false
			}
			"add_file" -> {
				val intent = Intent(this, ObvoNixActivity::class.java)
				startActivity(intent)
				return false
			}
		}
		// Reached only when the tag matched no branch; the Long identifier is narrowed to Int,
		// e.g. 3L becomes file index 3.
		setLoading(true)
		viewModel.setCurrentFile(drawerItem.identifier.toInt())
		return false
	}
	/**
	 * Shows either the content (pager and navigation) or the progress bar, never both;
	 * loading=true hides the pager and navigation and shows the progress bar.
	 */
	fun setLoading(loading: Boolean) {
		val pager = findViewById<ViewPager>(R.id.main_pager)
		val progress = findViewById<ProgressBar>(R.id.main_progress)
		val nav = findViewById<SpaceNavigationView>(R.id.spaceNavigation)
		
		pager.visibility = if (!loading) View.VISIBLE else View.GONE
		progress.visibility = if (loading) View.VISIBLE else View.GONE
		nav.visibility = if (loading) View.GONE else View.VISIBLE
	}
}
