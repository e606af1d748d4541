package unnamed

import android.app.Activity
import android.util.Log

/** Told by the start screen whether the policies were just accepted or had been accepted before. */
class StartPolicyAcceptListener(private val activity: Activity) : PolicyConsentDialog.OnClickListener {
    override fun onAccept(isFirstTime: Boolean) {
        // The tag is localClassName, e.g. "activity_class.Start_Activity"; the consent tests read
        // these two messages.
        Log.i(activity.localClassName, if (isFirstTime) "Policies accepted" else "Policies accepted before")
    }
}
