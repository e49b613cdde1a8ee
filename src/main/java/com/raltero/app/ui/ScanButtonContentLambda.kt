/*
 * Composable content for the scan button that switches on the current UI state. While scanning, it
 * shows a progress indicator and the text 扫描中... (scanning). Otherwise it shows an icon, a spacer
 * and a label that reads 发起扫描 (start scan) when the item list is empty and 重新扫描 (rescan)
 * otherwise. state.value is read on each run, so both the scanning flag and the item list reflect
 * the latest state.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.g1_2
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import androidx.compose.material3.g8_2
import com.raltero.app.viewmodel.KnowledgeScanUiState

internal class ScanButtonContentLambda(
    private val state: State<KnowledgeScanUiState>,
) : Function3<g1_2, Composer, Int, Unit> {
    override fun invoke(rowScope: g1_2, composer: Composer, changed: Int) {
        // Skip recomposition when the inputs are unchanged
        if ((changed and 0x51) == 16) {
            // Mask 0x51 keeps bits 0, 4 and 6: changed = 16 or 18 gives 16 and may return early,
            // while changed = 17 gives 17 and goes on to draw.
            val composerImpl = composer as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        val modifier = androidx.compose.ui.m_2.a
        if ((state.value).scanning) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            composerImpl.d0(-1256424278)
            androidx.compose.material3.p5_2.c(2, 0, 390, 26, 0L, 0L, composerImpl,
                androidx.compose.foundation.layout.k1_2.p(modifier, 14))
            g8_2.b("扫描中...", null, 0L, androidx.media3.common.z0_2.e(modifier, 6, composerImpl, 12), null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3078, 0, 131062)
            composerImpl.t(false)
        } else {
            val composerImpl = composer as androidx.compose.runtime.n_2
            composerImpl.d0(-1256424047)
            androidx.compose.material3.t3_2.b(com.google.android.gms.internal.mlkit_vision_common.j7_2.b(), null,
                androidx.compose.foundation.layout.k1_2.p(modifier, 15), 0L, composerImpl, 432, 8)
            androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.s(modifier, 6), composerImpl)
            g8_2.b(
                if ((state.value).items.isEmpty()) {
                    "发起扫描"
                } else {
                    "重新扫描"
                },
                null, 0L, g5.a.l(12), null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131062,
            )
            composerImpl.t(false)
        }
    }
}
