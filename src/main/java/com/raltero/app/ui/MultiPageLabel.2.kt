package com.raltero.app.ui

import android.graphics.Bitmap
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class MultiPageLabel(private val scannedPages: SnapshotStateList<Bitmap>, private val multiPageMode: MutableState<Boolean>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The page count appears only while multi-page mode is on. Reading size there makes the
        // label update as pages are added.
        Text(
            if (readBooleanState2(multiPageMode))
                "多页模式（已扫描 ${scannedPages.size} 页）"
            else
                "多页模式"
        )
    }
}
