/*
 * Copies the current organization id from OrganizationManager into the shared orgId state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.engine.OrganizationManager

/** 加载组织ID */
internal class ApiLogsScreenLoadOrgId(
    private val orgId: MutableState<String>
) {
    suspend operator fun invoke() {
        orgId.value = OrganizationManager.getCurrentOrgId()
    }
}
