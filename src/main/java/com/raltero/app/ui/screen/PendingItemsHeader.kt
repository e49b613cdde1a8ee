/*
 * Adds one section header whose subtitle shows how many global actions the given state holds. It
 * is visible only within this file.
 */
package com.raltero.app.ui.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import com.raltero.app.viewmodel.AgentCenterUiState

private fun androidx.compose.foundation.lazy.LazyListScope.pendingItemsHeader(
    uiState: AgentCenterUiState
) {

    item {
        SectionTitle(
            title = "待办事项",
            subtitle = "${uiState.globalActions.size} 项需要处理",
            icon = Icons.Default.Notifications
        )
    }

}
