/*
 * Robolectric tests of the start screen's privacy consent dialog. They check what it shows on a
 * first start. They also check how accept and cancel change the stored flag, the log lines that
 * StartPolicyAcceptListener writes, and what the next start shows. Preferences and dialogs are
 * read through the application's "MyPreferences" file and ShadowDialog.
 */
package com.alrera.wweb.qrcode.wsearch.wapp

import android.app.Dialog
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PolicyConsentTest {
    /**
     * A getter, so each use reads the file again from the current test's application.
     */
    private val preferences get() = RuntimeEnvironment.getApplication().getSharedPreferences("MyPreferences", 0)

    /**
     * The tag is the start screen's localClassName, which StartPolicyAcceptListener uses as its
     * log tag.
     */
    private fun acceptLogs() = ShadowLog.getLogsForTag("activity_class.Start_Activity").map { it.msg }

    @Test
    fun firstStartShowsTermsLinksAndPoliciesInOrder() {
        start()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals("Terms of Service", dialog.findViewById<TextView>(R.id.termsOfServiceTitle).text)
        val subtitle = dialog.findViewById<TextView>(R.id.termsOfServiceSubtitleTextView).text as Spanned
        assertTrue(subtitle.startsWith("If you click on Accept,"))
        val links = subtitle.getSpans(0, subtitle.length, URLSpan::class.java)
        // Both links must appear inside the subtitle in this order.
        assertEquals(listOf("Terms of Service", "Privacy Policy"),
            links.map { subtitle.substring(subtitle.getSpanStart(it), subtitle.getSpanEnd(it)) })
        val policies = dialog.findViewById<RecyclerView>(R.id.policiesRecyclerView)
        assertEquals(8, policies.adapter!!.itemCount)
        assertTrue((policies.getChildAt(0) as TextView).text.startsWith("We DO NOT collect"))
        // Row 2 holds the first numbered item; the rows above it are free text.
        assertEquals("1. Your prior permission.", (policies.getChildAt(2) as TextView).text)
        assertEquals("Accept", dialog.findViewById<TextView>(R.id.acceptTextView).text)
        assertEquals("Cancel", dialog.findViewById<TextView>(R.id.cancelTextView).text)
    }

    @Test
    fun acceptStoresConsentAndALaterStartAsksNoMore() {
        start()
        val dialog = ShadowDialog.getLatestDialog()
        // Accepting dismisses the dialog, stores true and logs "Policies accepted" because
        // isFirstTime is true.
        click(dialog.findViewById<View>(R.id.acceptButton))
        assertFalse(dialog.isShowing)
        assertTrue(preferences.getBoolean("netKhirrPoliciesAccepted", false))
        assertEquals(listOf("Policies accepted"), acceptLogs())

        // The reset clears the recorded dialog, so a null latest dialog proves that the second
        // start showed none.
        ShadowDialog.reset()
        start()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(listOf("Policies accepted", "Policies accepted before"), acceptLogs())
    }

    @Test
    fun cancelClosesTheStartScreenAndTheNextStartAsksAgain() {
        val activity = start()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        click(dialog.findViewById<View>(R.id.cancelButton))
        assertFalse(dialog.isShowing)
        assertTrue(activity.isFinishing)
        // Cancel writes nothing, so the flag is absent rather than false.
        assertFalse(preferences.contains("netKhirrPoliciesAccepted"))
        assertTrue(acceptLogs().isEmpty())

        start()
        // A new dialog object must be showing, not the one already dismissed.
        assertTrue(ShadowDialog.getLatestDialog().let { it !== dialog && it.isShowing })
    }
}
