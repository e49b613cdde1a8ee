/*
 * Draws the header row of a session records card. The row has a business icon, then a title and
 * record count, then a faded member upload status icon. The title comes from the tab, the admin
 * flag and the organization state. The count compares the filtered and full record lists. Because
 * every input is a State, reading them here makes the row recompose when any of them changes.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Business
import com.raltero.app.data.OrgMembershipState
import icons.MemberUploadStatusIcon

@Composable
internal fun ColumnScope.SessionRecordsCardContent(
    selectedTab: State<Int>,
    isSuperAdmin: State<Boolean>,
    orgState: State<OrgMembershipState>,
    records: State<List<SessionRecord>>,
    allRecords: State<List<SessionRecord>>,
) {
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // With contentDescription set to null, accessibility services treat this icon as
        // decorative.
        Icon(
            imageVector = Icons.Default.Business,
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives this text column all the width left between the two fixed-size icons.
        Column(Modifier.weight(1f)) {
            // Platform-wide tab, or a super admin without an organization, shows all records
            val orgDisplayName = if (selectedTab.value == 2 || (isSuperAdmin.value && orgState.value.orgId.isEmpty())) "全平台沟通记录" else orgState.value.orgName
            Text(orgDisplayName, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            // Only the sizes are compared, not the contents. For example, 40 total with 12 after
            // filtering shows both counts, while 40 and 40 shows only the total. Two different
            // lists of equal size also show only the total.
            val sessionHintText = if (records.value.size != allRecords.value.size)
                "${allRecords.value.size} 条沟通记录，筛选后 ${records.value.size} 条"
            else
                "${allRecords.value.size} 条沟通记录"
            Text(
                sessionHintText,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // No click action is attached here, so this icon only displays status, at half-alpha
        // onSurfaceVariant.
        Icon(
            imageVector = MemberUploadStatusIcon.getImageVector(),
            contentDescription = "查看成员上传状态",
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
        )
    }
}
