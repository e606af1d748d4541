package com.alrera.wweb.qrcode.wsearch.wapp

import android.content.Intent
import android.os.Looper
import android.view.View
import com.alrera.wweb.qrcode.wsearch.wapp.activity_class.Start_Activity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Writes [prefs] to "MyPreferences" as the remote settings would, then starts the start screen. */
fun start(vararg prefs: Pair<String, Any>): Start_Activity {
    val edit = RuntimeEnvironment.getApplication().getSharedPreferences("MyPreferences", 0).edit()
    // Only Boolean and String values work; any other type throws ClassCastException.
    for ((key, value) in prefs) if (value is Boolean) edit.putBoolean(key, value) else edit.putString(key, value as String)
    // commit, not apply, so the values are written before onCreate reads them.
    edit.commit()
    return Robolectric.buildActivity(Start_Activity::class.java).setup().get()
}

/**
 * Consent is written first, so a later pair with the same key overrides it.
 */
fun startAccepted(vararg prefs: Pair<String, Any>) = start("netKhirrPoliciesAccepted" to true, *prefs)

/** Clicks the view with [id] and returns the screen it opened. */
fun Start_Activity.open(id: Int): Intent {
    findViewById<View>(id).performClick()
    return shadowOf(this).nextStartedActivity
}

fun assertOpens(target: Class<*>, intent: Intent) = assertEquals(target.name, intent.component!!.className)

/** Clicks [view] and runs what the click posted, as dialog buttons post their work. */
fun click(view: View) {
    view.performClick()
    // Without idling the main looper, work posted by dialog buttons would not run.
    shadowOf(Looper.getMainLooper()).idle()
}
