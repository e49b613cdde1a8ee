package com.raltero.app.ui

import android.content.Context
import android.net.Uri

/** 读取图片、按方向摆正并压缩后转为 Base64 交给 onEncoded；读不出图片时不回调 */
internal fun encodeImageUri(context: Context, uri: Uri, onEncoded: (String) -> Unit) {
    val base64 = uriToBase64(context, uri)
    if (base64.isNotEmpty()) onEncoded(base64)
}
