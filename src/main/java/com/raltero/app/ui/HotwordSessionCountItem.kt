/*
 * Renders the header line for the session hotword section: a title saying the words apply only to
 * this session and are cleared on exit, followed by how many words the session list holds.
 */
package com.raltero.app.ui

import androidx.compose.material3.g8_2
import androidx.compose.material3.v8_2
import androidx.compose.material3.x8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda

internal class HotwordSessionCountItem(
    private val session: State<List<String>>,
) : Lambda<Unit>(3), Function3<androidx.compose.foundation.lazy.b_2, Composer, Int, Unit> {
    override fun invoke(itemScope: androidx.compose.foundation.lazy.b_2, composer: Composer, i: Int): Unit {
        if ((i and 0x51) == 16) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        // The count is read from session.value, so the header updates when the list changes; a
        // list of three words shows "· 3" at the end of the title.
        val title = com.raltero.app.util.StringSteps.concatInt("本次会话热词（仅本次生效，退出清空） · ", session.value.size)
        val typographyLocal = x8_2.a
        // The header uses a style taken from the current typography.
        g8_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            ((composer as androidx.compose.runtime.n_2).m(typographyLocal) as v8_2).i, composer, 0, 0, 65534)
    }

}
