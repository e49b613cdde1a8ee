/*
 * Sets the given camera PreviewView to FILL_CENTER scaling, so it fills its area and crops any
 * overflow, and then returns that same view.
 */
package com.raltero.app.ui

import android.content.Context

import androidx.camera.view.PreviewView

internal class PreviewFactory(val previewView: PreviewView)

internal fun PreviewFactory.PreviewFactory(it: Context): PreviewView {
    previewView.scaleType = PreviewView.ScaleType.FILL_CENTER
    return previewView
}
