/*
 * Lays out the thinking-guide card: a Column padded by 16dp that holds a title Row and the guide
 * text from result.guide. The title Row places a lightbulb icon, an 8dp gap and the bold title,
 * and both the icon and the title are tinted by skyTone(). An 8dp vertical Spacer then separates
 * the title from the body text below it.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lightbulb
import com.raltero.app.engine.PhotoQuestionResult
import com.raltero.app.ui.components.AppText
import units.TextSizes

/** 审题思路卡片内容：标题行与思路正文。 */
internal class PhotoQuestionResultContent4(
    private val result: PhotoQuestionResult,
) {
    @Composable
    fun invoke(ColumnScope: ColumnScope) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = (Arrangement.Top),
            horizontalAlignment = (Alignment.Start),
        ) {
            // 标题行: 图标 + “先想一想”
            Row(
                horizontalArrangement = (Arrangement.Start),
                verticalAlignment = (Alignment.CenterVertically),
            ) {
                // A null contentDescription marks the icon as decorative, leaving the title text
                // to describe the row.
                Icon(
                    imageVector = (Icons.Default.Lightbulb),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = skyTone(),
                )
                Spacer(
                    modifier = Modifier.width(8.dp),
                )
                // Font sizes come from TextSizes.sp, with 15 for this title and 14 for the guide
                // body.
                Text(
                    text = "先想一想",
                    fontSize = TextSizes.sp(15),
                    fontWeight = FontWeight.Bold,
                    color = skyTone(),
                )
            }
            Spacer(
                modifier = Modifier.height(8.dp),
            )
            // The guide body is drawn with AppText and sets no color of its own, so unlike the
            // title it does not take skyTone().
            AppText(
                text = result.guide,
                fontSize = TextSizes.sp(14),
            )
        }
    }
}
