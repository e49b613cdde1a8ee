/*
 * Each call flips the Boolean in expanded, so true becomes false and false becomes true.
 */
package com.raltero.app.ui

internal class EvidenceExpandToggle(
    private val expanded: androidx.compose.runtime.e1_2<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        val rawLabels = StudentGrowthUi.rawLabels
        expanded.value = !expanded.value
    }
}
