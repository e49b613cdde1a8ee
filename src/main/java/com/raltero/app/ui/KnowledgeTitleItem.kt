/*
 * Draws the header row of the document list: a bold title on the left and, on the right, a button
 * that opens the system file picker. Admin status and the uploading flag both come from shared
 * state read during composition, so the button disappears while an upload runs and comes back when
 * the flag clears. The picked Uri is not handled here; it goes to whatever result callback the
 * caller registered with the launcher.
 */
package com.raltero.app.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.raltero.app.data.OrgMembershipState

@Composable
fun LazyItemScope.KnowledgeTitleItem(
    orgState: State<OrgMembershipState>,
    uploading: State<Boolean>,
    filePicker: ManagedActivityResultLauncher<String, Uri?>,
) {
    Row(
        modifier              = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment     = Alignment.CenterVertically,
    ) {
        Text(
            text       = "文档列表",
            color      = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.Bold,
            style      = MaterialTheme.typography.titleSmall,
        )
        // Upload is only offered to admins while no upload is running
        if (orgState.value.isAdmin && !uploading.value) {
            Button(
                onClick = { filePicker.launch("*/*") },
                content = {},
            )
        }
    }
}
