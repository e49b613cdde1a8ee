/*
 * Builds the rows of a lazy list for the communication summary screen: two header items with their
 * own show toggles, then one card per partner group or a single placeholder, then a footer. Every
 * row reads the same UI state, and the expanded state holds a single partner key that all cards
 * compare against.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.CommunicationSummaryUiState
import com.raltero.app.viewmodel.CommunicationSummaryViewModel

internal class CommunicationSummaryListContent(
    private val viewModel: CommunicationSummaryViewModel,
    private val state: State<CommunicationSummaryUiState>,
    private val showRecentOverview: MutableState<Boolean>,
    private val showStageSummary: MutableState<Boolean>,
    private val onOpenReport: (String) -> Unit,
    private val onOpenSession: (String, Long?) -> Unit,
    private val expandedGroup: MutableState<String?>
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            RecentOverviewItem(viewModel, state, showRecentOverview)
        }
        lazyColumn.item {
            StageSummaryItem(viewModel, state, showStageSummary)
        }
        // With no groups, the early return leaves only the two header items and the placeholder,
        // so the footer is skipped too.
        if (state.value.partnerGroups.isEmpty()) {
            lazyColumn.item(content = SummaryScreenSingletons.emptyGroupsContent)
            return
        }
        val groups = state.value.partnerGroups
        // No item keys are passed, so rows are identified by position rather than by partnerKey.
        lazyColumn.items(groups) { group ->
            PartnerGroupCard(
                group,
                expandedGroup.value == group.partnerKey,
                // Tapping an expanded group collapses it, otherwise it becomes the expanded one
                { expandedGroup.value = if (expandedGroup.value == group.partnerKey) null else group.partnerKey },
                onOpenReport,
                onOpenSession
            )
        }
        lazyColumn.item {
            SummaryFooterItem(state)
        }
    }
}
