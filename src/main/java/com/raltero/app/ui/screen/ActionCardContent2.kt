/*
 * Re-runs ActionCard with the captured action and callbacks so it can be invoked again with a
 * Composer.
 */
package com.raltero.app.ui.screen

import androidx.compose.runtime.Composer
import com.raltero.app.agent.AgentAction
import kotlin.Unit

/* Recomposes the ActionCard with updated change flags */
internal class ActionCardContent2(
    private val action: AgentAction,
    private val onExecute: () -> Unit,
    private val onDismiss: () -> Unit,
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
            // invoke's own changed argument is unused; the stored value gets its lowest bit forced
            // on before o_2.r, so 6 becomes 7.
            ActionCard(
                action,
                onExecute,
                onDismiss,
                composer,
                androidx.compose.runtime.o_2.r(this.changed or 1),
            )

    }
}
