package unnamed

import android.app.Activity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

/**
 * Shows an Audience Network interstitial for the placement stored under "FBADSINTER". The callback comes when
 * the ad is dismissed, or at once when none loads, so the next screen opens either way.
 */
class FacebookAdManager private constructor() {
    interface ManagerCallback {
        fun managercallbackCall()
    }

    /**
     * Builds a new ad on each call. An unset "FBADSINTER" gives an empty placement id.
     */
    fun facebookshowInter(activity: Activity, callback: ManagerCallback) {
        val interstitialAd = InterstitialAd(activity, PreferenceHelper.getString(activity, "FBADSINTER", ""))
        interstitialAd.loadAd(
            interstitialAd.buildLoadAdConfig().withAdListener(object : InterstitialAdListener {
                override fun onAdLoaded(ad: Ad) {
                    interstitialAd.show()
                }

                // With no ad to show, the ad is released and the caller goes on at once, so the
                // user is never held.
                override fun onError(ad: Ad, adError: AdError) {
                    interstitialAd.destroy()
                    callback.managercallbackCall()
                }

                // Each load ends in exactly one callback: either here after dismissal or in
                // onError.
                override fun onInterstitialDismissed(ad: Ad) {
                    interstitialAd.destroy()
                    callback.managercallbackCall()
                }
            }).build()
        )
    }

    companion object {
        private val instance = FacebookAdManager()

        @JvmStatic
        fun getProcesInstance() = instance
    }
}
