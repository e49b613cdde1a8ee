/*
 * Re-runs AdminConfigScreen with the arguments captured at construction, as a Composer-and-Int
 * callback; the changed argument that invoke receives is ignored in favour of the stored
 * outerChanged.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer

// AdminConfigScreen 的重组 lambda
class AdminConfigScreenRecompose(
    private val configData: Map<String, Map<String, Any?>>,
    private val onSaveCategory: (String, Map<String, Any?>) -> Unit,
    private val onSyncFromCloud: () -> Unit,
    private val onBack: () -> Unit,
    private val outerChanged: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit is forced on before the value goes through o_2.r: outerChanged 6 becomes
        // 7, and 7 stays 7.
        AdminConfigScreen(
            configData, onSaveCategory,
            onSyncFromCloud, onBack,
            composer, androidx.compose.runtime.o_2.r(outerChanged or 1),
        )
    }
}
