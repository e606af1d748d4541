/*
 * Runs the app's home screen. onCreate starts loading a Facebook native ad and shows a terms
 * dialog built on a PolicyConsentDialog, unless a stored flag shows the terms were accepted
 * before. If the stored APP_IS_ACTIVE value is "0", it also shows a blocking update prompt, and it
 * then wires each image button to a target activity. Five buttons open their screen only from an
 * ad manager callback: two through FacebookAdManager, and three through InterstitialAdManager,
 * which is bypassed when offline. Back shows an exit dialog instead of closing the screen, and
 * onDestroy releases the native ad.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.alrera.wweb.qrcode.wsearch.wapp.activity_class

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertController
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.alrera.wweb.qrcode.wsearch.wapp.R

import unnamed.CompatAlertDialog
import unnamed.FacebookAdManager
import unnamed.InterstitialAdManager
import unnamed.PolicyButtonListener
import unnamed.PolicyConsentDialog
import unnamed.PolicyItemsAdapter
import unnamed.PreferenceHelper
import unnamed.StartNativeAdListener
import unnamed.StartPolicyAcceptListener

class Start_Activity : AppCompatActivity() {
    /**
     * Gate for the web, chat and profile screens: their handlers open the screen only when this
     * equals "yes", and otherwise call showUpdateDialog.
     */
    var appEnabledFlag: String = "yes"
    /**
     * Sent unchanged as the "showDialogAd" extra to Whatsapp_Web_Page_Activity from both branches
     * of the web button handler.
     */
    var showDialogAd: String = "no"
    /**
     * Sent as the "description" extra with the web page intent.
     */
    var description: String = "Check Daily Gift"
    /**
     * Sent as the "WebQrScangiftLink" extra with the web page intent; it holds the same string as
     * the app's package id.
     */
    var WebQrScangiftLink: String = "com.alrera.wweb.qrcode.wsearch.wapp"
    var APP_PACKAGE_NAME: String = "com.alrera.wweb.qrcode.wsearch.wapp"

    // preferences
    lateinit var myPreferencesShereData: SharedPreferences

    /**
     * Created in onCreate and nullable so that onDestroy can skip cleanup when no ad object
     * exists.
     */
    var nativeAd: NativeAd? = null
    /**
     * Assigned in onCreate like the other lateinit views below; reading any of them before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var app_bannerlayout: FrameLayout

    lateinit var nativeAdLayout: NativeAdLayout
    lateinit var Use_App_BTN: ImageView
    lateinit var img_review_app: ImageView
    lateinit var qr_scanner_gen: ImageView
    lateinit var img_feedback_btn: ImageView
    lateinit var whatsapp_web_Btn: ImageView
    lateinit var w_profile_btn: ImageView
    lateinit var w_chat_btn: ImageView
    lateinit var w_satus_btn: ImageView
    lateinit var linearContainer: LinearLayout

    /**
     * Builds the exit prompt on each call, so every back press creates and shows a fresh dialog.
     * It uses the full-width AppTheme style with a transparent window, so only the activity_exit
     * layout's own background shows.
     */
    fun backDialogBox() {
        val dialog = Dialog(this, R.style.AppTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.activity_exit)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // Back or an outside tap closes only the prompt, leaving the activity open; leaving the
        // app needs the OK button.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val btn_ok = dialog.findViewById<Button>(R.id.btn_ok)
        val btn_rate = dialog.findViewById<Button>(R.id.btn_rate)
        btn_ok.setOnClickListener {
            try {
                // The user is sent to the home screen, the dialog is dismissed and then this
                // activity is finished. The task's other activities are not cleared.
                val startMain = Intent(Intent.ACTION_MAIN)
                startMain.addCategory(Intent.CATEGORY_HOME)
                startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(startMain)
                dialog.dismiss()
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Opens this app's own store listing, using the running packageName rather than a
        // hard-coded id.
        btn_rate.setOnClickListener {
            var uri: Uri = Uri.parse("market://details?id=" + packageName)
            var goToMarket: Intent = Intent(Intent.ACTION_VIEW, uri)
            // NO_HISTORY together with MULTIPLE_TASK and NEW_DOCUMENT opens the store in its own
            // document task, which is not kept in history once the user leaves it.
            goToMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )
            try {
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                // Fallback when no app handles the market scheme; it opens the https listing in
                // whatever handles web links, without the extra flags.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                    )
                )
            }
        }
        dialog.show()
    }

    /**
     * Overrides the default back action, so back never finishes the activity directly; finishing
     * happens only through the exit prompt's OK button.
     */
    override fun onBackPressed() {
        backDialogBox()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)

        // facebook Native Ad
        var FacebookNativePlacementId: String =
            PreferenceHelper.getString(this@Start_Activity, "FBADSNATIVE", "")

        // The ad is created and its load started before any dialog appears, so it loads while the
        // consent or update prompt is on screen. The placement id comes from the stored
        // FBADSNATIVE string.
        nativeAd = NativeAd(this@Start_Activity, FacebookNativePlacementId)

        // StartNativeAdListener receives this activity, so the listener reacts to load results for
        // this screen.
        nativeAd!!.loadAd(
            nativeAd!!.buildLoadAdConfig()
                .withAdListener(StartNativeAdListener(this@Start_Activity))
                .build()
        )
        // Both URL arguments point to the same policy page, and the subtitle links built below use
        // that page too.
        val policy = PolicyConsentDialog(this, "https://privacy.example/home", "https://privacy.example/home")

        // The same listener is reached in two ways: directly below when acceptance is already
        // stored, or through the dialog's accept button.
        policy.onAcceptClicked = StartPolicyAcceptListener(this)
        // Each add becomes one row in the dialog's RecyclerView, in this order, because the
        // adapter copies policyItems below.
        policy.policyItems.add("We DO NOT collect or gather any personal information while you visit, iv_download or upgrade any application, your personal information like your first name and last name, physical addresses, telephone numbers, fax numbers and information stored within your device. We will not collect or store your Personal Information and we will not use, transfer or disclose your Personal Information, excepting the personal information that you submit to us when you create a user account, send an error report or participate in online surveys and other activities. " +
                "In the following circumstances, we may disclose your personal information according to your wish or regulations by law:")
        policy.policyItems.add("Protecting your privacy is important to us. We hope the following statement will help you understand how Northwind Labs deals with the personal identifiable information ('PII') you may occasionally provide to us via Internet (the'Google Play'Platform)")
        policy.policyItems.add("1. Your prior permission.")
        policy.policyItems.add("2. By the applicable law within or outside your country of residence, legal process, litigation requests.")
        policy.policyItems.add("3. By requests from public and governmental authorities.")
        policy.policyItems.add("2. Ad Networks and Cross Promotion Ads\n" +
                "\n" +
                "We welcome the third parties ad networks for accepting advertisements (banners, interstitials and video WebScan_ads etc…). In our apps and games, these advertisements authorized to be displayed. Advertisers may use cookies and other web-tracking technologies to collect data, in case that user clicks on any of these advertisements.\n" +
                "\n" +
                "We promote third parties games, apps and services in different types of ways. That might include cross promoting of third parties games or Northwind Labs while you are using a different games or apps of ours.\n" +
                "\n" +
                "We display WebScan_ads to cross promote apps and games of third parties.\n" +
                "\n" +
                "We do not gather or ln_share any of your personal identification information to display WebScan_ads.")
        policy.policyItems.add("Privacy Policy Changes.")
        policy.policyItems.add("Our Privacy Policy may change from time to time, we will post any privacy policy changes on this page, so please review it periodically. We may provide you additional forms of notice of modifications or updates as appropriate under the circumstances.")

        // customizing colors
        policy.titleTextColor = Color.parseColor("#222222")
        // Used below to tint the accept button's background drawable.
        policy.acceptButtonColor = ContextCompat.getColor(this, R.color.colorPrimary)

        // customizing titles
        policy.termsOfServiceTitle = "Terms of Service"
        // The brace tokens are placeholders that are turned into text and HTML links before
        // display.
        policy.termsOfServiceSubtitle =
            "If you click on {accept}, you acknowledge that it makes the content present " +
                    "and all the content of our {terms}Terms of Service{/terms}" +
                    " and implies that you have read our {privacy}Privacy Policy{/privacy}."

        // show the policy dialog unless the policies were accepted before
        if (policy.preferences.getBoolean("netKhirrPoliciesAccepted", false)) {
            // Bypasses the dialog entirely when the stored flag is true, calling onAccept with
            // false, the same listener the accept button reaches.
            policy.onAcceptClicked?.onAccept(false)
        } else {
            // Builds the dialog by hand from the policy object's fields instead of asking the
            // policy object to show itself, so every color and text set above must be copied onto
            // the layout here.
            val builder = AlertDialog.Builder(policy.context)
            val layout = policy.context.layoutInflater.inflate(R.layout.net_khirr_dialog_privacy_policies, null)
            layout.findViewById<RelativeLayout>(R.id.container).setBackgroundColor(policy.backgroundColor)
            layout.findViewById<TextView>(R.id.termsOfServiceTitle).text = policy.termsOfServiceTitle
            layout.findViewById<TextView>(R.id.termsOfServiceTitle).setTextColor(policy.titleTextColor)
            val subtitleTextView = layout.findViewById<TextView>(R.id.termsOfServiceSubtitleTextView)
            // Order matters. The named tokens are replaced first, and only then are leftover
            // braces turned into angle brackets. For example, "{terms}Terms of Service{/terms}"
            // becomes an anchor wrapping "Terms of Service". If the generic brace step ran first,
            // {terms} would become <terms> and no longer match, so no link would appear.
            val body = policy.termsOfServiceSubtitle
                .replace("{accept}", policy.context.getString(R.string.net_khirr_accept))
                .replace("{privacy}", "<a href=\"" + "https://privacy.example/home" + "\">")
                .replace("{/privacy}", "</a>")
                .replace("{terms}", "<a href=\"" + "https://privacy.example/home" + "\">")
                .replace("{/terms}", "</a>")
                .replace("{", "<")
                .replace("}", ">")
            val sdkVersion = Build.VERSION.SDK_INT
            // From Android N the mode-taking fromHtml overload is used with legacy mode; older
            // versions only have the single-argument form.
            val spanned: Spanned = if (sdkVersion >= Build.VERSION_CODES.N) {
                Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(body)
            }
            subtitleTextView.text = spanned
            // Without LinkMovementMethod, the anchors would render as colored text but taps would
            // not open them.
            layout.findViewById<TextView>(R.id.termsOfServiceSubtitleTextView).movementMethod =
                LinkMovementMethod.getInstance()
            layout.findViewById<TextView>(R.id.termsOfServiceSubtitleTextView).setLinkTextColor(policy.linkTextColor)
            layout.findViewById<TextView>(R.id.termsOfServiceSubtitleTextView).setTextColor(policy.subtitleTextColor)
            layout.findViewById<TextView>(R.id.acceptTextView).setTextColor(policy.acceptTextColor)

            // tint the accept button background with the accept color
            val acceptButton: View? = layout.findViewById<RelativeLayout>(R.id.acceptButton)
            val acceptColor = policy.acceptButtonColor
            // The tint depends on the drawable type. A ripple, on Lollipop and later, gets a
            // MULTIPLY color filter, while plain color and gradient drawables get their color
            // replaced. Any other drawable type, or a missing background, is left untouched.
            if (acceptButton != null && acceptButton.background != null) {
                if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP && acceptButton.background is RippleDrawable) {
                    (acceptButton.background as RippleDrawable).setColorFilter(acceptColor, PorterDuff.Mode.MULTIPLY)
                } else if (acceptButton.background is ColorDrawable) {
                    (acceptButton.background as ColorDrawable).color = acceptColor
                } else if (acceptButton.background is GradientDrawable) {
                    (acceptButton.background as GradientDrawable).setColor(acceptColor)
                }
            }

            layout.findViewById<TextView>(R.id.acceptTextView).text = policy.acceptText
            layout.findViewById<TextView>(R.id.cancelTextView).text = policy.cancelText
            layout.findViewById<TextView>(R.id.cancelTextView).setTextColor(policy.cancelTextColor)
            // The first argument tells the two buttons apart: 0 for the accept button and 1 for
            // the cancel button.
            layout.findViewById<RelativeLayout>(R.id.acceptButton).setOnClickListener(PolicyButtonListener(0, policy))
            layout.findViewById<RelativeLayout>(R.id.cancelButton).setOnClickListener(PolicyButtonListener(1, policy))
            layout.findViewById<RecyclerView>(R.id.policiesRecyclerView).layoutManager =
                LinearLayoutManager(policy.context)
            // A new adapter is created each time the dialog is built, with the policy's item text
            // color, and stored on the policy object.
            policy.adapter = PolicyItemsAdapter(policy.itemTextColor)
            layout.findViewById<RecyclerView>(R.id.policiesRecyclerView).adapter = policy.adapter
            val adapter = policy.adapter
            // Clearing before addAll makes the adapter show exactly the current policyItems list
            // with no duplicated rows.
            if (adapter != null) {
                adapter.items.clear()
                adapter.items.addAll(policy.policyItems)
            }
            builder.setView(layout)
            // With cancelable false, back and outside taps cannot close the dialog, so only the
            // accept or cancel button decides the outcome.
            builder.setCancelable(false)
            // The shown dialog is stored on the policy object so other code holding the policy can
            // reach it.
            policy.dialog = builder.show()
        }

        myPreferencesShereData = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
        var edit = myPreferencesShereData.edit()

        // Only the exact stored string "0" triggers the update prompt; any other value leaves the
        // screen usable.
        var ApptoggleVal = PreferenceHelper.getString(this@Start_Activity, "APP_IS_ACTIVE", "")
        if (ApptoggleVal.equals("0")) {

            // Both values are read once, when the screen is created. The package becomes the store
            // target and the message becomes the dialog title.
            var new_Package = PreferenceHelper.getString(applicationContext, "APP_NEW_PACKAGE", "")
            var anouncemesg = PreferenceHelper.getString(applicationContext, "APP_UPDATE_MASSAGE", "")

            var alertDialog =
                AlertDialog.Builder(this)

            // The announcement text goes into the title, and no message body is set.
            alertDialog.setTitle(anouncemesg)

            // The button gets its listener once the dialog is shown, so a click does not dismiss
            // the prompt and the screen stays blocked when the user returns from the store.
            alertDialog.setPositiveButton(
                "Update", null
            )
            // Combined with the click listener below, nothing closes this dialog, so the home
            // screen stays covered for as long as the activity lives.
            alertDialog.setCancelable(false)
            // show() is called first because getButton only returns a button after the dialog has
            // been shown.
            alertDialog.show().getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                try {
                    // The store app is tried through the market scheme first. If no app handles
                    // it, the https listing for the same package opens instead.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$new_Package")
                        )
                    )
                } catch (ignored: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=$new_Package"
                            )
                        )
                    )
                }
            }
        }


        // A tap on the banner frame opens the store's developer listing page through a plain VIEW
        // intent, with no fallback.
        app_bannerlayout = findViewById(R.id.frame_app_banner)
        app_bannerlayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")
                startActivity(intent)
            }
        })

        Use_App_BTN = findViewById(R.id.image_app_use)
        img_review_app = findViewById(R.id.image_review)
        qr_scanner_gen = findViewById(R.id.image_qr_scanner_gen)
        img_feedback_btn = findViewById(R.id.image_feedback)
        whatsapp_web_Btn = findViewById(R.id.image_app_btn)
        w_profile_btn = findViewById(R.id.image_profile)
        w_chat_btn = findViewById(R.id.image_chat)
        w_satus_btn = findViewById(R.id.image_status)


        // on review btn
        img_review_app.setOnClickListener {
            // Unlike the exit prompt's rate button, this opens the https listing directly and
            // never tries the market scheme.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                )
            )
        }

        // Feedback btn
        img_feedback_btn.setOnClickListener {
            // The feedback and status buttons navigate at once, with no ad step or appEnabledFlag
            // check.
            startActivity(Intent(this@Start_Activity, App_Feedback_Activity::class.java))
        }

        // Satus btn
        w_satus_btn.setOnClickListener {
            startActivity(
                Intent(
                    this@Start_Activity,
                    Whatsap_Status_Drawer_Activity::class.java
                )
            )
        }
        // on use btn click on
        Use_App_BTN.setOnClickListener {

            // The next screen opens only from managercallbackCall, so navigation waits for the
            // Facebook interstitial flow; if the manager never calls back, the tap has no visible
            // effect.
            FacebookAdManager.getProcesInstance().facebookshowInter(
                this@Start_Activity,
                object : FacebookAdManager.ManagerCallback {
                    override fun managercallbackCall() {
                        startActivity(
                            Intent(
                                this@Start_Activity,
                                Use_Whatscan_Activity::class.java
                            )
                        )
                    }

                })
        }
        // user qr_scanner_gen btn click
        qr_scanner_gen.setOnClickListener {

            // When online, the activity starts only inside callbackCall after the interstitial
            // step. When offline, the ad step is skipped and the scanner opens right away, so both
            // paths reach the same screen.
            if (InterstitialAdManager.isInternetOn(this@Start_Activity)) {
                InterstitialAdManager.getInstance().loadintertialads(
                    this@Start_Activity,
                    object : InterstitialAdManager.AdCallback {
                        override fun callbackCall() {
                            startActivity(
                                Intent(
                                    this@Start_Activity,
                                    QR_Scanner_Drawer_Activity::class.java
                                )
                            )
                        }
                    }
                )
            } else {
                startActivity(
                    Intent(
                        this@Start_Activity,
                        QR_Scanner_Drawer_Activity::class.java
                    )
                )
            }


        }

        // whatsapp web btn
        whatsapp_web_Btn.setOnClickListener {
            // Same online check as the scanner button. The flag check and the intent building are
            // repeated in both branches, so a change to the extras must be made in both.
            if (InterstitialAdManager.isInternetOn(this@Start_Activity)) {
                InterstitialAdManager.getInstance().loadintertialads(
                    this@Start_Activity,
                    object : InterstitialAdManager.AdCallback {
                        override fun callbackCall() {

                            // appEnabledFlag is initialised to "yes" and never changed in this
                            // class. So showUpdateDialog runs from these branches only if
                            // something else assigns the field.
                            if (appEnabledFlag.equals("yes")) {
                                val intent =
                                    Intent(
                                        this@Start_Activity, Whatsapp_Web_Page_Activity::class.java
                                    )
                                // The three extras are read from the fields at click time, so any
                                // later change to those fields is picked up on the next tap.
                                intent.putExtra("description", description)
                                intent.putExtra("WebQrScangiftLink", WebQrScangiftLink) // WebQrScangiftLink
                                intent.putExtra("showDialogAd", showDialogAd)
                                startActivity(intent)
                            } else {
                                showUpdateDialog(this@Start_Activity)
                            }

                        }
                    })
            } else {

                // Offline path: the same gate and extras as the callback branch, without the ad
                // step.
                if (appEnabledFlag.equals("yes")) {
                    var intent =
                        Intent(this@Start_Activity, Whatsapp_Web_Page_Activity::class.java)
                    intent.putExtra("description", description)
                    intent.putExtra("WebQrScangiftLink", WebQrScangiftLink) // WebQrScangiftLink
                    intent.putExtra("showDialogAd", showDialogAd)
                    startActivity(intent)
                } else {
                    showUpdateDialog(this@Start_Activity)
                }
            }
        }



        // chat btn
        w_chat_btn.setOnClickListener {

            // Ad first, then the gate: the appEnabledFlag check runs inside the callback, so the
            // interstitial step runs even when the update dialog ends up shown.
            FacebookAdManager.getProcesInstance().facebookshowInter(
                this@Start_Activity,
                object : FacebookAdManager.ManagerCallback {
                    override fun managercallbackCall() {
                        if (appEnabledFlag.equals("yes")) {
                            startActivity(
                                Intent(
                                    this@Start_Activity,
                                    Whatsapp_Chat_Activity::class.java
                                )
                            )
                        } else {
                            showUpdateDialog(this@Start_Activity)
                        }
                    }

                })
        }
        // Follows the web button's pattern: load the interstitial when online, and in either path
        // open Whatsapp_Profile_Activity only when appEnabledFlag is "yes".
        w_profile_btn.setOnClickListener {
            if (InterstitialAdManager.isInternetOn(this@Start_Activity)) {
                InterstitialAdManager.getInstance().loadintertialads(
                    this@Start_Activity,
                    object : InterstitialAdManager.AdCallback {
                        override fun callbackCall() {
                            if (appEnabledFlag.equals("yes")) {
                                startActivity(
                                    Intent(
                                        this@Start_Activity,
                                        Whatsapp_Profile_Activity::class.java
                                    )
                                )
                            } else {
                                showUpdateDialog(this@Start_Activity)
                            }
                        }

                    })
            } else {
                if (appEnabledFlag.equals("yes")) {
                    startActivity(
                        Intent(this@Start_Activity, Whatsapp_Profile_Activity::class.java)
                    )
                } else {
                    showUpdateDialog(this@Start_Activity)
                }
            }
        }

    }

    companion object {


        /**
         * JvmStatic exposes this as a real static method to Java callers; in Kotlin it is called
         * as showUpdateDialog(activity).
         */
        @JvmStatic
        fun showUpdateDialog(activity: Start_Activity) {
            // From Lollipop the builder is themed with AppTheme; older versions get the builder's
            // default theme.
            val alertDialogBuilder =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) CompatAlertDialog.Builder(activity, R.style.AppTheme)
                else CompatAlertDialog.Builder(activity)
            // The file-level suppression covers this access to AlertController.AlertParams. The
            // dialog is set up by writing the builder's params fields directly instead of through
            // setter calls.
            val params: AlertController.AlertParams = alertDialogBuilder.params
            params.mTitle = "Try our Latest Version"
            params.mMessage =
                "We are sorry for the inconvenience, please install the latest app with new features, Thanks for supporting us"
            params.mPositiveButtonText = "Install"
            // The target package is read when Install is tapped, not when the dialog is built, so
            // the value stored at tap time is used. It opens the market link first and falls back
            // to the https listing.
            params.mPositiveButtonListener = DialogInterface.OnClickListener { dialogInterface, _ ->
                val new_Package = PreferenceHelper.getString(activity, "APP_NEW_PACKAGE", "")
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$new_Package")
                        )
                    )
                } catch (ignored: ActivityNotFoundException) {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                "https://play.google.com/store/apps/details?id=$new_Package"
                            )
                        )
                    )
                }
            }
            params.mNegativeButtonText = "Later"
            // The Later listener does nothing itself, so the dialog just closes and the user stays
            // on this screen.
            params.mNegativeButtonListener = DialogInterface.OnClickListener { dialogInterface, _ ->
            }
            // Uses the app's icon drawable as the dialog icon.
            params.mIconId = R.drawable.icon
            alertDialogBuilder.show()
        }
    }

    /**
     * Releases the ad's view registration and then the ad object before the activity is torn down;
     * the null check covers the case where onCreate never created it.
     */
    override fun onDestroy() {
        if (nativeAd != null) {
            nativeAd!!.unregisterView()
            nativeAd!!.destroy()
        }
        super.onDestroy()
    }

    /**
     * Adds nothing beyond the superclass call, so returning to this screen does not reload the ad
     * or show the dialogs again.
     */
    override fun onRestart() {
        super.onRestart()

    }

    /**
     * Opens the store listing for the given package id. If appname is null, string concatenation
     * turns it into the text "null" in the id.
     */
    fun play_store(appname: String?) {
        try {
            // The fallback uses http; it opens the listing when no store app takes the market link.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appname)))
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$appname")
                )
            )
        }
    }


}
