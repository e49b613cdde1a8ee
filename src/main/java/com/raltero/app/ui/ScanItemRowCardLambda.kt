/*
 * Renders the inside of one scanned-item card as a single row, with the checkbox as its only
 * interactive part. The item's type picks the leading visual: images get a background-loaded
 * thumbnail with a type-coloured placeholder icon, and other types get a smaller icon box, both
 * tinted by typeColor. A weighted middle column shows the name and a meta line built from type,
 * byte size and modification time, then categoryColor styles the relevance badge. The checked
 * state is read from item.selected and changes go only through onToggle, so the caller owns the
 * selection state.
 */
package com.raltero.app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AudioFile
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Photo
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.ScanItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Card content for one scanned item: thumbnail or type icon, name, a meta line
 * (type, size, time), the category badge and the selection checkbox.
 */
@Composable
internal fun ScanItemRowCardContent(item: ScanItem, enabled: Boolean, onToggle: () -> Unit) {
    Row(
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (item.type == "image") {
            // Keyed on the uri, so it yields null on first composition and recomposes once
            // decoding finishes, or stays null if the image cannot be read.
            val thumbnail = rememberThumbnail(item.uri)
            Box(
                modifier = Modifier
                    .size(52.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(typeColor(item.type).copy(alpha = 0.15f)),
                contentAlignment = Alignment.Center,
            ) {
                // While the thumbnail is missing or failed, the tinted box shows a photo icon, so
                // the row keeps the same 52dp footprint either way.
                if (thumbnail != null) {
                    Image(
                        bitmap = thumbnail.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    Icon(
                        Icons.Filled.Photo,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = typeColor(item.type),
                    )
                }
            }
        } else {
            // Non-image items use a smaller 36dp box; any type other than audio gets the document
            // icon.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .background(typeColor(item.type).copy(alpha = 0.15f), RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    if (item.type == "audio") Icons.Filled.AudioFile else Icons.Filled.Description,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = typeColor(item.type),
                )
            }
        }
        Spacer(Modifier.width(8.dp))
        // The weight makes this column take the width left after the fixed-size icon, badge and
        // checkbox, so a long name is ellipsized rather than pushing them off the row.
        Column(Modifier.weight(1f)) {
            Text(
                item.name,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Spacer(Modifier.height(2.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                val typeLabel = when (item.type) {
                    "image" -> "\u56fe\u7247"
                    "audio" -> "\u97f3\u9891"
                    else -> "\u6587\u6863"
                }
                Text(typeLabel, fontSize = 10.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                Text(" \u00b7 ", fontSize = 10.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                val size = item.sizeBytes
                // Human-readable size: MB with one decimal, whole KB, or bytes
                val sizeText = if (size >= 1048576L) {
                    // For example, 1572864 bytes gives 1.5MB; String.format uses the default
                    // locale, so the decimal separator may be a comma.
                    String.format("%.1fMB", size / 1024.0 / 1024.0)
                } else if (size >= 1024L) {
                    // Rounded to a whole number, so 1536 bytes shows as 2KB, while 1023 bytes
                    // falls through to 1023B.
                    String.format("%.0fKB", size / 1024.0)
                } else {
                    "${size}B"
                }
                Text(sizeText, fontSize = 10.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                Text(" \u00b7 ", fontSize = 10.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                // lastModified is read as epoch milliseconds and shown in the device's default
                // time zone; a formatting failure leaves the slot empty rather than breaking the
                // row.
                val timeText = try {
                    SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(item.lastModified))
                } catch (e: Exception) {
                    ""
                }
                Text(timeText, fontSize = 10.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
        // The badge shows the relevance text as given; any value without its own colour falls back
        // to grey.
        Surface(
            shape = RoundedCornerShape(6.dp),
            color = categoryColor(item.relevance).copy(alpha = 0.15f),
        ) {
            Text(
                item.relevance,
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                fontSize = 10.sp,
                color = categoryColor(item.relevance),
            )
        }
        Spacer(Modifier.width(4.dp))
        // The new checked value is ignored: when enabled the caller toggles its own state, and
        // when disabled the tap changes nothing because checked still mirrors item.selected.
        Checkbox(
            checked = item.selected,
            onCheckedChange = { if (enabled) onToggle() },
        )
    }
}

/** The colour of a scanned item's type: images green, audio purple, documents (and the rest) blue. */
private fun typeColor(type: String): Color = when (type) {
    "image" -> Color(0xFF2E7D32)
    "audio" -> Color(0xFF6A1B9A)
    else -> Color(0xFF1565C0)
}

/** The colour of the relevance badge (高/中/低, from the file name). */
private fun categoryColor(category: String): Color = when (category) {
    "高" -> Color(0xFFD84315)
    "中" -> Color(0xFFF9A825)
    else -> Color(0xFF757575)
}
