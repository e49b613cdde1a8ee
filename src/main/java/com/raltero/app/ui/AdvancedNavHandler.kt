/*
 * Binds a knowledge point and subject to the advanced-navigation callback, yielding a no-argument
 * click action.
 */
package com.raltero.app.ui

import com.raltero.app.data.SyncKnowledgePoint
import com.raltero.app.data.SyncSubject

internal class AdvancedNavHandler(
    private val onNavigateToAdvanced: (SyncKnowledgePoint, SyncSubject) -> Unit,
    private val kp: SyncKnowledgePoint,
    private val subject: SyncSubject
) : () -> Unit {
    override fun invoke() {
        onNavigateToAdvanced(kp, subject)
    }
}
