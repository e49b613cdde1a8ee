/*
 * Stateless row content lambda that emits one constant label. Since it holds no fields, one
 * instance can serve every composition.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.n_2
import kotlin.jvm.internal.Lambda

/** Lambda #35 for DocumentScanScreen */
internal object DocumentScanScreenLambda35 : Lambda<Unit>(3), (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x51) == 16) {
            // An early return needs both conditions: the mask test must pass and G() must be true.
            // Otherwise the label call below runs.
            val composerImpl = composer as n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        g8_2.b("\u518d\u626b\u4e00\u5f20", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
