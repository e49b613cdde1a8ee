/*
 * AndroidView factory that always returns the same prebuilt PreviewView and ignores the context it
 * is given.
 */
package com.raltero.app.ui.components

import android.content.Context
import androidx.camera.view.PreviewView

/**
 * AndroidView 的 factory：直接返回已创建好的 [PreviewView]。
 */
internal class CoachViewfinderPreview(
    private val previewView: PreviewView,
) : (Context) -> PreviewView {
    override fun invoke(ctx: Context): PreviewView = previewView
}
