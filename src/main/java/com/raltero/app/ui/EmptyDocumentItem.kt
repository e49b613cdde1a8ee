/*
 * Shows the placeholder card for an empty document list: a faded document icon, a no-documents
 * message and, for admins only, a smaller hint pointing to the upload button. The admin flag is
 * read from the shared membership state during composition, so the hint appears or disappears when
 * that state changes. Alpha values are applied to onSurfaceVariant (0.4 for the icon, 0.6 for the
 * hint), so the plain message stays the strongest element.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.data.OrgMembershipState

@Composable
fun LazyItemScope.EmptyDocumentItem(
    orgState: State<OrgMembershipState>,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape    = RoundedCornerShape(12.dp),
    ) {
        Column(
            modifier            = Modifier.fillMaxWidth().padding(32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it and rely on the text below.
            Icon(
                imageVector        = Icons.Filled.Description,
                contentDescription = null,
                modifier           = Modifier.size(36.dp),
                tint               = MaterialTheme.colorScheme.onSurfaceVariant.copy(0.4f),
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text  = "暂无文档",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            if (orgState.value.isAdmin) {
                // The smaller 4dp gap keeps the hint grouped under the main message rather than
                // spaced like a separate block.
                Spacer(Modifier.height(4.dp))
                Text(
                    text  = "点击右上角上传按钮添加文档",
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(0.6f),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
