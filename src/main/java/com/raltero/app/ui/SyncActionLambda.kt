/*
 * Action-slot content for the top bar: hands onSyncFromCloud and the shared syncIconContent lambda
 * to j_2.y, and does not use the RowScope receiver.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/** Sync-from-cloud icon button in the top bar actions */
class SyncActionLambda(private val onSyncFromCloud: () -> Unit) :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(topAppBar: RowScope, composer: Composer, changed: Int) {
        // This test differs from the two-argument lambdas: changed masked with 0x51 must equal 16,
        // so changed 16 or 20 may skip, while 17 does not.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        androidx.compose.material3.j_2.y(
            onSyncFromCloud, null, false, null, null, null, null, null, null,
            AdminConfigComposableLambdas.syncIconContent, composer, 805306368, 510,
        )
    }
}
