/*
 * Label for the multi-page toggle that shows a pending-page count while the mode is on and a plain
 * title otherwise, updating as scannedPages changes.
 */
package com.raltero.app.ui

import android.graphics.Bitmap
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class MultiPageLabel(
    private val scannedPages: SnapshotStateList<Bitmap>,
    private val multiPageMode: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Text(
            text = if (this.multiPageMode.value) {
                // The count is scannedPages.size plus one, e.g. two stored pages give a label
                // showing 3 pending.
                StringBuilder()
                    .append("多页模式（")
                    .append(this.scannedPages.size + 1)
                    .append(" 页待处理）")
                    .toString()
            } else {
                "多页模式"
            },
        )
    }
}
