/*
 * Reads an image URI into a Base64 string with uriToBase64 and hands it to a callback, and wraps
 * that step for the photo-explanation flow of a sync subject.
 */
package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.raltero.app.data.SyncSubject
import com.raltero.app.viewmodel.SyncDetailViewModel

/** 读取图片、按方向摆正并压缩后转为 Base64 交给 onEncoded；读不出图片时不回调 */
internal fun encodeImageUri(context: Context, uri: Uri, onEncoded: (String) -> Unit) {
    // uriToBase64 signals an unreadable image with an empty string.
    val base64 = uriToBase64(context, uri)
    // The callback runs synchronously inside this call.
    if (base64.isNotEmpty()) onEncoded(base64)
}

/** 拍照讲题：图片转码期间 isAnalyzing 为 true，转码后交给 analyzePhoto 讲解 */
internal fun analyzeImage(
    context: Context,
    isAnalyzing: MutableState<Boolean>,
    viewModel: SyncDetailViewModel,
    subject: SyncSubject,
    uri: Uri
) {
    // The flag is raised before conversion starts and lowered once encodeImageUri returns, so it
    // spans the conversion and the analyzePhoto call.
    isAnalyzing.value = true
    encodeImageUri(context, uri) { viewModel.analyzePhoto(subject, it) }
    isAnalyzing.value = false
}
