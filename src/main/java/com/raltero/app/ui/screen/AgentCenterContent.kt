/*
 * Builds the agent center screen as one scrolling list read from the current UI state: an overview
 * block, global actions, quick navigation, agent cards and recent execution history. Sections are
 * added only when they have content, and quick navigation only when a controller is given. Card
 * callbacks are built from the view model and the item. Running an agent calls runAgent with the
 * agent's id directly.
 */
package com.raltero.app.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.raltero.app.viewmodel.AgentCenterUiState
import com.raltero.app.viewmodel.AgentCenterViewModel

@Composable
internal fun AgentCenterContent(
    padding: PaddingValues,
    uiState: State<AgentCenterUiState>,
    navController: NavController?,
    viewModel: AgentCenterViewModel,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(padding).background(Color(0xFFF8FAFC)),
        contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        item { OverviewItem(uiState) }
        // When there are no global actions, both the header and the cards are skipped, so no empty
        // section appears.
        if (uiState.value.globalActions.isNotEmpty()) {
            item { GlobalActionsHeader(uiState) }
            items(uiState.value.globalActions) { a -> ActionCard(a, ExecuteActionClick(viewModel, a), DismissActionClick(viewModel, a)) }
        }
        // With a null controller, all three navigation items are left out.
        if (navController != null) {
            item { QuickNavHeader() }
            item { QuickNavItem(navController) }
            item { QuickNavFooter(navController) }
        }
        // The agents header is always shown, even when the agent list is empty.
        item { AgentsHeader(uiState) }
        items(uiState.value.agents) { a -> AgentCard(a, SelectAgentClick(viewModel, a), { viewModel.runAgent(a.agentId) }) }
        if (uiState.value.executionHistory.isNotEmpty()) {
            item { ExecHistoryHeader() }
            // Shows at most the last ten entries in reverse order; with 15 entries, the rows are
            // entries 15 down to 6.
            items(uiState.value.executionHistory.takeLast(10).reversed()) { r -> ExecutionHistoryItem(r) }
        }
        // The trailing spacer adds room below the last row, beyond the content padding.
        item { Spacer(Modifier.height(32.dp)) }
    }
}
