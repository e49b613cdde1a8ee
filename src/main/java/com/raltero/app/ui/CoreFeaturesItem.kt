/*
 * Renders the home screen's core-features section as a grid with two cards per row, in two
 * overloads. The first builds seven HomeFeature entries inline, each wired to one navigation
 * callback. It sorts them with ChainedComparator using the passed Context, and hands every card a
 * FeatureUsageTrackLambda built from that Context and the feature. The second draws a section
 * header, lays out a caller-supplied list in its given order, and gives each card a remembered
 * FeatureClickAction.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Create
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.filled.AudioFile
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.Quiz
import androidx.compose.material.icons.filled.RecordVoiceOver
import androidx.compose.material.icons.filled.Spellcheck
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.remember
import com.raltero.app.ui.components.appSectionHeader

@Composable
fun LazyItemScope.CoreFeaturesItem(
    onNavigateToPhotoHelp: () -> Unit,
    onNavigateToVisualAssistant: () -> Unit,
    onNavigateToQuickRecording: () -> Unit,
    onNavigateToHomeworkDiagnosis: () -> Unit,
    onNavigateToWordGrade: () -> Unit,
    onNavigateToDocumentHub: () -> Unit,
    onNavigateToLearning: () -> Unit,
    context: Context,
) {
    // Outer padding of 16dp horizontally and 4dp vertically frames both the label and the card
    // rows below it.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
        // The label uses onSurface at 60% opacity; the explicit fontSize and fontWeight take
        // precedence over the matching values in the titleSmall style.
        Text("核心功能", color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f), fontSize = 13.sp, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.titleSmall)
        Spacer(modifier = Modifier.height(8.dp))
        // Features are ordered by how often the user has opened them
        val coreFeatures = listOf(
            HomeFeature("photo_help", "拍照听音求助", "不会操作？拍照+录音问AI", Icons.Filled.PhotoCamera, progressTint(), { onNavigateToPhotoHelp() }),
            HomeFeature("visual_assistant", "视觉引导", "场景描述·目标引导", Icons.Filled.Visibility, MaterialTheme.colorScheme.primary, { onNavigateToVisualAssistant() }),
            HomeFeature("audio_import", "音频导入", "语音转文字", Icons.Filled.AudioFile, progressTint(), { onNavigateToQuickRecording() }),
            HomeFeature("homework_diag", "作业诊断", "拍照解题", Icons.Filled.Quiz, classicalPoemColor(), { onNavigateToHomeworkDiagnosis() }),
            HomeFeature("words", "记单词", "重点词汇刻意练习", Icons.Filled.Spellcheck, wordColor(), { onNavigateToWordGrade() }),
            HomeFeature("scan_doc", "图文处理", "扫描矫正·文档分析", Icons.Filled.Create, pouchTint(), { onNavigateToDocumentHub() }),
            HomeFeature("practice", "模拟拜访", "随身Agent", Icons.Filled.RecordVoiceOver, classicalPoemColor(), { onNavigateToLearning() }),
        ).sortedWith(ChainedComparator(context, 0))

        // With seven features, chunked(2) yields three full rows and a last row holding one card;
        // as the only weighted child there, that card spans the whole row width.
        coreFeatures.chunked(2).forEach { rowItems ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                // The click is recorded before navigating, so the count is stored even if onClick
                // leaves this screen. The sort is stable, so features with equal counts
                // keep the order listed above.
                rowItems.forEach { feat ->
                    homeFeatureCard(
                        feat.title, feat.subtitle,
                        feat.icon, feat.color, FeatureUsageTrackLambda(context, feat), Modifier.weight(1f)
                    )
                }
            }
            // The 12dp spacer follows every row, the last one included, so the section ends with
            // this gap.
            Spacer(modifier = Modifier.height(12.dp))
        }
    }

}

/**
 * This overload does no sorting or usage tracking itself: cards appear in the order of
 * coreFeatures, and an empty list draws only the header.
 */
@Composable
fun LazyItemScope.CoreFeaturesItem(coreFeatures: List<HomeFeature>) {
    appSectionHeader("核心功能")
    // Rows and spacers alternate as children, so spacedBy adds a gap on each side of every spacer:
    // rows end up three times Dimens.verticalSpacing apart, e.g. 24dp for a spacing of 8dp.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.verticalSpacing)
    ) {
        // Two features per row
        coreFeatures.chunked(2).forEach { pair ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Dimens.verticalSpacing)
            ) {
                pair.forEach { feature ->
                    Box(modifier = Modifier.weight(1f)) {
                        // Keyed on feature, the same FeatureClickAction instance is kept across
                        // recompositions while the feature stays equal, and a new one is built
                        // when it changes.
                        val onClick = remember(feature) { FeatureClickAction(feature) }
                        coreFeatureCard(feature = feature, onClick = onClick)
                    }
                }
                // For an odd count the last pair holds one feature; this empty weighted Box takes
                // the other half so the lone card keeps the width of the cards above, e.g. five
                // features give rows of 2, 2 and 1 plus a filler.
                if (pair.size == 1) Box(Modifier.weight(1f))
            }
            Spacer(modifier = Modifier.height(Dimens.verticalSpacing))
        }
    }
}
