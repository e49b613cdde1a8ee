package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.f7_2
import com.raltero.app.audiotuner.AudioTunerComposeUtil

object ExamPaperScreenLambda5 {
    @Composable
    fun invoke(RowScopeInstance: RowScope) {
        // At 20.dp this icon is larger than the 16–18.dp essay icons. Its description is null, so
        // the 生成试卷 label is the only accessible text, and no Spacer is placed here.
        Icon(imageVector = f7_2.a(), contentDescription = null, modifier = Modifier.size(20.dp))
        // Shared helper lays out the gap before the label and yields the label's font size
        Text(
            "生成试卷",
            fontSize = AudioTunerComposeUtil.spacerFontSize(Modifier, 8.dp),
            fontWeight = FontWeight.SemiBold
        )
    }
}
