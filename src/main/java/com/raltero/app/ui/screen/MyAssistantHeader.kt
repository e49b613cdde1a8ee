/*
 * Adds one section header whose subtitle shows the agent count from the given state. It is visible
 * only within this file.
 */
package com.raltero.app.ui.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import com.raltero.app.viewmodel.AgentCenterUiState

private fun androidx.compose.foundation.lazy.LazyListScope.myAssistantHeader(
    uiState: AgentCenterUiState
) {

    item {
        SectionTitle(
            title = "我的智能助手",
            subtitle = "${uiState.agents.size} 个Agent为你服务",
            icon = Icons.Default.Person
        )
    }

}
