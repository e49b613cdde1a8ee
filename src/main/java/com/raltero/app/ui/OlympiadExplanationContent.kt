/*
 * Lays out an explanation as a vertical column of titled sections in a fixed order from 引入 to 备注.
 * A section appears only when its field of the OlympiadExplanation has content. The formula,
 * example and answer sections also need isPrimaryMath to be true. The hint is the one section
 * drawn in a plain full-width Card rather than through OlympiadSection.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.engine.OlympiadExplanation

/**
 * 讲解正文：the sections (OlympiadExplanationContentLambda2-11), each shown only when
 * the explanation has it. Formula, worked example and answer are the primary-math sections.
 */
@Composable
internal fun OlympiadExplanationContent(result: OlympiadExplanation, isPrimaryMath: Boolean) {
    // The 8 dp spacing falls only between sections that are actually emitted, so a skipped section
    // leaves no empty gap.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (result.introduction.isNotBlank()) OlympiadSection("引入", Icons.Filled.Info) { OlympiadExplanationContentLambda2(result).invoke(this) }
        // When isPrimaryMath is false, this section and the next two are skipped even if their
        // text is present. For example, a filled formulaText on a non-primary explanation shows
        // nothing.
        if (isPrimaryMath && result.formulaText.isNotBlank()) OlympiadSection("公式", Icons.Filled.Edit) { OlympiadExplanationContentLambda3(result)(this) }
        if (isPrimaryMath && result.exampleText.isNotBlank()) OlympiadSection("例题", Icons.Filled.Edit) { OlympiadExplanationContentLambda4(result)(this) }
        if (isPrimaryMath && result.answer.isNotBlank()) OlympiadSection("答案", Icons.Filled.Check) { OlympiadExplanationContentLambda5(result)(this) }
        if (result.hint.isNotBlank()) Card(Modifier.fillMaxWidth()) { OlympiadExplanationContentLambda6(result).invoke(this) }
        if (result.explanation.isNotBlank()) OlympiadSection("讲解", Icons.Filled.Info) { OlympiadExplanationContentLambda7(result).invoke(this) }
        // steps is only checked with isNotEmpty, unlike the text fields, which must pass
        // isNotBlank.
        if (result.steps.isNotEmpty()) OlympiadSection("步骤", Icons.Filled.List) { OlympiadExplanationContentLambda8(result).invoke(this) }
        if (result.analysis.isNotBlank()) OlympiadSection("分析", Icons.Filled.Info) { OlympiadExplanationContentLambda9(result).invoke(this) }
        if (result.conclusion.isNotBlank()) OlympiadSection("结论", Icons.Filled.Star) { OlympiadExplanationContentLambda10(result).invoke(this) }
        if (result.note.isNotBlank()) OlympiadSection("备注", Icons.Filled.Info) { OlympiadExplanationContentLambda11(result).invoke(this) }
    }
}
