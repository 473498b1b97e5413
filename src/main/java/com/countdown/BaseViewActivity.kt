package com.countdown

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Base of the countdown screens: a screen sets up its window once it is created. */
abstract class BaseViewActivity : AppCompatActivity() {

    abstract fun initWindow(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWindow(savedInstanceState)
    }
}
