package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import com.alrera.wweb.qrcode.wsearch.wapp.R

/**
 * What the privacy consent dialog shows and where its answer is stored; the start screen builds the
 * dialog from it. The policies count as accepted once "netKhirrPoliciesAccepted" is true in "MyPreferences".
 */
class PolicyConsentDialog(val context: Activity, privacyPolicyUrl: String, termsOfServiceUrl: String) {
    interface OnClickListener {
        fun onAccept(isFirstTime: Boolean)
    }

    /**
     * This is the same file that PreferenceHelper reads, so the consent flag sits beside the
     * remote settings.
     */
    val preferences: SharedPreferences = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
    val policyItems = ArrayList<String>()
    /**
     * When this is null, acceptance is still stored but no listener is told.
     */
    var onAcceptClicked: OnClickListener? = null

    var backgroundColor = Color.WHITE
    var titleTextColor = Color.BLACK
    var subtitleTextColor = Color.DKGRAY
    var linkTextColor = Color.BLUE
    var itemTextColor = Color.DKGRAY
    var acceptButtonColor = Color.BLACK
    var acceptTextColor = Color.WHITE
    var cancelTextColor = Color.GRAY

    var termsOfServiceTitle = ""
    var termsOfServiceSubtitle = ""
    var acceptText: String = context.getString(R.string.net_khirr_accept)
    var cancelText = "Cancel"

    var adapter: PolicyItemsAdapter? = null
    /**
     * Null until the start screen builds the dialog. The buttons dismiss it through this field.
     */
    var dialog: AlertDialog? = null
}
