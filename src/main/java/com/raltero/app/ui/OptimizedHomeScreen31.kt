/*
 * Renders the home screen as one lazy column whose items appear in a fixed top-to-bottom order:
 * header, stats row, AI card, voice card, core, learning and tool feature sections, then a
 * recent-sessions header and list. All data and callbacks arrive as constructor fields and are
 * handed straight to the composable for each section, so the class keeps no state of its own. The
 * two MutableState values are passed as references, so the AI card and voice card work on the same
 * state objects the caller holds. Tapping a recent-session row reports that session's id and kind
 * through onOpenRecentSession.
 */
package com.raltero.app.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.raltero.app.ui.components.InfoListItem
import com.raltero.app.ui.components.SectionHeader
import com.raltero.app.ui.components.formatSessionTime
import com.raltero.app.ui.components.sessionTimeColor

/**
 * Every field is a val, so showing different counts, lists or callbacks means building a new
 * instance.
 */
class OptimizedHomeScreen31(
    private val recentSessions: List<RecentSession>,
    private val userName: String?,
    private val onNavigateToProfile: () -> Unit,
    private val onNavigateToSystemMessages: () -> Unit,
    private val sessionCount: Int,
    private val todoCount: Int,
    private val knowledgeCount: Int,
    private val onNavigateToGrowthCenter: () -> Unit,
    private val showGlobalAiDialog: MutableState<Boolean>,
    private val speechLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val onNavigateToQuickRecording: () -> Unit,
    private val voiceBusy: MutableState<Boolean>,
    private val coreFeatures: List<FeatureItem>,
    private val learningFeatures: List<FeatureItem>,
    private val toolFeatures: List<FeatureItem>,
    private val onNavigateToRecentSessions: () -> Unit,
    private val onOpenRecentSession: (String, String) -> Unit
) {

    /**
     * As an operator invoke, an instance is called like a composable function, for example
     * screen().
     */
    @Composable
    operator fun invoke() {
        // Bottom content padding adds space after the last item inside the scrollable area instead
        // of shrinking the viewport.
        LazyColumn(
            modifier = Modifier.fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
            contentPadding = PaddingValues(bottom = Dimens.bottomPadding)
        ) {
            // Each section sits in its own item, so the lazy column can compose and dispose
            // sections separately as they scroll in and out.
            item {
                HomeHeader(userName = userName, onNavigateToProfile = onNavigateToProfile, onNavigateToSystemMessages = onNavigateToSystemMessages)
            }

            item {
                HomeStatsRow(sessionCount = sessionCount, todoCount = todoCount, knowledgeCount = knowledgeCount)
            }

            item {
                HomeAiCard(onNavigateToGrowthCenter = onNavigateToGrowthCenter, showGlobalAiDialog = showGlobalAiDialog)
            }

            item {
                HomeVoiceCard(speechLauncher = speechLauncher, context = context, onNavigateToQuickRecording = onNavigateToQuickRecording, voiceBusy = voiceBusy)
            }

            item {
                HomeCoreFeatures(coreFeatures = coreFeatures)
            }

            item {
                HomeLearningFeatures(learningFeatures = learningFeatures)
            }

            item {
                // The tool section is built inline rather than through its own section composable,
                // so its spacer, header and grid live together in this single item.
                Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
                SectionHeader(title = "\u8f85\u52a9\u5de5\u5177")
                featureGridRow(toolFeatures)
            }

            item {
                Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
                // The "view all" label only shows when there are sessions to list
                val trailingLabel = if (recentSessions.isNotEmpty()) "\u67e5\u770b\u5168\u90e8" else null
                // The click lambda is passed even when trailingLabel is null.
                SectionHeader(title = "\u6700\u8fd1\u4f1a\u8bdd", trailingLabel = trailingLabel, onTrailingClick = { onNavigateToRecentSessions.invoke() })
            }

            // The branch is picked again on each composition; an empty list yields one placeholder
            // item instead of rows. Otherwise take(5) keeps list order, so with 8 sessions the
            // first five appear and the caller's ordering decides which.
            if (recentSessions.isEmpty()) {
                item {
                    EmptyRecentSessions()
                }
            } else {
                // At most five recent sessions are listed on the home screen
                items(recentSessions.take(5)) { itemList ->
                    val title = itemList.title
                    val type = itemList.type
                    val status = itemList.status
                    // The metadata text is the message count followed by a fixed suffix, so a
                    // count of 12 gives "12" plus that suffix.
                    val sessionName = "${itemList.messageCount}\u6761"
                    val date = itemList.updatedAt
                    // The label and its colour both come from updatedAt, so they always describe
                    // the same timestamp.
                    val timeLabel = formatSessionTime(date)
                    val timeColor = sessionTimeColor(date)
                    // The badge shows the session type, and status sets the badge style; the click
                    // sends this row's own id and kind.
                    InfoListItem(
                        title = title,
                        modifier = Modifier.padding(horizontal = Dimens.screenPadding),
                        badge = type,
                        badgeType = status,
                        metadata = sessionName,
                        trailingText = timeLabel,
                        trailingColor = timeColor,
                        selectable = true,
                        onClick = {
                            onOpenRecentSession.invoke(itemList.id, itemList.kind)
                        }
                    )
                    // A half-transparent divider follows every row, including the last one.
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = Dimens.screenPadding),
                        color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
                    )
                }
            }
        }
    }
}
