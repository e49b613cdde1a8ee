/*
 * Removes every action with the given id from the arbiter's shared pending list; if none matches,
 * nothing changes.
 */
package com.raltero.app.agent

// ═══════════════════════════════════════════════════════════════
// Arbiter: Remove from pending
// ═══════════════════════════════════════════════════════════════

fun ActionArbiter.removeAction(actionId: String) {
    ActionArbiter.pendingActions.removeAll { it.actionId == actionId }
}
