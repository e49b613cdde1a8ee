package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.google.android.gms.internal.mlkit_vision_common.ta_2

internal object FacingBackInitializer : () -> MutableState<Boolean> {
    /**
     * The camera starts facing back, because the initial value is true.
     */
    override fun invoke(): MutableState<Boolean> = ta_2.A(true, androidx.compose.runtime.e3_2.a_2)
}
