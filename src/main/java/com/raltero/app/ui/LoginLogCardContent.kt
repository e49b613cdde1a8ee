/*
 * Renders one login log entry in a column scope. A header row shows an initial avatar, the
 * nickname, a phone and login method summary, and the timestamp. Below it, a row of three chips
 * shows device model, SN and IP. Empty fields fall back to placeholder text, and known login
 * method codes become readable labels.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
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
import com.raltero.app.viewmodel.LoginLogEntry

/**
 * Card body for a single login log entry.
 */
internal class LoginLogCardContent(private val log: LoginLogEntry) { @Composable
operator fun ColumnScope.invoke() {
    val primary = MaterialTheme.colorScheme.primary
    val onVariant = MaterialTheme.colorScheme.onSurfaceVariant
    val nick = log.nickname.ifEmpty { "未知用户" }
    // Phone and readable login method, joined by a middle dot
    val summary = buildString {
        if (log.phone.isNotEmpty()) append(log.phone)
        if (log.loginMethod.isNotEmpty()) {
            // The separator is added only when a phone was written first, so a phone P with method
            // code gives "P · 验证码登录", while a missing phone leaves the label alone.
            if (isNotEmpty()) append(" · ")
            // Unrecognised method codes are shown verbatim.
            append(when (log.loginMethod) { "device_sn" -> "设备SN登录"; "code" -> "验证码登录"; "device_info" -> "设备信息登录"; else -> log.loginMethod })
        }
    }
Column(Modifier.padding(14.dp)) {
Row(Modifier, Arrangement.Start, Alignment.CenterVertically) {
Box(Modifier.size(34.dp).clip(CircleShape).background(primary.copy(alpha = 0.12f)), Alignment.Center) {
// Takes the first character of the raw nickname rather than the placeholder, so an empty nickname
// leaves the avatar circle blank.
Text(log.nickname.take(1), color = primary, fontWeight = FontWeight.Bold)
}
Spacer(Modifier.width(10.dp))
// Weight 1 gives the name column the leftover width, which keeps the timestamp at the row's end,
// and single-line ellipsis stops long names from pushing it off.
Column(Modifier.weight(1f)) {
Text(nick, fontSize = 14.sp, fontWeight = FontWeight.Medium, overflow = TextOverflow.Ellipsis, maxLines = 1)
Text(summary, color = onVariant, fontSize = 11.sp)
}
Text(log.createdAtStr, color = onVariant, fontSize = 11.sp)
}
Spacer(Modifier.height(8.dp))
Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
StatChip(label = "设备型号", value = log.deviceModel.ifEmpty { "未知" })
// Shows at most the first eight SN characters, and an empty SN becomes the placeholder.
StatChip(label = "SN号", value = log.deviceSn.take(8).ifEmpty { "无" })
StatChip(label = "IP", value = log.ipAddress.ifEmpty { "未知" })
}
}
} }
