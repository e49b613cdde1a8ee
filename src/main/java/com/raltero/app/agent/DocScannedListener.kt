/*
 * Logs a document-scan event and starts the knowledge-management run on the manager's scope
 * without blocking the caller.
 */
package com.raltero.app.agent

import android.util.Log

import kotlinx.coroutines.launch

class DocScannedListener(private val manager: AgentManager) {
    operator fun invoke() {
        Log.i("AgentManager", "Event received: DOC_SCANNED, triggering knowledge management")
        manager.scope.launch { DocScannedRun(manager)() }
    }
}
