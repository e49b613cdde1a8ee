/*
 * Emits the fixed text "如：重点关注需求挖掘环节" with default styling. Nothing is read from outside, so every
 * run draws the same string.
 */
package com.raltero.app.ui

import androidx.compose.material3.g8_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import kotlin.jvm.internal.Lambda

/**
 * Text "如：重点关注需求挖掘环节".
 */
internal object AudioImportLambda33 : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, `$changed`: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((`$changed` and 0xb) == 2) {
            // For $changed 10, bit 3 makes the masked value 10 rather than 2, so this branch is
            // not taken.
            val composerImpl = composer as n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        g8_2.b("如：重点关注需求挖掘环节", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
