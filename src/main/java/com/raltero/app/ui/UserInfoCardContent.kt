/*
 * Draws the body of a user info card from an optional UserStat and a required UserDetail. A header
 * row shows an avatar initial, the name and a one-line subtitle. Below it, login count and TTS
 * duration come from the stat and default to zero when it is null. Communication duration and
 * record count always come from detail, and both durations go through the shared formatDuration.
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.UserDetail
import com.raltero.app.viewmodel.UserStat

/**
 * 卡片内容 lambda：头像 + 名称 + 手机号 + 最后登录 + 四列指标。
 */
internal class UserInfoCardContent(
    private val user: UserStat?,
    private val formatDuration: (Int) -> String,
    private val detail: UserDetail,
) {
    @Composable
    operator fun invoke(p1: ColumnScope) {
        Column(modifier = Modifier.padding(16.dp)) {
            // 头像 + 名称行
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A 40dp circle filled with the primary color, with the nickname's first character
                // centred in onPrimary.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.primary),
                    contentAlignment = Alignment.Center
                ) {
                    // take(1) gives an empty initial for an empty nickname, so only a null user or
                    // a null nickname shows the "?" placeholder.
                    val initial = user?.nickname?.take(1) ?: "?"
                    Text(
                        text = initial,
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontWeight = FontWeight.Bold
                    )
                }

                Spacer(modifier = Modifier.width(10.dp))

                // weight(1f) gives the text column the width left after the avatar and spacer, so
                // the single-line subtitle ellipsizes instead of widening the row.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = user?.nickname?.takeIf { it.isNotEmpty() } ?: "未知用户",
                        fontWeight = FontWeight.Bold,
                        fontSize = 15.sp
                    )
                    // Null and empty values both count as absent, so an empty phone still shows
                    // 未绑定手机 and an empty last-login string adds no suffix.
                    val wechat = user?.phone?.takeIf { it.isNotEmpty() }
                    val lastLoginStr = user?.lastLoginAtStr?.takeIf { it.isNotEmpty() }
                    // Example: phone P with last login T gives "P · 最后登录 T", while no phone and no
                    // login time gives only "未绑定手机".
                    val subtitle = buildString {
                        append(if (wechat != null) wechat else "未绑定手机")
                        if (lastLoginStr != null) append(" · 最后登录 $lastLoginStr")
                    }
                    Text(
                        text = subtitle,
                        fontSize = 11.sp,
                        color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.7f),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }

            Spacer(modifier = Modifier.height(12.dp))

            // 四列指标：登录次数 / TTS时长 / 沟通时长 / 记录数
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // A null user shows a login count of 0 and passes 0 to formatDuration, so all four
                // columns still render without stats.
                showMetricColumn("登录次数", (user?.loginCount ?: 0).toString(), "次")
                showMetricColumn("TTS时长", formatDuration(user?.ttsPlaybackSeconds ?: 0), "")
                showMetricColumn("沟通时长", formatDuration(detail.totalCommDuration), "")
                // Record count is the number of entries in detail.sessions.
                showMetricColumn("记录数", detail.sessions.size.toString(), "条")
            }
        }
    }
}
