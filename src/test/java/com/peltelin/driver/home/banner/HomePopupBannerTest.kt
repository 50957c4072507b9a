/*
 * Drives the home screen's popup banner dialog end to end. Banners come from backend JSON set
 * through TestSettings; MainActivity shows them in a PopupDialogFragment found by
 * HomeBanner.fragmentTag, and each pager page is a PopupBannerItemFragment in that dialog's child
 * fragment manager. Helpers build the banner JSON, start the home screen and run the main looper's
 * queued tasks, because showing the dialog, loading images and dismissing all finish only after
 * posted work runs. Tests cover paging, rounded images, clicks that open a jump URL and close the
 * dialog, the close button before and after recreation, one-time display, the no-image event and
 * the web page's ratio-based size.
 */
package com.peltelin.driver.home.banner

import android.content.res.Resources
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.didi.onehybrid.container.FusionWebActivity
import com.didi.sdk.library.TestSettings
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.internal.PopupDialogFragment
import com.peltelin.driver.home.banner.internal.fragment.CustomWidthPopupWebViewFragment
import com.peltelin.driver.home.banner.internal.fragment.PopupBannerItemFragment
import com.peltelin.driver.home.main.MainActivity
import com.peltelin.driver.splash.api.SplashApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomePopupBannerTest {

    /**
     * Copies a drawable from the app's resources into a temporary PNG and returns its file: URI,
     * so the banner loads a real local image without the network.
     */
    private fun image(): String {
        val file = File.createTempFile("banner", ".png")
        file.deleteOnExit()
        RuntimeEnvironment.getApplication().resources.openRawResource(R.drawable.ic_home_loc_refresh).use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file.toURI().toString()
    }

    /**
     * Wraps the given banner objects in the popup_banners array; called with no arguments it
     * yields an empty list.
     */
    private fun banners(vararg items: String) = TestSettings.backend("""{"popup_banners": [${items.joinToString(",")}]}""")

    /**
     * jump_url is written only when jump is non-null, so imageBanner(jump = null) gives a banner
     * with no click target.
     */
    private fun imageBanner(jump: String? = "https://h5.example/act") =
        """{"popup_id":"p1","banner_id":"b1","type":0,"url":"${image()}","track_info":"t1"${jump?.let { ",\"jump_url\":\"$it\"" } ?: ""}}"""

    /**
     * A type 1 banner whose web_config ratio of 0.5 makes its page half as tall as it is wide.
     */
    private val webBanner = """{"popup_id":"p2","banner_id":"b2","type":1,"url":"https://h5.example/web","jump_url":"https://h5.example/go","web_config":{"ratio":0.5}}"""

    /**
     * Runs the tasks queued on the main looper, so posted fragment and view work is done before
     * anything is asserted.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * idle() lets the work posted while the activity was set up, such as showing the dialog,
     * complete before the dialog is looked up.
     */
    private fun home(): MainActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return home
    }

    /**
     * Gives null when no dialog is showing, which the tests use to check that it closed.
     */
    private fun dialog(home: MainActivity) =
        home.supportFragmentManager.findFragmentByTag(HomeBanner.fragmentTag) as PopupDialogFragment?

    private fun pages(home: MainActivity) =
        dialog(home)!!.childFragmentManager.fragments.filterIsInstance<PopupBannerItemFragment>()

    /**
     * Polls up to 200 times, 10 ms apart (about two seconds), because the drawable may arrive only
     * after background work; if it never does, the view is returned with a null drawable and the
     * caller's assertion fails.
     */
    private fun imageView(home: MainActivity): ImageView {
        val view = pages(home).first { it !is CustomWidthPopupWebViewFragment }.requireView().findViewById<ImageView>(R.id.image_view)
        for (i in 0 until 200) {
            if (view.drawable != null) break
            idle()
            Thread.sleep(10)
        }
        idle()
        return view
    }

    @After
    fun clear() = TestSettings.clear()

    @Test
    fun theDialogShowsBothPagesAndTheImageLoadsRounded() {
        banners(imageBanner(), webBanner)
        val home = home()
        // One banner of each type gives two pager pages and two item fragments.
        val pager = dialog(home)!!.requireView().findViewById<ViewPager>(R.id.popup_pager)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(2, pages(home).size)
        val image = imageView(home)
        assertNotNull(image.drawable)
        // Rounded corners are checked through clipToOutline on the image view.
        assertTrue(image.clipToOutline)
        // Displaying the banner records its banner_id as shown.
        assertTrue(SplashApi.isBannerShown("b1"))
    }

    @Test
    fun aClickWithAJumpUrlOpensItMarksItAndCloses() {
        banners(imageBanner())
        val home = home()
        imageView(home).performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(FusionWebActivity::class.java.name, opened.component!!.className)
        assertEquals("https://h5.example/act", opened.getStringExtra(FusionWebActivity.EXTRA_URL))
        // A click also records the popup_id, in addition to the banner_id recorded on display.
        assertTrue(SplashApi.isBannerShown("p1"))
        // Right after the click the dialog is still there; it goes only after a delay that the 300
        // ms idleFor covers.
        assertNotNull(dialog(home))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertNull(dialog(home))
        // HomeBanner's own lookup finds nothing either once the dialog is dismissed.
        assertNull(HomeBanner.findPopupFragment(HomeBanner.fragmentTag))
    }

    @Test
    fun withoutAJumpUrlAClickClosesAndSoDoesTheCloseButton() {
        banners(imageBanner(jump = null))
        var home = home()
        imageView(home).performClick()
        idle()
        assertNull(dialog(home))

        // New popup and banner ids are needed because p1/b1 were just shown, and a shown banner is
        // not offered again.
        banners(imageBanner().replace("\"p1\"", "\"p3\"").replace("\"b1\"", "\"b3\""))
        home = home()
        pages(home)[0].requireView().findViewById<ImageView>(R.id.iv_close).performClick()
        idle()
        assertNull(dialog(home))
    }

    @Test
    fun afterTheHomeScreenIsRecreatedTheCloseButtonStillCloses() {
        banners(imageBanner(), webBanner)
        // The controller is kept so the activity can be recreated, as on a configuration change.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val home = controller.recreate().get()
        idle()
        // The popup fragment survives recreation, and the close button on the restored page must
        // still dismiss it.
        assertNotNull(HomeBanner.findPopupFragment(HomeBanner.fragmentTag))
        pages(home).first { it !is CustomWidthPopupWebViewFragment }.requireView().findViewById<ImageView>(R.id.iv_close).performClick()
        idle()
        assertNull(dialog(home))
        assertNull(HomeBanner.findPopupFragment(HomeBanner.fragmentTag))
    }

    @Test
    fun aShownBannerIsNotShownAgainAndNoBannersMeansNoDialog() {
        banners(imageBanner())
        // The first home screen shows b1 and marks it; a second one built from the same settings
        // must not show it again.
        home()
        val again = home()
        assertNull(dialog(again))
        // An empty banner list gives no dialog at all.
        banners()
        assertNull(dialog(home()))
    }

    @Test
    fun aBannerWithoutAnImageReportsTheNoImageEvent() {
        // With no url field the dialog still appears, and a d_swan_popup event carrying the
        // banner's track_info and type=1 is logged.
        banners("""{"popup_id":"p4","banner_id":"b4","type":0,"track_info":"t4"}""")
        val home = home()
        assertNotNull(dialog(home))
        assertTrue(ShadowLog.getLogsForTag(OmegaSDK.TAG).any { it.msg == "d_swan_popup {track_info=t4, type=1}" })
    }

    @Test
    fun theWebPageSizesFromTheRatioAndItsClickOpensAndReloads() {
        banners(webBanner)
        val home = home()
        val page = pages(home).single() as CustomWidthPopupWebViewFragment
        val container = page.requireView().findViewById<FrameLayout>(R.id.web_container)
        // Expected width is the screen width minus the _10_dp dimension, and the height is that
        // width times 0.5 truncated to int; a 1080 px screen with a 30 px margin gives 1050 by
        // 525.
        val width = Resources.getSystem().displayMetrics.widthPixels -
            home.resources.getDimensionPixelSize(R.dimen._10_dp)
        assertEquals(width, container.layoutParams.width)
        assertEquals((width * 0.5f).toInt(), container.layoutParams.height)
        // The page loads the banner's url; jump_url is kept for clicks.
        assertEquals("https://h5.example/web", shadowOf(page.webView).lastLoadedUrl)

        // Clicking the web view opens jump_url and marks p2 shown; after 300 ms the web view is
        // expected to have been reloaded exactly once.
        page.webView.performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("https://h5.example/go", opened.getStringExtra(FusionWebActivity.EXTRA_URL))
        assertTrue(SplashApi.isBannerShown("p2"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(1, shadowOf(page.webView).reloadInvocations)
    }
}
