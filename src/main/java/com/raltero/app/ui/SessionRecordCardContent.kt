/*
 * Renders one session record as a single horizontal row inside a column scope. The row holds a
 * circular tinted badge whose icon is picked from keywords in the member name. Next comes a
 * weighted text column with the name, a scene and message-count line, and the creation time. A
 * faint trailing icon closes the row. Every value is read from the captured record on each
 * composition, so a new record instance yields new content.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MedicalServices
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** 会话记录卡片内容：左侧图标 + 成员名 + 场景与对话条数 + 时间 + 右侧图标。 */
internal class SessionRecordCardContent(
    private val record: SessionRecord,
) : @Composable (ColumnScope, Composer, Int) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope, `$c`: Composer, `$dirty`: Int) {
        // 按成员名中的关键词选择图标
        val icon = when {
            // Branches are tested top to bottom and the first match wins, so a name containing
            // both "医生" and "律师" gets the medical icon.
            record.memberName.contains("医疗") || record.memberName.contains("医生") -> Icons.Filled.MedicalServices
            record.memberName.contains("法律") || record.memberName.contains("律师") -> com.google.android.gms.internal.mlkit_vision_common.da_2.d()
            record.memberName.contains("保险") -> com.google.android.gms.internal.mlkit_vision_common.u7_2.a()
            record.memberName.contains("教育") || record.memberName.contains("老师") -> com.google.android.gms.internal.mlkit_vision_common.h7_2.b()
            record.memberName.contains("金融") || record.memberName.contains("银行") -> com.google.android.gms.internal.mlkit_vision_common.m6_2.a()
            // A name matching none of the keyword pairs falls through to the else branch's default
            // icon.
            record.memberName.contains("销售") || record.memberName.contains("采访") -> com.google.android.gms.internal.mlkit_vision_common.u6_2.b()
            else -> com.google.android.gms.internal.mlkit_vision_common.z6_2.b()
        }
        // The 14dp padding surrounds the whole row, and vertical centering keeps the badge and
        // trailing icon aligned with the three-line text column.
        Row(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth().padding(14.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            // The badge is a 40dp circle with a half-transparent primaryContainer fill; the 20dp
            // icon centered inside it leaves a 10dp margin on each side.
            Box(
                modifier = androidx.compose.ui.Modifier
                    .size(40.dp)
                    .clip(androidx.compose.foundation.shape.CircleShape)
                    .background(MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.5f)),
                contentAlignment = androidx.compose.ui.Alignment.Center,
            ) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services do not announce it.
                androidx.compose.material3.Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = androidx.compose.ui.Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives the text column all width left after the 40dp badge, 12dp spacer
            // and 20dp trailing icon, so a long name is ellipsized instead of pushing the icon
            // out.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = record.memberName,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // This line has no maxLines, so it may wrap; for example, scene "问诊" with 12
                // messages shows "问诊 · 12条对话".
                Text(
                    text = "${record.sceneName} · ${record.messageCount}条对话",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                // The explicit 11sp fontSize takes precedence over the size in the bodySmall
                // style, and createdAtStr is shown exactly as stored.
                Text(
                    text = record.createdAtStr,
                    fontSize = 11.sp,
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // The trailing icon uses onSurfaceVariant at 30% alpha, so it reads lighter than the
            // text beside it.
            Icon(
                imageVector = com.google.android.gms.internal.mlkit_vision_common.g8_2.a(),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.3f),
            )
        }
    }
}
