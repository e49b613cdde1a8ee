/*
 * Restart callback that runs DiagnosisLoading again for the stored stage, passing changedFlags OR
 * 1 through o_2.r.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2

internal class DiagnosisLoadingRestart(
    private val stage: String,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        DiagnosisLoading(stage, composer, o_2.r(changedFlags or 1))
    }
}
