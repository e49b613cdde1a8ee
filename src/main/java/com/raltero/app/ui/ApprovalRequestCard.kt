/*
 * Lays out one join request as a padded column: the bold applicant name, an optional quoted
 * message, the dimmed creation time, and then two buttons sharing one row. Clicks go through
 * ApprovalApproveAction and ApprovalRejectAction, which call the given callback with request.id,
 * so callers identify requests only by id.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import com.raltero.app.data.OrgJoinRequest

@Composable
internal fun ApprovalRequestCard(
    request: OrgJoinRequest,
    onApprove: (requestId: String) -> Unit,
    onReject: (requestId: String) -> Unit
) {
    Column(modifier = Modifier.padding(12.dp)) {
        Text(request.applicantName, fontWeight = FontWeight.Bold, fontSize = 14.sp)
        // A blank or whitespace-only message drops the quoted line instead of showing empty
        // brackets.
        if (request.message.isNotBlank()) {
            Text("「${request.message}」", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f))
        }
        // createdAtStr is shown as it is, with no formatting here.
        Text(request.createdAtStr, fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f))
        Spacer(Modifier.height(8.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Both buttons take weight 1f, so each gets half of the row width left after the 8dp
            // gap.
            Button(
                onClick = ApprovalApproveAction(onApprove, request),
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(vertical = 4.dp)
            ) { Text("同意") }
            OutlinedButton(
                onClick = ApprovalRejectAction(onReject, request),
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(vertical = 4.dp)
            ) { Text("拒绝") }
        }
    }
}
