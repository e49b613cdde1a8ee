/*
 * Provides two small building blocks for the personal-knowledge screens: a card for one knowledge
 * item and a labelled count for a stats row. The card reports taps through three callbacks
 * supplied by the caller. A tap on the card body selects the item, while the share and delete icon
 * buttons handle their own clicks. The card holds no state of its own.
 */
package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.PersonalKnowledgeItem

/** 个人知识条目卡片：标题、类型与来源、正文摘要；点开看详情，可分享、删除。 */
@Composable
internal fun KnowledgeItemCard(
    item: PersonalKnowledgeItem,
    onSelect: () -> Unit,
    onDelete: () -> Unit,
    onShare: () -> Unit,
) {
    // The whole card is clickable and calls onSelect. The icon buttons below consume their own
    // taps, so pressing share or delete does not also select the item.
    Card(Modifier.fillMaxWidth().clickable(onClick = onSelect)) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A blank title falls back to the kind's display name, in which case the name
                // appears twice in the row. Weight 1f gives the title the leftover width, and it
                // is cut to one ellipsized line so the kind label and source stay visible.
                Text(
                    item.title.ifBlank { item.kindEnum.displayName },
                    Modifier.weight(1f),
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Text(item.kindEnum.displayName, fontSize = 12.sp, color = MaterialTheme.colorScheme.primary)
                // Builds a KnowledgeSourceText from the item and invokes it in the same step,
                // placing its content at the end of the header row.
                KnowledgeSourceText(item)()
            }
            // The body is capped at four lines. The full text is left to whatever screen onSelect
            // opens.
            Text(item.content, fontSize = 13.sp, maxLines = 4, overflow = TextOverflow.Ellipsis)
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The speaker name takes the leftover width, which pushes the share and delete
                // buttons to the right edge.
                Text(
                    item.speakerName,
                    Modifier.weight(1f),
                    fontSize = 11.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // The 32dp buttons with 18dp icons keep the footer row shorter than the default
                // icon-button size would.
                IconButton(onClick = onShare, modifier = Modifier.size(32.dp)) {
                    Icon(Icons.Filled.Share, "分享", Modifier.size(18.dp))
                }
                IconButton(onClick = onDelete, modifier = Modifier.size(32.dp)) {
                    Icon(Icons.Filled.Delete, "删除", Modifier.size(18.dp), tint = MaterialTheme.colorScheme.error)
                }
            }
        }
    }
}

/** 统计卡片的一项：图标、数量、名称。 */
@Composable
internal fun StatItem(count: Int, label: String, icon: ImageVector) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The icon gets a null content description because the label text beneath it already names
        // the item.
        Icon(icon, null, Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
        Text("$count", fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(label, fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
