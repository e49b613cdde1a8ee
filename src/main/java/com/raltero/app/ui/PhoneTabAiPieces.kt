package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.AiComment

// The phone tab's AI review pieces (PhoneTab6), written from its calls.

/** The analyse button's label: busy while the frame is being reviewed. */
@Composable
internal fun bundleAiButtonLabel(aiLoading: Boolean) {
    Text(if (aiLoading) "分析中…" else "AI 点评画面")
}

/** The clear button's label. */
@Composable
internal fun bundleAiButtonContent() {
    Text("清除")
}

/** The structured comment, as the comment card draws it. */
@Composable
internal fun bundleAiCommentPanel(aiComment: AiComment) {
    AiCommentCard(aiComment)
}

/** The paywall button's label (the DSLR tab's 去开通会员). */
@Composable
internal fun RowScope.bundlePaywallButtonContent() {
    PhotoCoachScreenLambda11.content(this)
}

/** One AI comment: scene, composition and next step, each where it has text. */
@Composable
internal fun AiCommentCard(c: AiComment) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            listOf("场景" to c.scene, "构图" to c.composition, "下一步" to c.nextStep).forEach { (label, text) ->
                if (!text.isNullOrBlank()) Text("$label：$text", fontSize = 12.sp)
            }
        }
    }
}
