/*
 * Turns the nullable outcome of a PDF save into user feedback; only the String half of the pair is
 * shown and the Uri goes unused.
 */
package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import android.widget.Toast
import kotlin.Pair

/** 显示保存 PDF 结果 Toast */
internal fun showSavePdfResult(saved: Pair<Uri, String>?, context: Context) {
    // A non-null pair counts as success and gets a LENGTH_LONG toast naming the file under the
    // downloads path; null gets a short retry toast.
    if (saved != null) {
        Toast.makeText(
            context,
            "已保存为 PDF：下载/“${saved.second}”",
            Toast.LENGTH_LONG,
        ).show()
    } else {
        Toast.makeText(context, "PDF 保存失败，请重试", Toast.LENGTH_SHORT).show()
    }
}
