/*
 * Builds the notice shown when a photo yields several questions: one Row holding an icon, an 8dp
 * gap and a line of text that reports result.questionCount. The Row is padded by 14dp horizontally
 * and 10dp vertically, and its children are centered vertically. The icon and the text both take
 * their color from skyTone(), so the two stay in the same tone.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FormatListNumbered
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.engine.PhotoQuestionResult

/** 多题识别的提示卡片内容。 */
internal class PhotoQuestionResultContent3(
    private val result: PhotoQuestionResult,
) {
    @Composable
    fun invoke(ColumnScope: ColumnScope) {
        // 多题识别: 显示识别到的题数提示
        Row(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
            horizontalArrangement = (Arrangement.Start),
            verticalAlignment = (Alignment.CenterVertically),
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it and the text alone carries the message.
            Icon(
                imageVector = (Icons.Filled.FormatListNumbered),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = skyTone(),
            )
            Spacer(
                modifier = Modifier.width(8.dp),
            )
            // The count is joined into the sentence by string concatenation. For example, a
            // questionCount of 3 gives 识别到 3 道题，已逐题讲解；可逐题加入错题本.
            Text(
                text = "识别到 " + result.questionCount + " 道题，已逐题讲解；可逐题加入错题本",
                style = MaterialTheme.typography.bodySmall,
                fontWeight = FontWeight.Medium,
                color = skyTone(),
            )
        }
    }
}
