/*
 * Draws a clickable member summary card from plain values the caller passes in, and holds no state
 * of its own. A vertical gradient box holds two rows. The top row shows a round avatar, the name
 * with an optional phone line, and a level badge. The bottom row shows three counters split by
 * thin dividers. Taps on the card go to onMemberClick and taps on the avatar go to
 * onPortraitClick, while the three counters get empty click handlers. Spacing, type styles and
 * corner sizes come from DesignSystem.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.WorkspacePremium
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Text values are shown exactly as given, and the three numbers are only turned into strings, so
 * negative or very large values appear unchanged.
 */
@Composable
fun MemberCard(
    userName: String,
    userPhone: String,
    memberLevel: String,
    sessionCount: Int,
    todoCount: Int,
    profileCompletion: Int,
    onMemberClick: () -> Unit,
    onPortraitClick: () -> Unit
) {
    // The outer Surface makes the whole card one click target for onMemberClick.
    Surface(
        onClick = onMemberClick,
        modifier = Modifier.fillMaxWidth()
    ) {
        // These are three gradient stops, and the Box below applies them from top to bottom.
        val gradientColors = listOf(
            Color(0xFF6A1B9A),
            Color(0xFF8E24AA),
            Color(0xFFAB47BC)
        )

        // The background is drawn before the padding, so the gradient fills the card edge to edge
        // while the content sits inside the large inset.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.verticalGradient(gradientColors))
                .padding(DesignSystem.spacing.large)
        ) {
            Column {
                // 用户信息
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 头像
                    Surface(
                        modifier = Modifier
                            .size(56.dp)
                            .clickable(onClick = onPortraitClick),
                        shape = CircleShape,
                        color = Color.White.copy(alpha = 0.2f)
                    ) {
                        Box(
                            contentAlignment = Alignment.Center
                        ) {
                            // The null contentDescription means screen readers do not announce
                            // this icon.
                            Icon(
                                imageVector = Icons.Filled.WorkspacePremium,
                                contentDescription = null,
                                modifier = Modifier.padding(14.dp),
                                tint = Color(0xFF2E7D32)
                            )
                        }
                    }

                    Spacer(modifier = Modifier.width(DesignSystem.spacing.medium))

                    // Weight 1f gives this column all the width left after the avatar and the
                    // badge. This pushes the badge to the right edge, and a long name wraps
                    // instead of moving the badge.
                    Column(modifier = Modifier.weight(1f)) {
                        // 名称
                        Text(
                            text = userName,
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            style = DesignSystem.typography.titleLarge
                        )

                        // An empty phone skips both the 2dp spacer and the text, so the name
                        // stands alone with no extra gap below it.
                        if (userPhone.isNotEmpty()) {
                            Spacer(modifier = Modifier.height(2.dp))
                            Text(
                                text = userPhone,
                                color = Color.White.copy(alpha = 0.8f),
                                style = DesignSystem.typography.bodyMedium
                            )
                        }
                    }

                    // 会员等级
                    Surface(
                        shape = RoundedCornerShape(DesignSystem.shapes.cornerLarge),
                        color = Color(0xFFFFD700).copy(alpha = 0.9f)
                    ) {
                        // Small horizontal padding and 4dp vertical padding keep the badge pill
                        // tight around its icon and text.
                        Row(
                            modifier = Modifier.padding(horizontal = DesignSystem.spacing.small, vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                imageVector = Icons.Filled.WorkspacePremium,
                                contentDescription = null,
                                modifier = Modifier.size(14.dp),
                                tint = Color(0xFF6A1B9A)
                            )

                            Spacer(modifier = Modifier.width(4.dp))

                            // The badge text uses the same colour value as the first gradient
                            // stop.
                            Text(
                                text = memberLevel,
                                color = Color(0xFF6A1B9A),
                                fontWeight = FontWeight.Bold,
                                style = DesignSystem.typography.labelSmall
                            )
                        }
                    }
                }

                // A large gap separates the identity row from the counter row.
                Spacer(modifier = Modifier.height(DesignSystem.spacing.large))

                // 数字统计
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // The parent row spreads five children, three counters and two dividers, with
                    // even gaps. The empty onClick gives this counter no action.
                    StatItem(
                        icon = Icons.Filled.Forum,
                        value = sessionCount.toString(),
                        label = "会话数",
                        onClick = { }
                    )

                    // Each divider is fixed at 40dp tall and drawn as 30% white over the gradient.
                    VerticalDivider(
                        modifier = Modifier.height(40.dp),
                        color = Color.White.copy(alpha = 0.3f)
                    )

                    StatItem(
                        icon = Icons.Filled.Checklist,
                        value = todoCount.toString(),
                        label = "待办数",
                        onClick = { }
                    )

                    VerticalDivider(
                        modifier = Modifier.height(40.dp),
                        color = Color.White.copy(alpha = 0.3f)
                    )

                    // The string template adds a percent sign without clamping the value, so 85
                    // shows "85%" and 120 would show "120%".
                    StatItem(
                        icon = Icons.Filled.BarChart,
                        value = "$profileCompletion%",
                        label = "画像完整度",
                        onClick = { }
                    )
                }
            }
        }
    }
}
