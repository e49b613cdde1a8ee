/*
 * Flips multi-page mode on each call. Switching it off also discards every collected page, so
 * turning it back on starts from an empty list.
 */
package com.raltero.app.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class ToggleMultiPageAction(private val scannedPages: SnapshotStateList<Bitmap>, private val multiPageMode: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        multiPageMode.value = !multiPageMode.value
        if (!multiPageMode.value) {
            scannedPages.clear()
        }
    }
}
