/*
 * These LazyListScope extensions each add one section to the agent center list: an overview card,
 * section headers, pending action cards, agent cards and quick capability entries. Headers and
 * lists read counts from the same AgentCenterUiState, so they agree when the caller passes one
 * state to all of them. Taps on actions and agents go to callable objects that hold the view model
 * and the item. Quick capability cards navigate by route string instead. Sections appear in the
 * order the caller invokes these functions.
 */
package com.raltero.app.ui.screen

import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Star
import androidx.navigation.NavController
import com.raltero.app.viewmodel.AgentCenterUiState
import com.raltero.app.viewmodel.AgentCenterViewModel

internal fun androidx.compose.foundation.lazy.LazyListScope.agentOverviewItem(
    uiState: AgentCenterUiState
) {

    // Only counts reach the card. For example, 3 agents, 2 actions and 10 history records become
    // 3, 2 and 10.
    item {
        OverviewCard(
            agentCount = uiState.agents.size,
            actionCount = uiState.globalActions.size,
            historyCount = uiState.executionHistory.size,
            isRunning = uiState.isRunning
        )
    }

}

internal fun androidx.compose.foundation.lazy.LazyListScope.PendingItemsHeader(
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

internal fun androidx.compose.foundation.lazy.LazyListScope.ActionsList(
    uiState: AgentCenterUiState,
    viewModel: AgentCenterViewModel
) {

    // An empty list adds one placeholder card instead of no entries, so the section is never just
    // a bare header.
    if (uiState.globalActions.isEmpty()) {
        item {
            EmptyActionsCard()
        }
    } else {
        // No key is passed to items, so cards are tracked by position. Removing one action shifts
        // every later card up by one.
        items(uiState.globalActions) { action ->
            ActionCard(
                action = action,
                onExecute = ExecuteActionClick(viewModel, action),
                onDismiss = DismissActionClick(viewModel, action)
            )
        }
    }

}

internal fun androidx.compose.foundation.lazy.LazyListScope.MyAssistantHeader(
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

internal fun androidx.compose.foundation.lazy.LazyListScope.AgentsList(
    uiState: AgentCenterUiState,
    viewModel: AgentCenterViewModel
) {

    // Selection is decided by comparing agentId. When selectedAgent is null, no card is marked as
    // selected.
    items(uiState.agents) { agent ->
        AgentCard(
            agent = agent,
            isSelected = uiState.selectedAgent?.agentId == agent.agentId,
            onClick = SelectAgentClick(viewModel, agent)
        )
    }

}

internal fun androidx.compose.foundation.lazy.LazyListScope.QuickCapabilityCardSection(
    navController: NavController
) {

    item {
        SectionTitle(
            title = "快捷能力",
            subtitle = "独创技术快速入口",
            icon = Icons.Default.Build
        )
    }

    item {
        // Each route must be a destination registered in the NavController's graph, or navigate
        // throws when the card is tapped.
        QuickCapabilityCard(
            icon = Icons.Default.Star,
            title = "销冠话术库",
            description = "检索并复制优秀话术DNA",
            onClick = { navController.navigate("best-practice") }
        )
    }

    item {
        QuickCapabilityCard(
            icon = Icons.Default.Person,
            title = "离线视觉模型",
            description = "预下载端侧VLM，弱网可用",
            onClick = { navController.navigate("offline-visual") }
        )
    }

}
