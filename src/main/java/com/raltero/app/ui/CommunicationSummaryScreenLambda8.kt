/*
 * Lays out the summary screen body inside the Scaffold padding: a search bar wired to the view
 * model, a horizontally scrolling row of time-range chips followed by the current range label, and
 * a content area below that fills the remaining height. The content area shows exactly one branch,
 * checked in order: search results when the query is not blank, a spinner while loading, otherwise
 * a lazy list built by CommunicationSummaryListContent. Every value is read through state.value,
 * so each recomposition reflects the latest ui state. showMore and customRangeStart are created
 * and remembered here, while showRecentOverview and expandedGroup come from the caller.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.CommunicationSummaryUiState
import com.raltero.app.viewmodel.CommunicationSummaryViewModel
import kotlin.Pair

// ===== CommunicationSummaryScreen 辅助 Composable =====
/** 沟通总结页 Scaffold 内容：搜索栏、时间范围筛选和记录列表 */
internal class CommunicationSummaryScreenLambda8(
    private val viewModel: CommunicationSummaryViewModel,
    private val state: State<CommunicationSummaryUiState>,
    private val context: Context,
    private val onOpenSession: (String, Long?) -> Unit,
    private val showRecentOverview: MutableState<Boolean>,
    private val onOpenReport: (String) -> Unit,
    private val expandedGroup: MutableState<String?>,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The third callback passes the unchanged current query back to onSearchQueryChanged,
            // so it repeats the same query-change handling rather than doing a separate action.
            ScreenComposables.SummarySearchBar(
                state.value.searchQuery,
                { query: String -> viewModel.onSearchQueryChanged(query) },
                { viewModel.onSearchQueryChanged(state.value.searchQuery) },
                state.value.searching,
            )
            // showMore is remembered here rather than kept in the view model, so it resets
            // whenever this Column leaves composition; in this code only the list content receives
            // it.
            val showMore = remember { mutableStateOf(false) }
            // customRangeStart starts at 0L, and only the custom chip's click handler receives it;
            // nothing in this method reads it.
            val customRangeStart = remember { mutableStateOf(0L) }
            // horizontalScroll lets the chips run past the screen edge on narrow displays instead
            // of being squeezed.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // These keys must equal the timeRangeMode strings in the ui state, because
                // selection is an exact string match; for example, mode "week" highlights only the
                // third chip and "custom" highlights none of these.
                val ranges = listOf(
                    Pair("all", "全部"),
                    Pair("day", "今天"),
                    Pair("week", "本周"),
                    Pair("month", "本月"),
                )
                for ((key, label) in ranges) {
                    FilterChip(
                        selected = state.value.timeRangeMode == key,
                        onClick = CommunicationSummaryScreenLambda8_1_3_1_1(viewModel, key),
                        label = { Text(label) },
                    )
                }
                // The custom chip is selected only when the mode is "custom", and its click
                // handler receives the Context, the remembered start value and the view model.
                FilterChip(
                    selected = state.value.timeRangeMode == "custom",
                    onClick = CommunicationSummaryScreenLambda8_1_3_2(context, customRangeStart, viewModel),
                    label = SummaryScreenSingletons.customRangeLabel,
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    state.value.rangeLabel,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 11.sp,
                )
            }
            // weight(1f) gives this Box whatever height is left after the search bar and chip row.
            Box(modifier = Modifier.fillMaxSize().weight(1f)) {
                // Search wins over loading: a non-blank query shows results even while loading is
                // true, whereas a whitespace-only query counts as blank and falls through to the
                // next checks.
                if (!state.value.searchQuery.isBlank()) {
                    ScreenComposables.SearchResultsList(
                        state.value.searchQuery,
                        state.value.searching,
                        state.value.searchResults,
                        state.value.searchError,
                        onOpenSession,
                    )
                } else if (state.value.loading) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            CircularProgressIndicator()
                            Spacer(Modifier.height(12.dp))
                            Text(
                                "正在整理沟通记录...",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                        }
                    }
                } else {
                    // heightIn(max = 600.dp) caps the list at 600dp even when the surrounding Box
                    // is taller.
                    LazyColumn(
                        modifier = Modifier.heightIn(max = 600.dp).fillMaxSize().padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        content = CommunicationSummaryListContent(
                            viewModel,
                            state,
                            showRecentOverview,
                            showMore,
                            onOpenReport,
                            onOpenSession,
                            expandedGroup,
                        ),
                    )
                }
            }
        }
    }
}
