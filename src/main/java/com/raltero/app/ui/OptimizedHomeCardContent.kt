/*
 * Draws the inner content of the AI entry card. A box fills the card with a background that q_2.o
 * builds from two colours. Inside, a column stacks an icon badge beside a title, then a subtitle,
 * then a caption that embeds the agent count supplied by the caller. The Card's ColumnScope is
 * received but not used, so layout comes entirely from this content's own Box and Column.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_common.q_2
import com.google.android.gms.internal.mlkit_vision_common.x7_2

// Content of the "AI 助手" card: gradient background, icon, title and the agent count.
internal class OptimizedHomeCardContent(
    private val agentCount: Int
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // A bare Modifier serves as the base for the child modifiers below. Modifiers are
        // immutable chains, so each child's size or spacing starts from it without affecting the
        // others.
        val modifier = Modifier

        val cardColors = listOf(
            Color(0xFF4F46E5),
            Color(0xFF6D28D9)
        )

        val gradientModifier = Modifier.fillMaxSize().background(q_2.o(cardColors))

        // The background is applied before the padding, so it covers the whole card while the
        // padding only insets the icon and text.
        val paddingModifier = gradientModifier.padding(AppDesign.dimens.medium)

        Box(
            modifier = paddingModifier
        ) {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The 30 dp rounded badge has a translucent white fill at 22% alpha and
                    // centres the 18 dp icon inside it.
                    Box(
                        modifier = modifier
                            .size(30.dp)
                            .clip(RoundedCornerShape(AppDesign.corners.medium))
                            .background(Color.White.copy(alpha = 0.22f)),
                        contentAlignment = Alignment.Center
                    ) {
                        // The content description is null, so accessibility services skip the icon
                        // and rely on the title text next to it.
                        Icon(
                            x7_2.b(),
                            contentDescription = null,
                            modifier = modifier.size(18.dp),
                            tint = Color.White
                        )
                    }
                    Spacer(modifier.width(AppDesign.dimens.medium))
                    Text(
                        "AI 助手",
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold,
                        style = AppDesign.textStyles.title
                    )
                }
                Spacer(modifier.height(AppDesign.dimens.small))
                // The secondary lines use lower white alpha, 0.9 here and 0.8 for the caption, so
                // they read below the fully opaque title.
                Text(
                    text = "点开即问 · 跨场景问答",
                    color = Color.White.copy(alpha = 0.9f),
                    style = AppDesign.textStyles.body
                )
                Spacer(modifier.height(AppDesign.dimens.medium))
                // For example, with agentCount 3 this reads "Agent 群 3 个 · 知识随时调用". When the
                // caller's lookup threw and fell back, it reads 0.
                Text(
                    text = "Agent 群 $agentCount 个 · 知识随时调用",
                    color = Color.White.copy(alpha = 0.8f),
                    style = AppDesign.textStyles.caption
                )
            }
        }
    }
}
