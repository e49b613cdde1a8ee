/*
 * Exposes a singleton function that maps each knowledge point to its id.
 */
package com.raltero.app.ui

import com.raltero.app.data.SyncKnowledgePoint

object KnowledgePointIdSelector : Function1<SyncKnowledgePoint, String> {
    override fun invoke(kp: SyncKnowledgePoint): String {
        return kp.id
    }
}
