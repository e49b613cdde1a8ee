/*
 * Draws the body of the generate button. While generating is true it first emits the material3
 * p5_2 call with an 18 modifier, then a b_2.e call with an 8 modifier, and only then the text.
 * When generating is false only the text is emitted. The text reads "Generate summary" when idle
 * and "AI is analysing all past communication…" while generating.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

internal class GenerateButtonContent(
    private val generating: Boolean,
) : (androidx.compose.foundation.layout.g1_2, Composer, Int) -> Unit {

    override fun invoke(
        scope: androidx.compose.foundation.layout.g1_2,
        composer: Composer,
        changed: Int,
    ) {
        val currentGenerating = generating
        if (currentGenerating) {
            val indicatorModifier = androidx.compose.foundation.layout.k1_2.p(Modifier, 18)
            // The colour argument is field b of the object the composer resolves for i1_2.a.
            // Reading it needs the cast to ComposerImpl, so any other Composer implementation
            // fails here.
            androidx.compose.material3.p5_2.c(
                2,
                0,
                390,
                24,
                ((composer as ComposerImpl).m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).b,
                0L,
                composer,
                indicatorModifier,
            )
            androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.s(Modifier, 8), composer)
        }
        TextKt.b(
            if (currentGenerating) "AI 正在分析全部历史沟通…" else "生成总结",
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
            131070,
        )
    }

}
