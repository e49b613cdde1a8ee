/*
 * Renders one knowledge-point row of a lazy list by deriving its display state from shared State
 * holders and wiring its click actions. Only a row whose id matches expandedKpId receives the
 * card, loading, rewrite-text and related-loading state; every other row gets null or false.
 * Prerequisite ids are parsed from a JSON string. Each action object binds this point, subject and
 * chapter to the view model or to a navigation callback.
 */
package com.raltero.app.ui

import android.content.SharedPreferences
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.raltero.app.data.SyncChapter
import com.raltero.app.data.SyncKnowledgePoint
import com.raltero.app.data.SyncKpMastery
import com.raltero.app.data.SyncSubject
import com.raltero.app.engine.KnowledgeCard
import com.raltero.app.viewmodel.SyncDetailViewModel
import org.json.JSONArray

internal class KnowledgePointItem(
    private val items: List<SyncKnowledgePoint>,
    private val lastKpId: String?,
    private val onNavigateToAdvanced: (SyncKnowledgePoint, SyncSubject) -> Unit,
    private val subject: SyncSubject,
    private val expandedKpId: MutableState<String?>,
    private val knowledgePoints: State<List<SyncKnowledgePoint>>,
    private val currentCard: State<KnowledgeCard?>,
    private val loadingCard: State<Boolean>,
    private val repackageText: State<String?>,
    private val masteryMap: State<Map<String, SyncKpMastery>>,
    private val relatedByKp: MutableState<Map<String, String>>,
    private val loadingRelated: MutableState<Boolean>,
    private val kpPrefs: SharedPreferences,
    private val viewModel: SyncDetailViewModel,
    private val chapter: SyncChapter,
    private val onNavigateToExercise: (SyncKnowledgePoint, SyncSubject, SyncChapter) -> Unit
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        val kp = items[index]
        val isExpanded = expandedKpId.value == kp.id
        // This is the position in the full list, counted from 1; a point missing from
        // knowledgePoints gets 0 because indexOf returns -1.
        val idx = knowledgePoints.value.indexOf(kp) + 1
        // A row is recommended only when its id equals lastKpId.
        val isRecommended = kp.id == lastKpId
        val card = if (isExpanded) currentCard.value else null
        val loading = if (isExpanded) loadingCard.value else false
        val repackage =
            if (isExpanded) repackageText.value else null
        // This is null when there is no mastery entry for this id.
        val mastery = masteryMap.value[kp.id]?.score
        // Prerequisites are stored as a JSON array of ids; malformed data yields no prerequisites
        val prereqIds =
            if (kp.prerequisites.isBlank() ||
                kp.prerequisites == "[]"
            ) {
                emptyList()
            } else {
                // For example, ["a","","b"] yields [a, b], since blank entries are filtered out.
                try {
                    JSONArray(kp.prerequisites).let { arr ->
                        (0 until arr.length()).map { arr.getString(it) }
                            .filter { it.isNotBlank() }
                    }
                } catch (e: Exception) {
                    emptyList()
                }
            }
        val related = relatedByKp.value[kp.id]
        // The related-loading state shows only on the expanded row, even though loadingRelated is
        // shared across rows.
        val relatedLoading = loadingRelated.value &&
            expandedKpId.value ==
            kp.id
        // The toggle, teacher and exercise actions are built anew on each recomposition; only the
        // advanced handler is remembered.
        val onToggle =
            KnowledgePointToggleAction(
                isExpanded,
                kp,
                kpPrefs,
                viewModel,
                subject,
                chapter,
                expandedKpId
            )
        val onTeacher =
            KnowledgePointStrategyAction(
                viewModel,
                subject,
                kp,
                currentCard
            )
        val onExercise =
            LevelSelectHandler(
                viewModel,
                onNavigateToExercise,
                kp,
                subject,
                chapter
            )
        // Shadows the constructor callback with a handler remembered per callback, point and
        // subject, so it is recreated only when one of them changes.
        val onNavigateToAdvanced =
            remember(onNavigateToAdvanced, kp, subject) {
                AdvancedNavHandler(onNavigateToAdvanced, kp, subject)
            }
        KnowledgePointCard(
            kp = kp,
            index = idx,
            isExpanded = isExpanded,
            isRecommended = isRecommended,
            card = card,
            loading = loading,
            repackageText = repackage,
            mastery = mastery,
            prereqIds = prereqIds,
            relatedPoint = related,
            relatedLoading = relatedLoading,
            onToggle = onToggle,
            onTeacherClick = onTeacher,
            onExerciseClick = onExercise,
            onAdvancedClick = onNavigateToAdvanced
        )
    }
}
