/*
 * Fills a lazy list with the report screen, in this order: the mode badge, an optional
 * desensitized notice, the edit bar, the main content, follow-up cards, custom follow-up cards, an
 * optional quality insight card and the action buttons. One content map drives everything after
 * the edit bar. That map is editFields while editing and the report's content otherwise.
 * state.report must be non-null whenever this runs.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.ReportUiState
import com.raltero.app.viewmodel.ReportViewModel

internal class ReportScreen31_1_3(
    private val uiState: State<ReportUiState>,
    private val viewModel: ReportViewModel,
    private val showQualityInsight: MutableState<Boolean>,
    private val onBack: () -> Unit,
    private val context: Context,
    private val showDesensitizeDialog: MutableState<Boolean>,
    private val showPortraitFeedback: MutableState<Boolean>,
    private val showRegenerateDialog: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { ModeBadge(uiState) }

        val state = uiState.value
        val report = state.report!!
        if (report.isDesensitized) {
            lazyColumn.item { DesensitizedNotice() }
        }

        lazyColumn.item { EditBar(uiState, viewModel) }

        // Sections
        val state2 = uiState.value
        val content = if (state2.isEditing) state2.editFields else {
            val report2 = uiState.value.report!!
            report2.content
        }

        val isEditing = uiState.value.isEditing

        // Review and customReport only replace the sections outside editing; while editing, the
        // structured branch lists every key, these two included.
        val hasReview = !isEditing && content.containsKey("review")
        val hasCustomReport = !isEditing && content.containsKey("customReport")

        if (hasReview) {
            // Show the review as the main report content
            lazyColumn.item {
                ReviewCard(review = content["review"] ?: "", uiState = uiState)
            }
        } else if (hasCustomReport) {
            // Show custom report without sections
            lazyColumn.item {
                CustomReportCard(text = content["customReport"] ?: "")
            }
        } else {
            // Show structured sections
            val visibleKeys = content.keys.filter {
                // Outside editing, followUp_ and customFollowUp_ keys (followUp_N_time too) are
                // left out here because the loops below show them as cards; while editing they
                // also become sections, and the card loops still run.
                isEditing || !(it.startsWith("followUp_") || it.startsWith("customFollowUp_"))
            }
            lazyColumn.items(
                count = visibleKeys.size,
                key = visibleKeys::get
            ) { index ->
                ReportSectionItem(
                    sectionKey = visibleKeys[index],
                    content = content,
                    uiState = uiState,
                    viewModel = viewModel
                )
            }
        }

        // Follow-up sections
        val followUpKeys = content.keys.filter { it.startsWith("followUp_") && !it.endsWith("_time") && !it.startsWith("customFollowUp_") }
        // Card number is the suffix plus 2: followUp_0 gives 2, followUp_3 gives 5, and a
        // non-numeric suffix falls back to 0, so it also gives 2.
        followUpKeys.sortedWith(SortComparator(5)).forEach { followIndex ->
            val num = (followIndex.removePrefix("followUp_").toIntOrNull() ?: 0) + 2
            // The time is read from the paired key, e.g. followUp_1 with followUp_1_time, and is
            // empty when that key is absent.
            val time = content[followIndex + "_time"] ?: ""
            val answer = content[followIndex] ?: ""
            lazyColumn.item {
                FollowUpCard(num, time, answer)
            }
        }

        // Custom follow-up sections
        val customFollowKeys = content.keys.filter { it.startsWith("customFollowUp_") }
        // Custom follow-up cards carry only their text, listed in SortComparator(6) order.
        customFollowKeys.sortedWith(SortComparator(6)).forEach { customKey ->
            // The parsed index is not used
            customKey.removePrefix("customFollowUp_").toIntOrNull()
            val text = content[customKey] ?: ""
            lazyColumn.item {
                CustomFollowUpCard(text)
            }
        }

        // Quality insight
        if (!uiState.value.originalMessages.isEmpty()) {
            lazyColumn.item {
                QualityInsightCard(expanded = showQualityInsight, uiState = uiState)
            }
        }

        // Bottom action buttons
        lazyColumn.item {
            // Built with the back callback, context and the three dialog flags, then applied at
            // once to this item's scope.
            ReportActionsItem(
                onBack,
                uiState,
                viewModel,
                context,
                showDesensitizeDialog,
                showPortraitFeedback,
                showRegenerateDialog
            )(this)
        }
    }
}
