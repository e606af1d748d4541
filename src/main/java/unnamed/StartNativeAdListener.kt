/*
 * Builds the start screen's native ad view by hand once the ad loads. The advertiser name and a
 * call-to-action button go into a LinearLayout. That layout is added to native_ad_container and
 * registered with the ad, with the button as its clickable view.
 */
package unnamed

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.alrera.wweb.qrcode.wsearch.wapp.R
import com.alrera.wweb.qrcode.wsearch.wapp.activity_class.Start_Activity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener

/** Fills the start screen's ad space with its native ad once it loads; on an error the space stays empty. */
class StartNativeAdListener(private val activity: Start_Activity) : NativeAdListener {
    override fun onAdLoaded(ad: Ad) {
        // Returns without drawing anything if the screen holds no ad.
        val nativeAd = activity.nativeAd ?: return
        activity.nativeAdLayout = activity.findViewById(R.id.native_ad_container)
        val adView = LinearLayout(activity)
        val advertiser = TextView(activity)
        advertiser.text = nativeAd.advertiserName
        val callToAction = Button(activity)
        callToAction.text = nativeAd.adCallToAction
        adView.addView(advertiser)
        adView.addView(callToAction)
        activity.nativeAdLayout.addView(adView)
        nativeAd.registerViewForInteraction(adView, listOf(callToAction))
    }

    /**
     * Nothing is added, so the container stays empty; AdsTest checks that it has no children.
     */
    override fun onError(ad: Ad, adError: AdError) {
    }
}
