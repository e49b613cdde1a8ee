/*
 * Handles a knowledge-deposited event by logging it; nothing else runs.
 */
package com.raltero.app.agent

import android.util.Log

class KnowledgeDepositedListener(private val manager: AgentManager) {
    operator fun invoke() {
        Log.i("AgentManager", "Event received: KNOWLEDGE_DEPOSITED")
    }
}
