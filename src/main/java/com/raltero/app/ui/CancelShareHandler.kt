/*
 * Cancels an organization share through a callback that takes the share id. It marks that id as in
 * progress, runs the cancel in the given scope, and reloads the shared items when the cancel
 * succeeds.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.data.OrgMembershipState
import com.raltero.app.engine.OrganizationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CancelShareHandler(
    private val scope: CoroutineScope,
    private val cancelingShareId: androidx.compose.runtime.MutableState<String?>,
    private val orgState: State<OrgMembershipState>,
) : (String) -> Unit {
    override fun invoke(shareId: String) {
        // This is set before the coroutine starts so the UI sees the pending id at once. It is
        // cleared after cancelShare returns, whether ok is true or false.
        cancelingShareId.value = shareId
        scope.launch {
            val ok = OrganizationManager.cancelShare(shareId)
            cancelingShareId.value = null
            // The org id is read from orgState when the reload runs, not when the handler was
            // invoked.
            if (ok) {
                // Reload the organization's shared items after a successful cancel
                OrganizationManager.loadSharedItems(orgState.value.orgId)
            }
        }
    }
}
