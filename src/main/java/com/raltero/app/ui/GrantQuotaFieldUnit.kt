/*
 * Composes one g8_2.b text whose string is built from the unit captured at construction, with the
 * same skip test on the low flag bits as the label class; the two differ only in how their string
 * is formed.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

/** 配额输入框单位提示 */
internal class GrantQuotaFieldUnit(
    private val unit: String
) : (Composer?, Int) -> Unit {
    override fun invoke(
        composer: Composer?,
        int: Int
    ) {
        if ((int and 11) != 2 || !(composer as ComposerImpl).G()) {
            // The string comes from StringSteps.concat with three parts in order: "0（", the unit
            // and "）".
            androidx.compose.material3.g8_2.b(
                com.raltero.app.util.StringSteps.concat("0（", unit, "）"),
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
