/*
 * Wraps a call to StandardsTab in an object that holds its six arguments, so invoking it renders
 * the tab with exactly those values. The arguments are passed in constructor order, and the two
 * String callbacks share a type, so swapping them would still compile.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.data.CertificationStandard
import com.raltero.app.data.SkillScoreRecord

internal class StandardsTab4Lambda(
    private val standards: List<CertificationStandard>,
    private val skillRecords: List<SkillScoreRecord>,
    private val isAdmin: Boolean,
    private val onAddStandard: (String) -> Unit,
    private val onDeleteStandard: (String) -> Unit,
    private val onCheckCertification: () -> Unit
) {
    // Re-runs StandardsTab with the captured arguments on recomposition
    @Composable
    operator fun invoke() {
        StandardsTab(standards, skillRecords, isAdmin, onAddStandard, onDeleteStandard, onCheckCertification)
    }
}
