package com.raltero.app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts the text on the system clipboard as plain text (the copy actions of the scan results). */
internal fun copyToClipboard(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
}
