package unnamed

import android.view.View

/** The consent dialog's buttons: [which] 0 accepts the policies, 1 declines them and closes the screen. */
class PolicyButtonListener(private val which: Int, private val policy: PolicyConsentDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        policy.dialog?.dismiss()
        // Any value other than 0 declines.
        if (which == 0) {
            policy.preferences.edit().putBoolean("netKhirrPoliciesAccepted", true).apply()
            policy.onAcceptClicked?.onAccept(true)
        } else {
            // Declining stores nothing, so the consent dialog shows again on the next start.
            policy.context.finish()
        }
    }
}
