/*
 * Shows one chapter's knowledge points as a scrolling list: a header item, a paywall item, one row
 * per knowledge point, then a footer. The class holds the chapter, subject, state holders and
 * navigation callbacks, and forwards them to each item composable when it is invoked with the
 * screen padding. Only the expanded id, related-by-kp and loading-related holders are passed in as
 * MutableState, so those are the ones items get in writable form.
 */
package com.raltero.app.ui

import android.content.SharedPreferences
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.data.SyncChapter
import com.raltero.app.data.SyncSubject
import com.raltero.app.viewmodel.SyncDetailViewModel

/**
 * Callbacks, lastKpId and kpPrefs are fixed per instance, while the State holders let later values
 * reach the items because composition reads them.
 */
class KnowledgePointLazyContent(
    private val chapter: SyncChapter,
    private val subject: SyncSubject,
    private val knowledgePointsDelegate: State<List<Any>>,
    private val masteryMapDelegate: State<Any?>,
    private val onNavigateToPaywall: () -> Unit,
    private val lastKpId: String,
    private val onNavigateToAdvanced: (String, String) -> Unit,
    private val expandedKpIdDelegate: MutableState<String?>,
    private val currentCardDelegate: State<Any?>,
    private val loadingCardDelegate: State<Any?>,
    private val repackageTextDelegate: State<Any?>,
    private val relatedByKpDelegate: MutableState<Any?>,
    private val loadingRelatedDelegate: MutableState<Boolean>,
    private val kpPrefs: android.content.SharedPreferences,
    private val viewModel: SyncDetailViewModel,
    private val onNavigateToExercise: (String, String, String) -> Unit,
) {
    /**
     * The outer padding shrinks the list's bounds, while the 16dp content padding sits inside the
     * scroll area; the 10dp spacing applies between every item, including header, paywall and
     * footer.
     */
    @Composable
    operator fun invoke(
        padding: PaddingValues,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The header gets the delegates rather than values, so it reads the list and mastery
            // map itself.
            item {
                KpHeaderItem(chapter, subject,
                    knowledgePointsDelegate = knowledgePointsDelegate,
                    masteryMapDelegate = masteryMapDelegate,
                )
            }
            // The paywall row is added with no condition, so it appears even when the list is
            // empty.
            item { KpPaywallItem(onNavigateToPaywall) }
            // The list is read once and shared by the count, the keys and the item content.
            val knowledgePoints = knowledgePointsDelegate.value
            // The row count comes from the list read just above, so an empty list gives no rows
            // and the footer follows the paywall item directly. LazyColumn requires unique keys,
            // so the ids KpKeyFactory derives must not repeat.
            items(
                count = knowledgePoints.size,
                key = KpKeyFactory(knowledgePoints),
                contentType = KpItemContentTypeFunction(knowledgePoints),
            ) { index ->
                KpListItemContent(knowledgePoints, index, lastKpId,
                    onNavigateToAdvanced, subject,
                    expandedKpIdDelegate = expandedKpIdDelegate,
                    knowledgePointsDelegate = knowledgePointsDelegate,
                    currentCardDelegate = currentCardDelegate,
                    loadingCardDelegate = loadingCardDelegate,
                    repackageTextDelegate = repackageTextDelegate,
                    masteryMapDelegate = masteryMapDelegate,
                    relatedByKpDelegate = relatedByKpDelegate,
                    loadingRelatedDelegate = loadingRelatedDelegate,
                    kpPrefs = kpPrefs,
                    viewModel = viewModel,
                    chapter = chapter,
                    onNavigateToExercise = onNavigateToExercise,
                )
            }
            // The footer receives the chapter, the knowledge-point list holder and the
            // current-card holder.
            item {
                KpFooterItem(chapter,
                    knowledgePointsDelegate = knowledgePointsDelegate,
                    currentCardDelegate = currentCardDelegate,
                )
            }
        }
    }

}
