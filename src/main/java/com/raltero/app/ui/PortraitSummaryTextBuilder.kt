package com.raltero.app.ui

import com.raltero.app.viewmodel.PortraitUiState
import androidx.compose.runtime.State

internal class PortraitSummaryTextBuilder(
    private val stateDelegate: State<PortraitUiState>
) : Function0<String> {
    override fun invoke(): String {
        val state = stateDelegate.value
        return buildString {
            // Null user or blank fields add nothing.
            state.user?.let { u ->
                if (u.portraitProfession.isNotBlank()) appendLine("职业：${u.portraitProfession}")
                if (u.portraitCareerGoal.isNotBlank()) appendLine("职业目标：${u.portraitCareerGoal}")
                if (u.portraitSkillGaps.isNotBlank()) appendLine("待提升能力：${u.portraitSkillGaps}")
                // Capped at 800 characters, with no trailing newline.
                if (u.portraitSummary.isNotBlank()) append("画像摘要：${u.portraitSummary.take(800)}")
            }
            // The leading "\n" separates this from the profile lines; without them the text starts
            // with it. Only three items are included.
            if (state.learningContent.isNotEmpty()) {
                append("\n近期学习内容：${state.learningContent.take(3).joinToString("；", transform = KnowledgeItemSummary)}")
            }
        }
    }
}
