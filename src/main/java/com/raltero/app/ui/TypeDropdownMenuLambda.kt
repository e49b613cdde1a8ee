/*
 * Composable content for the type dropdown's anchor: it remembers an OpenDropdownLambda for the
 * expanded state and passes it to j_2.p with SmsProviderPanelSingletons.lambda14.
 */
package com.raltero.app.ui

import androidx.compose.material3.j_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class TypeDropdownMenuLambda(
    private val typeDropdownExpandedDelegate: MutableState<Boolean>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // When changed masked with 0xb equals 2 and the composer allows skipping, nothing is
        // re-emitted.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceGroup(1529051640)
        val typeDropdownExpanded = this.typeDropdownExpandedDelegate
        var remembered: Any? = composer.rememberedValue()
        // There is no key check, so the opener is created once per slot and keeps the state from
        // that first composition.
        if (remembered === Composer.Empty) {
            remembered = OpenDropdownLambda(typeDropdownExpanded)
            composer.updateRememberedValue(remembered)
        }

        // The cast relies on the stored value being the Function0 created above.
        val onClick = remembered as Function0<Unit>
        composer.endReplaceGroup()
        j_2.p(
            onClick,
            null,
            false,
            null,
            null,
            SmsProviderPanelSingletons.lambda14,
            composer,
            196614,
            30
        )
    }
}
