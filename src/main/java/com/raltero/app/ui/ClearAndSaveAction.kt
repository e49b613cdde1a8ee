/*
 * Saves the collected scan pages as one PDF without blocking the UI, and reports the result with a
 * toast. Each invoke empties the shared page list and leaves multi-page mode at once, then writes
 * the pages on the IO dispatcher and switches to Main for the toast.
 */
package com.raltero.app.ui

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ClearAndSaveAction(private val scannedPages: SnapshotStateList<Bitmap>, private val context: Context, private val scope: CoroutineScope, private val multiPageMode: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // The copy is taken before clear() so the background save still has every page after the
        // shared list is emptied.
        val pages = scannedPages.toList()
        if (pages.isEmpty()) {
            Toast.makeText(context, "当前没有可保存的页面", Toast.LENGTH_SHORT).show()
        } else {
            scannedPages.clear()
            multiPageMode.value = false
            scope.launch(Dispatchers.IO) {
                // A null pair means the save failed; otherwise its second value is shown as the
                // saved name.
                val pair = saveScannedPagesAsPdf(pages, context)
                withContext(Dispatchers.Main) {
                    if (pair != null) {
                        Toast.makeText(
                            context,
                            "已保存为 PDF：下载/“${pair.second}”",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(context, "PDF 保存失败，请重试", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
