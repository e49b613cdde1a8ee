package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.google.android.gms.internal.mlkit_vision_common.ta_2

internal object GridModeInitializer : () -> MutableState<Int> {
    /**
     * Starts in mode 1, which GridOverlayDrawer renders as the thirds grid.
     */
    override fun invoke(): MutableState<Int> = ta_2.A(1, androidx.compose.runtime.e3_2.a_2)
}
