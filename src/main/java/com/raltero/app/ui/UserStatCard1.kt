/*
 * Renders the body of a user statistics card from one UserStat, reading its fields on each
 * composition and keeping no state of its own. A header row holds a tinted circle with the
 * nickname's first character, a weighted column with the name, a membership badge and a one-line
 * phone and login summary, and a trailing arrow icon. Below a 10dp gap, a full-width row holds
 * four StatChip entries. The two duration values go through the injected formatDuration lambda, so
 * unit handling and text format belong to the caller.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.UserStat

/**
 * Card content for one user: avatar initial, name with member badge,
 * login info line and a row of usage chips.
 */
class UserStatCard1(
    private val stat: UserStat,
    private val formatDuration: (Int) -> String
) {
    /**
     * As an operator invoke, an instance is called like a composable function, with the caller's
     * ColumnScope passed as the argument.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier =
                Modifier.padding(all = 14.dp)
        ) {
            Row(
                verticalAlignment =
                    Alignment.CenterVertically
            ) {
                // clip comes before background so the 12% primary tint is painted inside the
                // circle instead of the square bounds.
                Box(
                    modifier = Modifier
                        .size(34.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)),
                    contentAlignment = Alignment.Center
                ) {
                    // take(1) returns an empty string for an empty nickname, so the circle then
                    // shows no letter while the name text below falls back to its placeholder.
                    Text(
                        text = stat.nickname.take(1),
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(
                    modifier =
                        Modifier.width(10.dp)
                )
                // weight(1f) gives this column all width left after the avatar, spacer and arrow,
                // so long names and info lines ellipsize and the arrow stays at the right edge.
                Column(
                    modifier =
                        Modifier.weight(1f)
                ) {
                    Row(
                        verticalAlignment =
                            Alignment.CenterVertically
                    ) {
                        // An empty nickname is replaced by the fixed fallback label; maxLines 1
                        // with Ellipsis keeps the header to a single line.
                        Text(
                            text = stat.nickname.ifEmpty { "未知用户" },
                            fontSize = 14.sp,
                            fontWeight =
                                FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Spacer(
                            modifier =
                                Modifier.width(6.dp)
                        )
                        // The match is an exact, case-sensitive string comparison; any other
                        // value, including an empty one, gets surfaceVariant, while the badge text
                        // still shows memberLevel as given.
                        val memberColor: Color =
                            when (stat.memberLevel) {
                                "lifetime" ->
                                    LifetimeBadgeColor.copy(alpha = 0.2f)
                                "member" ->
                                    MaterialTheme.colorScheme.tertiaryContainer
                                else ->
                                    MaterialTheme.colorScheme.surfaceVariant
                            }
                        val level = memberColor
                        Surface(
                            color = level,
                            shape = RoundedCornerShape(4.dp)
                        ) {
                            Text(
                                text = stat.memberLevel,
                                fontSize = 12.sp,
                                modifier =
                                    Modifier.padding(
                                        horizontal = 5.dp
                                    )
                            )
                        }
                    }
                    // Parts join only when both exist: with phone "P" and lastLoginAtStr "T" the
                    // result is "P · " plus the login prefix and "T"; with only "T" there is no
                    // separator; with only "P" it is just "P".
                    val info = buildString {
                        if (stat.phone.isNotEmpty()) {
                            append(stat.phone)
                        }
                        if (stat.phone.isNotEmpty() &&
                            stat.lastLoginAtStr.isNotEmpty()
                        ) {
                            append(" · ")
                        }
                        if (stat.lastLoginAtStr.isNotEmpty()) {
                            append("最后登录 ")
                            append(stat.lastLoginAtStr)
                        }
                        // isEmpty() checks the builder itself, which is empty only when both phone
                        // and lastLoginAtStr are empty, since the login prefix is appended
                        // whenever a login time exists.
                        if (isEmpty()) {
                            append("暂无登录信息")
                        }
                    }
                    Text(
                        text = info,
                        color = MaterialTheme.colorScheme.outline,
                        fontSize = 11.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // The null contentDescription marks the arrow as decorative, so accessibility
                // services skip it.
                Icon(
                    imageVector = Icons.Default.KeyboardArrowRight,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f)
                )
            }
            Spacer(
                modifier =
                    Modifier.height(10.dp)
            )
            // SpaceBetween puts the first and last chips against the row edges and spreads the
            // free width evenly between the four chips.
            Row(
                modifier =
                    Modifier.fillMaxWidth(),
                horizontalArrangement =
                    Arrangement.SpaceBetween
            ) {
                StatChip(
                    label = "登录",
                    value = stat.loginCount.toString()
                )
                // Both duration chips pass the raw Int fields to formatDuration, so the same
                // formatter decides the display of TTS and communication time.
                StatChip(
                    label = "TTS时长",
                    value =
                        formatDuration(
                            stat.ttsPlaybackSeconds
                        )
                )
                StatChip(
                    label = "沟通时长",
                    value =
                        formatDuration(
                            stat.totalCommDuration
                        )
                )
                StatChip(
                    label = "记录",
                    value = stat.sessionCount.toString()
                )
            }
        }
    }
}
