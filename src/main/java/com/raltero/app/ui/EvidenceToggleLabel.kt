/*
 * Draws the evidence toggle's text in accentColor at g5.a.l(11), reading expanded.value on every
 * call. EvidenceCardContent builds it over the same holder that EvidenceExpandToggle flips, so
 * this text always follows the Boolean that also shows or hides the list.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.g1_2
import androidx.compose.material3.g8_2
import androidx.compose.runtime.j_2
import com.raltero.app.data.StudentGrowthDimension

internal class EvidenceToggleLabel(
    private val dimension: StudentGrowthDimension,
    private val expanded: androidx.compose.runtime.e1_2<Boolean>
) : Function3<g1_2, j_2, Int, Unit> {
    override fun invoke(rowScope: g1_2, composer: j_2, i: Int) {
        if ((i and 0x51) == 16) {
            val skipComposer = composer as androidx.compose.runtime.n_2
            if (skipComposer.G()) {
                skipComposer.W()
                return
            }
        }
        val rawLabels = StudentGrowthUi.rawLabels
        val isExpanded = expanded.value
        // While expanded the text is "收起"; otherwise, with evidenceCount 3, it reads "证据链(3)", a
        // count not checked against the rows actually shown.
        val label = if (isExpanded) "收起" else "证据链(${dimension.evidenceCount})"
        val fontSize = g5.a.l(11)
        g8_2.b(
            label,
            null,
            GrowthColors.accentColor(),
            fontSize,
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
            3072,
            0,
            131058
        )
    }
}
