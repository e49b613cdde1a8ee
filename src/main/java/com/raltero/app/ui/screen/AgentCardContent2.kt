/*
 * Re-runs AgentCard with the captured agent, onClick and onRun. invoke's own changed argument is
 * unused; the stored value has its lowest bit forced on before o_2.r, so 4 becomes 5.
 */
package com.raltero.app.ui.screen

import androidx.compose.runtime.Composer
import com.raltero.app.viewmodel.AgentDisplayInfo
import kotlin.Unit

/* Recomposes the AgentCard with updated change flags */
internal class AgentCardContent2(
    private val agent: AgentDisplayInfo,
    private val onClick: () -> Unit,
    private val onRun: () -> Unit,
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
            AgentCard(
                agent,
                onClick,
                onRun,
                composer,
                androidx.compose.runtime.o_2.r(this.changed or 1),
            )

    }
}
