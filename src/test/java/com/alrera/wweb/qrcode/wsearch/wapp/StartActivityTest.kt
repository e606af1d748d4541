/*
 * Robolectric tests of the start screen itself. They cover the launcher entry, tile labels, the
 * review and banner store links, the back-press exit dialog, the update prompt driven by remote
 * settings, and direct calls to showUpdateDialog and play_store. Settings go into "MyPreferences"
 * through startAccepted before each screen starts. Clicks that post work go through click so the
 * looper runs them.
 */
package com.alrera.wweb.qrcode.wsearch.wapp

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alrera.wweb.qrcode.wsearch.wapp.activity_class.Start_Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {
    /**
     * This app's own package, used both to find the launch intent and in the expected store links.
     */
    private val pkg = "com.alrera.wweb.qrcode.wsearch.wapp"

    @Test
    fun launcherOpensStartScreenWithBannerAndWordedButtons() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(pkg)!!
        // The activity class is taken from the launch intent, so the test fails if the launcher
        // entry points anywhere else.
        val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup().get()
        assertTrue(activity is Start_Activity)
        for (id in listOf(R.id.frame_app_banner, R.id.image_app_use, R.id.image_review, R.id.image_qr_scanner_gen,
            R.id.image_feedback, R.id.image_app_btn, R.id.image_profile, R.id.image_chat, R.id.image_status)) {
            val view = activity.findViewById<View>(id)
            // An id may name the tile group itself or a child inside it. Either way, the group's
            // last child must be a TextView with visible text.
            val tile = if (view is ViewGroup) view else view.parent as ViewGroup
            assertTrue((tile.getChildAt(tile.childCount - 1) as TextView).text.isNotBlank())
        }
    }

    @Test
    fun reviewAndBannerOpenTheirStorePages() {
        val activity = startAccepted()
        assertEquals("https://play.google.com/store/apps/details?id=$pkg", activity.open(R.id.image_review).dataString)
        // The banner opens the developer's store page as a web link.
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio",
            activity.open(R.id.frame_app_banner).dataString)
    }

    @Test
    fun backShowsExitDialogWhoseOkGoesHomeAndRateOpensTheStore() {
        val activity = startAccepted()
        // Back does not finish the screen; it shows the exit dialog with its rate and ok buttons.
        activity.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_rate).performClick()
        val rate = shadowOf(activity).nextStartedActivity
        assertEquals("market://details?id=$pkg", rate.dataString)
        // The rate intent opens the store as a separate document that keeps no history, and the
        // start screen stays open.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
            Intent.FLAG_ACTIVITY_NEW_DOCUMENT, rate.flags)
        assertFalse(activity.isFinishing)

        val exit = ShadowDialog.getLatestDialog()
        // Ok closes the dialog, starts the home screen and finishes the start screen.
        exit.findViewById<View>(R.id.btn_ok).performClick()
        assertFalse(exit.isShowing)
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, home.action)
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun inactiveAppPromptsForTheNewPackageAndAnActiveOneDoesNot() {
        // "0" marks the app inactive, and the update message becomes the title of a dialog that
        // cannot be cancelled.
        val activity = startAccepted("APP_IS_ACTIVE" to "0", "APP_NEW_PACKAGE" to "com.example.next",
            "APP_UPDATE_MASSAGE" to "A new version is out")
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("A new version is out", shadowOf(dialog).title)
        assertFalse(shadowOf(dialog).isCancelable)
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals("market://details?id=com.example.next", shadowOf(activity).nextStartedActivity.dataString)
        // Install leaves the dialog showing, so the user cannot get past it.
        assertTrue(dialog.isShowing)

        ShadowDialog.reset()
        // This value shows no prompt, unlike "0".
        startAccepted("APP_IS_ACTIVE" to "")
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun showUpdateDialogShowsWhatItSetsInParams() {
        val activity = startAccepted("APP_NEW_PACKAGE" to "com.example.next")
        Start_Activity.showUpdateDialog(activity)
        // The dialog is an AppCompat AlertDialog, so its title is found by AppCompat's id and its
        // message by the platform's.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Try our Latest Version", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.startsWith("We are sorry"))
        assertTrue(dialog.findViewById<View>(android.R.id.icon)!!.visibility == View.VISIBLE)
        assertEquals("Later", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).text)
        // Later only dismisses the dialog and starts nothing.
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE))
        assertFalse(dialog.isShowing)
        assertNull(shadowOf(activity).nextStartedActivity)

        Start_Activity.showUpdateDialog(activity)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).run {
            assertEquals("Install", text)
            click(this)
        }
        // Install opens the store entry for the package stored under "APP_NEW_PACKAGE".
        assertEquals("market://details?id=com.example.next", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun playStoreOpensTheMarketDetailsLink() {
        val activity = startAccepted()
        // play_store builds the market link from the id it is given.
        activity.play_store("com.example.app")
        assertEquals("market://details?id=com.example.app", shadowOf(activity).nextStartedActivity.dataString)
    }
}
