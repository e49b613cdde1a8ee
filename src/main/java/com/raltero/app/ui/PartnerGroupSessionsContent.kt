/*
 * Lists every session of a partner group below a divider and a header with the group's session
 * count. For each session it formats the creation time and takes a completed flag and a matching
 * link label from the status. It then wraps a PartnerGroupSessionContent row in a tinted, rounded
 * Surface. Both click callbacks pass through to each row unchanged.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.data.Session
import com.raltero.app.viewmodel.PartnerGroup
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class PartnerGroupSessionsContent(
    private val group: PartnerGroup,
    private val onOpenReport: (Session) -> Unit,
    private val onOpenSession: (String, String) -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column {
            Spacer(Modifier.height(12.dp))
            HorizontalDivider()

            Spacer(Modifier.height(8.dp))
            // The header number is read from group.sessionCount rather than counted from
            // group.sessions.
            Text(
                text = "沟通记录 (${group.sessionCount})",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium
            )

            Spacer(Modifier.height(6.dp))

            group.sessions.forEach { session ->
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                sdf.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
                val dateStr = sdf.format(Date(session.createdAt))

                // Only the exact, case-sensitive status "completed" counts as finished. Any other
                // value gets the other label and sends taps to onOpenSession.
                val isCompleted = session.status == "completed"
                val linkText = if (isCompleted) "查看报告" else "查看记录"
                val statusIcon = if (isCompleted) Icons.Default.CheckCircle else Icons.Default.Schedule

                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 3.dp),
                    shape = RoundedCornerShape(10.dp),
                    color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.40f)
                ) {
                    // The row object is constructed and then invoked at once with (), which draws
                    // it inside the Surface.
                    PartnerGroupSessionContent(
                        session = session,
                        isCompleted = isCompleted,
                        onOpenReport = onOpenReport,
                        onOpenSession = onOpenSession,
                        linkText = linkText,
                        dateStr = dateStr
                    )()
                }
            }
        }
    }
}
