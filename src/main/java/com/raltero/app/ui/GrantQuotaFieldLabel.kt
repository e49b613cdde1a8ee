/*
 * Composes the captured label as the first argument of g8_2.b, with every other option null or
 * zero and no style. It is skipped when the flags masked by 11 equal 2 and G() returns true, and
 * W() runs instead.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

/** 配额输入框标签 */
internal class GrantQuotaFieldLabel(
    private val label: String
) : (Composer?, Int) -> Unit {
    override fun invoke(
        composer: Composer?,
        int: Int
    ) {
        if ((int and 11) != 2 || !(composer as ComposerImpl).G()) {
            androidx.compose.material3.g8_2.b(
                label,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
        } else {
            (composer as ComposerImpl).W()
        }
    }
}
