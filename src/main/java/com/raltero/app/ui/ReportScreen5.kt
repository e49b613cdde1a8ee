/*
 * Content block that remembers one ReportScreen5_1_1 callback, which closes version history, and
 * passes it along with reportScreenLambda3 to j_2.y.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class ReportScreen5(
    private val showVersionHistory: MutableState<Boolean>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When this flag test passes and the composer is skipping, the whole body is skipped.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceableGroup(-569767842)
        var onClick = composer.rememberedValue()
        // The callback is built only while the slot holds Composer.Empty, so later recompositions
        // reuse the same instance.
        if (onClick === Composer.Empty) {
            onClick = ReportScreen5_1_1(showVersionHistory)
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        androidx.compose.material3.j_2.y(
            onClick as () -> Unit, null, false, null, null, null, null, null, null,
            ReportScreenLambdas.reportScreenLambda3, composer, 805306374, 510
        )
    }
}
