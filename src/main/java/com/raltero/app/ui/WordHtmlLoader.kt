/*
 * Converts a local Word file into one standalone HTML page on Dispatchers.IO and stores it in
 * Compose state. parseWordFile writes a fixed head with inline CSS. It then lets DocumentTextUtil
 * append the body for .docx, .docm or .doc files, and closes the page. Only the html part of the
 * resulting DocxContent is returned; the second builder's text is collected but dropped here.
 */
package com.raltero.app.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import com.raltero.app.util.DocumentTextUtil
import com.raltero.app.util.DocxContent
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadWordHtml(
    parsing: MutableState<Boolean>,
    file: File,
    html: MutableState<String?>,
) {
    parsing.value = true
    // Null means the extension was unsupported or reading failed, with any failure logged.
    html.value = withContext(Dispatchers.IO) {
        parseWordFile(file)
    }
    parsing.value = false
}

private fun parseWordFile(file: File): String? {
    return try {
        val htmlBuilder = StringBuilder()
        // The inline style caps the body at 820px, gives tables full width with collapsed borders,
        // and scales images down to the page width.
        htmlBuilder.append(
            """<!DOCTYPE html><html><head><meta charset="utf-8"><title>课件预览</title><style>
                body{font-family:'Microsoft YaHei',sans-serif;max-width:820px;margin:0 auto;padding:32px 20px;color:#222;line-height:1.7}
                h1,h2,h3{color:#1A5276;line-height:1.4}
                h1{font-size:24px} h2{font-size:20px} h3{font-size:17px}
                table{border-collapse:collapse;width:100%;margin:14px 0;font-size:13px}
                th,td{border:1px solid #bbb;padding:6px 8px;vertical-align:top}
                th{background:#E9F0FE;text-align:left}
                img{max-width:100%;height:auto;border:1px solid #eee;border-radius:4px;margin:8px 0}
                p{margin:8px 0}
                </style></head><body>"""
        )
        val superscriptBuilder = StringBuilder()
        // Both builders are appended to by the reader; an unsupported extension returns null from
        // the whole function before the closing tags are written.
        when (file.extension.lowercase()) {
            "docx", "docm" -> DocumentTextUtil.readDocxText(file, htmlBuilder, superscriptBuilder)
            "doc" -> DocumentTextUtil.readDocText(file, htmlBuilder, superscriptBuilder)
            else -> return null
        }
        htmlBuilder.append("</body></html>")
        DocxContent(htmlBuilder.toString(), superscriptBuilder.toString())
    } catch (e: Exception) {
        Log.e("LocalDocxPreviewer", "preview failed: ${e.message}", e)
        null
    }?.html
}
