/*
 * Builds the body of a tips card: a header row holding a lightbulb icon and a title, a 6dp gap,
 * then four tip strings passed in order to TipItem. The lambda runs in ColumnScope so it can be
 * passed straight into a Card's content slot, which is how PracticeScreenLambda12 reuses it. The
 * 12dp padding on the inner Column insets all of this from the card's edges.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.ColumnScope

internal object PracticeScreenLambda11 {
    val content: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(12.dp)
        ) {
            // CenterVertically lines up the 16dp icon with the 13sp title, whose heights differ.
            Row(verticalAlignment = Alignment.CenterVertically) {
                val icon = androidx.compose.material.icons.Icons.Filled.Lightbulb
                // The icon tint and the title colour use the same value, so changing only one of
                // them gives the header two colours.
                Icon(
                    icon,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Color(0xFFFF6B35)
                )

                // A 4dp gap separates the icon from the title text.
                Spacer(modifier = Modifier.width(4.dp))

                Text(
                    text = "使用提示",
                    color = Color(0xFFFF6B35),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
            }

            // This 6dp gap separates the header row from the tip list below it.
            Spacer(modifier = Modifier.height(6.dp))

            // 提示文字
            TipItem("说话时尽量靠近麦克风，环境安静识别更准")
            // The tips appear in the order of these calls, so reordering the lines reorders the
            // card.
            TipItem("AI说完话后再开口，避免抢话")
            TipItem("对话随时可点'结束点评'，≥1条对话即可生成报告")
            TipItem("训练记录可在'沟通记录'中查看，与正式沟通分开")
        }
    }
}
