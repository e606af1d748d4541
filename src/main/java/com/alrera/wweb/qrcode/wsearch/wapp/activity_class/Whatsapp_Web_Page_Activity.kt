/*
 * Shows WhatsApp Web in a full-screen WebView built in code, with JavaScript and DOM storage on
 * and a desktop user agent, and loads the page at once. When the starting intent's "showDialogAd"
 * is "yes", an alert titled by the "description" extra appears over the page. Its Open button
 * sends the user to the store entry for the package named in "WebQrScangiftLink".
 */
package com.alrera.wweb.qrcode.wsearch.wapp.activity_class

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

/** WhatsApp Web in a WebView; with "showDialogAd" = "yes" it first offers the gift app of "WebQrScangiftLink". */
class Whatsapp_Web_Page_Activity : AppCompatActivity() {
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // The page serves its QR code only to desktop browsers.
        webView.settings.userAgentString =
            "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36"
        setContentView(webView)
        webView.loadUrl("https://web.whatsapp.com/")

        // A missing extra or any other value, such as the "no" that the start tile sends, skips
        // the dialog.
        if (intent.getStringExtra("showDialogAd") == "yes") {
            val giftLink = intent.getStringExtra("WebQrScangiftLink")
            AlertDialog.Builder(this)
                .setTitle(intent.getStringExtra("description"))
                .setPositiveButton("Open") { _, _ ->
                    try {
                        // If no app handles the market scheme, the same id is tried as a web store
                        // link.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$giftLink")))
                    } catch (e: ActivityNotFoundException) {
                        startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$giftLink"))
                        )
                    }
                }
                .show()
        }
    }
}
