/*
 * Hands each interstitial request to FacebookAdManager's shared instance. It turns that manager's
 * callback into this class's own AdCallback, so a caller gets one call whether the ad was
 * dismissed or failed to load. isInternetOn is a separate static check.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager

/** Shows an interstitial before the next screen when the device is online. */
class InterstitialAdManager private constructor() {
    interface AdCallback {
        fun callbackCall()
    }

    fun loadintertialads(activity: Activity, callback: AdCallback) {
        FacebookAdManager.getProcesInstance().facebookshowInter(activity, object : FacebookAdManager.ManagerCallback {
            override fun managercallbackCall() = callback.callbackCall()
        })
    }

    companion object {
        private val instance = InterstitialAdManager()

        @JvmStatic
        fun getInstance() = instance

        @Suppress("DEPRECATION")
        @JvmStatic
        fun isInternetOn(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A null active network counts as offline, and so does one that is present but not
            // connected.
            return connectivityManager.activeNetworkInfo?.isConnected == true
        }
    }
}
