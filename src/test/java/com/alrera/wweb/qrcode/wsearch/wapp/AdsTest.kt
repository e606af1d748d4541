/*
 * Robolectric tests of the start screen's ad paths. Every ad load here ends in a no-fill error, so
 * the interstitial callback fires at once and each tile must still open its screen. The native ad
 * must keep its placement id, leave its container empty and be destroyed with the screen.
 * Connectivity is switched through the shadow ConnectivityManager.
 */
package com.alrera.wweb.qrcode.wsearch.wapp

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.ViewGroup
import com.alrera.wweb.qrcode.wsearch.wapp.activity_class.QR_Scanner_Drawer_Activity
import com.alrera.wweb.qrcode.wsearch.wapp.activity_class.Start_Activity
import com.alrera.wweb.qrcode.wsearch.wapp.activity_class.Use_Whatscan_Activity
import com.alrera.wweb.qrcode.wsearch.wapp.activity_class.Whatsapp_Chat_Activity
import com.alrera.wweb.qrcode.wsearch.wapp.activity_class.Whatsapp_Profile_Activity
import com.alrera.wweb.qrcode.wsearch.wapp.activity_class.Whatsapp_Web_Page_Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import unnamed.InterstitialAdManager

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @Test
    fun useAppAndChatOpenAfterTheUnfilledInterstitial() {
        // A placement id is stored so the interstitial is built with one. Its load still reports
        // no fill, and the test expects the target screen to open anyway.
        val activity = startAccepted("FBADSINTER" to "inter-placement")
        assertOpens(Use_Whatscan_Activity::class.java, activity.open(R.id.image_app_use))
        assertOpens(Whatsapp_Chat_Activity::class.java, activity.open(R.id.image_chat))
    }

    @Test
    fun scannerWebAndProfileOpenOnlineAndOffline() {
        // Each pass starts a fresh screen. Robolectric's default active network is connected, so
        // only the offline pass replaces it with a disconnected Wi-Fi NetworkInfo.
        for (online in listOf(true, false)) {
            val activity = startAccepted()
            val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (!online) shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
            assertEquals(online, InterstitialAdManager.isInternetOn(activity))
            assertOpens(QR_Scanner_Drawer_Activity::class.java, activity.open(R.id.image_qr_scanner_gen))
            val web = activity.open(R.id.image_app_btn)
            assertOpens(Whatsapp_Web_Page_Activity::class.java, web)
            // The web tile passes the gift dialog's title, this package as the gift id, and "no",
            // so the web page shows no dialog.
            assertEquals("Check Daily Gift", web.getStringExtra("description"))
            assertEquals("com.alrera.wweb.qrcode.wsearch.wapp", web.getStringExtra("WebQrScangiftLink"))
            assertEquals("no", web.getStringExtra("showDialogAd"))
            assertOpens(Whatsapp_Profile_Activity::class.java, activity.open(R.id.image_profile))
        }
    }

    @Test
    fun nativeAdAsksForItsPlacementLeavesNoFillEmptyAndIsDestroyedWithTheScreen() {
        val controller = Robolectric.buildActivity(Start_Activity::class.java)
        // Preferences are written before setup so that onCreate already sees consent and the
        // native placement.
        controller.get().getSharedPreferences("MyPreferences", 0).edit()
            .putBoolean("netKhirrPoliciesAccepted", true).putString("FBADSNATIVE", "native-placement").commit()
        val activity = controller.setup().get()
        val nativeAd = activity.nativeAd!!
        assertEquals("native-placement", nativeAd.placementId)
        assertEquals(0, activity.findViewById<ViewGroup>(R.id.native_ad_container).childCount)
        // Destroying the screen must destroy the native ad, and only destroy sets isAdInvalidated.
        controller.destroy()
        assertTrue(nativeAd.isAdInvalidated)
    }
}
