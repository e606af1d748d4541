/*
 * Robolectric tests that each screen reached from the start tiles opens and shows its manifest
 * label as its action bar title. They also check that the web page loads WhatsApp Web and shows
 * its gift dialog only when the intent asks for it.
 */
package com.alrera.wweb.qrcode.wsearch.wapp

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import com.alrera.wweb.qrcode.wsearch.wapp.activity_class.App_Feedback_Activity
import com.alrera.wweb.qrcode.wsearch.wapp.activity_class.QR_Scanner_Drawer_Activity
import com.alrera.wweb.qrcode.wsearch.wapp.activity_class.Use_Whatscan_Activity
import com.alrera.wweb.qrcode.wsearch.wapp.activity_class.Whatsap_Status_Drawer_Activity
import com.alrera.wweb.qrcode.wsearch.wapp.activity_class.Whatsapp_Chat_Activity
import com.alrera.wweb.qrcode.wsearch.wapp.activity_class.Whatsapp_Profile_Activity
import com.alrera.wweb.qrcode.wsearch.wapp.activity_class.Whatsapp_Web_Page_Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @Test
    fun feedbackAndStatusOpenAndEachScreenNamesItselfInItsActionBar() {
        // Consent is stored first, so no consent dialog stands between the start and the tile
        // clicks.
        val activity = startAccepted()
        assertOpens(App_Feedback_Activity::class.java, activity.open(R.id.image_feedback))
        assertOpens(Whatsap_Status_Drawer_Activity::class.java, activity.open(R.id.image_status))
        mapOf(Use_Whatscan_Activity::class.java to "How to Use", QR_Scanner_Drawer_Activity::class.java to "QR Scanner",
            Whatsap_Status_Drawer_Activity::class.java to "Status Saver", Whatsapp_Chat_Activity::class.java to "Direct Chat",
            Whatsapp_Profile_Activity::class.java to "Profile", App_Feedback_Activity::class.java to "Feedback",
            Whatsapp_Web_Page_Activity::class.java to "WhatsApp Web"
        ).forEach { (screen, name) ->
            val started = Robolectric.buildActivity(screen as Class<AppCompatActivity>).setup().get()
            // The title comes from the manifest label, because none of these activities sets one
            // in code.
            assertEquals(name, started.supportActionBar!!.title)
        }
    }

    @Test
    fun webPageLoadsWhatsAppWebAndOffersTheGiftOnlyWhenAsked() {
        // The intent from the web tile is reused, so it carries "no" and the gift details from the
        // start screen.
        val intent = startAccepted().open(R.id.image_app_btn)
        val page = Robolectric.buildActivity(Whatsapp_Web_Page_Activity::class.java, intent).setup().get()
        assertEquals("https://web.whatsapp.com/", shadowOf(page.webView).lastLoadedUrl)
        assertTrue(page.webView.settings.javaScriptEnabled)
        // With "no", the page shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog())

        // Changing the same intent turns the dialog on and points the gift at another package; the
        // title still comes from "description".
        intent.putExtra("showDialogAd", "yes").putExtra("WebQrScangiftLink", "com.example.gift")
        val gift = Robolectric.buildActivity(Whatsapp_Web_Page_Activity::class.java, intent).setup().get()
        val dialog: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Check Daily Gift", shadowOf(dialog).title)
        // click idles the main looper, because the dialog button posts its listener call.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        // The market link is the first intent started, so the web fallback is not taken here.
        assertEquals("market://details?id=com.example.gift", shadowOf(gift).nextStartedActivity.dataString)
    }
}
