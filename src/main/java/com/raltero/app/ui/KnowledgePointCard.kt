/*
 * Draws one collapsible knowledge-point card. The mastery score is mapped to a colour and a status
 * label, and the difficulty is turned into a label string. Everything is then passed to
 * KnowledgePointCardLambda3, which draws the card body in the Card's ColumnScope. Tapping the card
 * calls onToggle, and the caller owns the isExpanded flag that decides what the body shows.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltero.app.data.SyncKnowledgePoint
import com.raltero.app.engine.KnowledgeCard

/** 知识点卡片：点按展开/收起，内容由 KnowledgePointCardLambda3 绘制 */
@Composable
internal fun KnowledgePointCard(
    kp: SyncKnowledgePoint,
    index: Int,
    isExpanded: Boolean,
    isRecommended: Boolean,
    card: KnowledgeCard?,
    loading: Boolean,
    repackageText: String?,
    mastery: Int?,
    prereqIds: List<String>,
    relatedPoint: String?,
    relatedLoading: Boolean,
    onToggle: () -> Unit,
    onTeacherClick: (String) -> Unit,
    onExerciseClick: (String) -> Unit,
    onAdvancedClick: () -> Unit
) {
    // Same thresholds as applyMastery: 80 and up mastered, 40–79 learning, else unlearned
    val score = mastery ?: 0
    // A null mastery counts as 0, which gives the gray tone and 未学习. For example, 55 falls in the
    // 40–79 band, giving the warm tone and 学习中, while 80 gives the cyan tone and 已掌握.
    val masteryColor = when { score >= 80 -> cyanTone(); score >= 40 -> warmTone(); else -> neutralGrayTone() }
    val masteryText = when { score >= 80 -> "已掌握"; score >= 40 -> "学习中"; else -> "未学习" }
    Card(onClick = onToggle, modifier = Modifier.fillMaxWidth()) {
        // The arguments do not follow the parameter order. Here the exercise and advanced
        // callbacks come before onTeacherClick, so any reordering must match
        // KnowledgePointCardLambda3's own signature.
        KnowledgePointCardLambda3(isExpanded, index, kp, isRecommended, masteryColor, masteryText,
            "难度${kp.difficulty}", loading, card, repackageText, prereqIds, relatedLoading,
            relatedPoint, onExerciseClick, onAdvancedClick, onTeacherClick).invoke(this)
    }
}
