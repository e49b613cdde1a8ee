/*
 * Fills the expanded part of a knowledge-point card with these parts, top to bottom: a loading
 * indicator, the AI explanation card, prerequisites, buttons to ask for a different explanation
 * style, any rephrased text, related knowledge, and the exercise and advanced buttons. It holds no
 * state. Every value arrives from the caller, and every action goes back out through the three
 * callbacks.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.engine.KnowledgeCard

/** 知识点卡片展开后的内容：AI 讲解卡、前置知识、换个讲法、关联知识与练习/拔高入口 */
@Composable
internal fun knowledgePointExpandedContent(
    loading: Boolean,
    card: KnowledgeCard?,
    repackageText: String?,
    prereqs: List<String>,
    loadingRelated: Boolean,
    relatedText: String?,
    onExercise: (String) -> Unit,
    onAdvanced: () -> Unit,
    onNotUnderstood: (String) -> Unit
) {
    Column(Modifier.padding(top = 10.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // The loading indicator does not hide the card, so a previous card can show beneath it
        // while a new one loads.
        if (loading) StudyLoading()
        // Prerequisites and the rephrase-style buttons sit inside this block, so they appear only
        // once a card exists, even when the prerequisite list is already filled.
        card?.let { c ->
            Text(c.definition, fontSize = 13.sp)
            // Blank formula, example and pitfall fields are skipped, so a card with only a
            // definition shows one line.
            if (c.keyFormula.isNotBlank()) Text("公式：${c.keyFormula}", fontSize = 13.sp)
            if (c.example.isNotBlank()) Text("例题：${c.example}", fontSize = 13.sp)
            if (c.pitfall.isNotBlank()) Text("易错：${c.pitfall}", fontSize = 13.sp)
            // For example, prerequisites ["函数", "导数"] are shown as 前置知识：函数、导数.
            if (prereqs.isNotEmpty()) Text("前置知识：${prereqs.joinToString("、")}", fontSize = 12.sp, color = slateTone())
            Text("没听懂？换个讲法", fontSize = 12.sp, fontWeight = FontWeight.Bold)
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // The chosen strategy name itself, such as 类比, is the string passed to
                // onNotUnderstood.
                listOf("类比", "拆解", "生活化", "对比", "口诀").forEach { strategy ->
                    OutlinedButton(onClick = { onNotUnderstood(strategy) }, contentPadding = PaddingValues(6.dp)) { Text(strategy) }
                }
            }
        }
        // Rephrased text is shown outside the card block, so it still appears when card is null.
        if (!repackageText.isNullOrBlank()) Text(repackageText, fontSize = 13.sp)
        if (loadingRelated) StudyLoading()
        // Related knowledge is drawn only for non-blank text, through a
        // KnowledgePointCardBodyLambda built from it.
        if (!relatedText.isNullOrBlank()) with(KnowledgePointCardBodyLambda(relatedText)) { invoke() }
        // The exercise and advanced buttons always show, whether or not a card has loaded. The
        // exercise callback is wrapped by ExerciseBasicAction before it is used as the click
        // handler.
        Button(onClick = ExerciseBasicAction(onExercise)) { KnowledgePointScreenLambda16.invoke(this) }
        OutlinedButton(onClick = onAdvanced) { KnowledgePointScreenLambda17.invoke(this) }
    }
}
