/*
 * Lazy-list item that passes onNavigateToKnowledgeScan, a fraction-1.0 modifier and a colour
 * derived at 0.08 into a single j_2.e call, with content from KnowledgeScreenLambdas.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

/**
 * 知识库扫描入口按钮
 */
internal class KnowledgeScanButtonItem(
    private val onNavigateToKnowledgeScan: () -> Unit
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Skip recomposition when nothing relevant changed
        if ((changed and 0x51) == 16) {
            // Only when changed masked with 0x51 equals 16 is G() consulted. For example, 16 and
            // 20 both give 16, while 17 gives 17 and goes straight to the call below.
            val composerImpl = composer as ComposerImpl
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        // The navigation callback is passed through unchanged as the first argument; the remaining
        // arguments are fixed values, the shared lambda and the flag ints 100663344 and 228.
        androidx.compose.material3.j_2.e(
            onNavigateToKnowledgeScan,
            androidx.compose.foundation.layout.k1_2.e(
                Modifier,
                1.0F
            ),
            false,
            f0.g_2.a(16),
            androidx.compose.material3.j_2.I(
                androidx.compose.ui.graphics.s_2.c(
                    ((composer as ComposerImpl).m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).a,
                    0.08F
                ),
                composer,
                0
            ),
            null,
            null,
            null,
            KnowledgeScreenLambdas.knowledgeScreenLambda6,
            composer,
            100663344,
            228
        )
    }
}
