package com.alrera.wweb.qrcode.wsearch.wapp.activity_class

import androidx.appcompat.app.AppCompatActivity

/** A screen that the start screen opens; its action bar names it (the manifest's label). */
class App_Feedback_Activity : AppCompatActivity()
