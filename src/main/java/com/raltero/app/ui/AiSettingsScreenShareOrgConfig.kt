/*
 * Builds a click handler that shares the current API config with the user's organization in a
 * launched coroutine, exposing progress through sharingOrgConfig and the outcome text through
 * shareOrgResult.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltero.app.data.OrgMembershipState
import com.raltero.app.engine.AiProviderManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun AiSettingsScreenShareOrgConfig(
    scope: CoroutineScope,
    sharingOrgConfig: MutableState<Boolean>,
    shareOrgResult: MutableState<String?>,
    orgState: State<OrgMembershipState>
): () -> Unit {
    return {
        scope.launch {
            sharingOrgConfig.value = true
            // Clear the previous message so no stale result shows during sharing.
            shareOrgResult.value = null
            try {
                val result = AiProviderManager.saveOrgApiConfig(
                    orgState.value.orgId
                )
                if (result.isSuccess) {
                    shareOrgResult.value = "\u5df2\u5171\u4eab\u5230\u7ec4\u7ec7"
                } else {
                    shareOrgResult.value = "\u5171\u4eab\u5931\u8d25: ${result.exceptionOrNull()?.message}"
                }
            } catch (e: Exception) {
                shareOrgResult.value = "\u5171\u4eab\u5931\u8d25: ${e.message}"
            }
            // Runs after success, a failed Result or a caught exception, resetting the progress
            // flag.
            sharingOrgConfig.value = false
        }
    }
}
