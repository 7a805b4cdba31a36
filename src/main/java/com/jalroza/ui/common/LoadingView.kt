/*
 * Puts one ProgressBar, at its natural size, in the centre of a FrameLayout. The view fills
 * whatever bounds its parent gives it.
 */
package com.jalroza.ui.common

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * A full-window overlay with a spinner, shown while a screen waits for its data.
 */
class LoadingView(context: Context) : FrameLayout(context) {
    init {
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
