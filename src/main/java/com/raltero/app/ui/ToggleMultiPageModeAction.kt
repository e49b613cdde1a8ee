/*
 * Click handler that flips the multi-page flag and discards the collected pages when the mode is
 * turned off.
 */
package com.raltero.app.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class ToggleMultiPageModeAction(
    private val scannedPages: SnapshotStateList<Bitmap>,
    private val multiPageMode: MutableState<Boolean>,
) : Function0<Unit> {
    override operator fun invoke() {
        this.multiPageMode.value = this.multiPageMode.value.not()
        // The flag is read again after the write, so the list is cleared only when switching from
        // on to off; switching on keeps any existing pages.
        if (!this.multiPageMode.value) {
            this.scannedPages.clear()
        }
    }
}
