package com.raltero.app.ui

import com.raltero.app.data.SyncKnowledgePoint
import com.raltero.app.data.SyncSubject

/**
 * Callback that ignores both the point and the subject and does nothing.
 */
internal object KnowledgePointNoOpLambda2 : ((SyncKnowledgePoint, SyncSubject) -> Unit) {
    override fun invoke(point: SyncKnowledgePoint, subject: SyncSubject) {
    }
}
