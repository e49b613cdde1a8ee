package com.raltero.app.agent

// ═══════════════════════════════════════════════════════════════
// Deduplication key
// ═══════════════════════════════════════════════════════════════

/** True when no pending action still has the given dedup key. */
fun ActionArbiter.hasNoPendingAction(hash: String): Boolean {
    // Recomputes the key for each pending action; an empty list yields true.
    return ActionArbiter.pendingActions.none { ActionArbiter.dedupKey(it) == hash }
}
