/*
 * Renders a card of live suggestions: a header with a small circular badge, a title, an optional
 * progress text and a close button, followed by a lazy list with one row per Suggestion. Each row
 * takes its icon, tint and fallback label from suggestion.type. List keys come from each
 * suggestion's type and text hash, so rows follow their content rather than their position. Apart
 * from the remembered list scroll state the card keeps no state, and closing it is only reported
 * through onDismiss.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Help
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.Suggestion
import com.raltero.app.ui.components.AppText

/**
 * The default progress of "" hides the progress text and its spacer. onDismiss is the only
 * callback, because the suggestion rows themselves take no clicks.
 */
@Composable
private fun SuggestionCard(
    suggestions: List<Suggestion>,
    progress: String = "",
    onDismiss: () -> Unit,
) {
    // This is remembered across recompositions, so the list keeps its scroll position when a new
    // suggestions list is passed in.
    val suggestionListState = rememberLazyListState()

    Card {
        Column(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Header
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The left group holds a 20 dp circle in the tertiary color with small white text
                // centred in it, a 6 dp gap, and then the title in the same tertiary color.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        Modifier
                            .size(20.dp)
                            .background(MaterialTheme.colorScheme.tertiary, CircleShape), contentAlignment = Alignment.Center
                    ) {
                        Text(
                            "AI",
                            color = Color.White,
                            fontWeight = FontWeight.SemiBold,
                            fontSize = 8.sp,
                        )
                    }
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        "实时话术建议",
                        color = MaterialTheme.colorScheme.tertiary,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 13.sp,
                    )
                }

                // The right group stays at the end of the header because of SpaceBetween. With
                // progress "" only the close button shows. With a value such as "2/5", the text
                // and an 8 dp gap appear to the left of the button.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (progress.isNotEmpty()) {
                        Text(
                            text = progress,
                            color = MaterialTheme.colorScheme.onTertiaryContainer.copy(alpha = 0.7f),
                            fontSize = 10.sp,
                            style = MaterialTheme.typography.labelSmall,
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }

                    // Zero content padding keeps the button close to the icon's own size in this
                    // compact header. The icon has a null content description, so it carries no
                    // spoken label.
                    TextButton(onClick = onDismiss, contentPadding = PaddingValues(0.dp)) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                }
            }

            Spacer(modifier = Modifier.height(2.dp))

            // 建议列表
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = suggestionListState,
                verticalArrangement = Arrangement.spacedBy(1.dp),
            ) {
                // LazyColumn requires unique keys, so a repeat of the same type and text hash gets
                // an occurrence suffix. Because the key comes from content, not position, an
                // item keeps its state when others are inserted above it.
                val seenKeys = HashMap<String, Int>()
                // For example, [ask "A", ask "A", confirm "B", ask "A"] gives ask_hA, ask_hA_#2,
                // confirm_hB and ask_hA_#3, where hA and hB are the text hashes. seenKeys is
                // rebuilt each time this block runs, so counts start from zero on every pass.
                val itemKeys = suggestions.map { suggestion ->
                    val baseKey = "${suggestion.type}_${suggestion.text.hashCode()}"
                    // A missing entry counts as 0, so the first copy gets 1 and keeps the bare
                    // key. Later copies get 2, 3 and so on as suffixes.
                    val count = (seenKeys[baseKey] ?: 0) + 1
                    seenKeys[baseKey] = count
                    // A different text of the same type whose hash happens to match also takes a
                    // suffix, so the keys stay unique in that case too.
                    if (count == 1) baseKey else "${baseKey}_#$count"
                }
                // itemKeys has the same size and order as suggestions, so the index given to the
                // key lambda always finds a key.
                itemsIndexed(suggestions,
                    key = { index, _ -> itemKeys[index] }) { _, suggestion ->
                    // 按 type 决定图标 + 颜色
                    val typeColor = when (suggestion.type) {
                        "ask" -> AskColor
                        "followup" -> FollowupColor
                        "confirm" -> pickThemeColor(0xFF00BCD4, 0xFF4DD0E1)
                        else -> Color.Gray
                    }
                    // The color, label and icon when blocks all test the same three type strings.
                    // Any other type, including an empty one, gets gray, the default label and the
                    // lightbulb. A new type must be added to all three blocks to get its own look.
                    val typeLabel = when (suggestion.type) {
                        "ask" -> "提问"
                        "followup" -> "跟进"
                        "confirm" -> "确认"
                        else -> "建议"
                    }
                    val typeIcon = when (suggestion.type) {
                        "ask" -> Icons.AutoMirrored.Filled.Help
                        "followup" -> Icons.AutoMirrored.Filled.TrendingUp
                        "confirm" -> Icons.Filled.CheckCircle
                        else -> Icons.Filled.Lightbulb
                    }

                    // 建议项容器（不可点击，纯展示）
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                MaterialTheme.colorScheme.surface.copy(alpha = 0.55f),
                                RoundedCornerShape(6.dp)
                            )
                            .padding(horizontal = 6.dp, vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The icon has a null content description, so it is decorative and the
                        // chip and text carry the meaning.
                        Icon(
                            imageVector = typeIcon,
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = typeColor,
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        // The label chip draws the type color at 15% alpha behind text in the full
                        // type color. This keeps the chip readable for every type color, gray
                        // included.
                        Surface(
                            shape = RoundedCornerShape(3.dp),
                            color = typeColor.copy(alpha = 0.15f),
                        ) {
                            // A non-empty suggestion.label replaces the per-type label. Only an
                            // empty label falls back to typeLabel.
                            Text(
                                text = suggestion.label.ifEmpty { typeLabel },
                                modifier = Modifier.padding(horizontal = 4.dp, vertical = 1.dp),
                                color = typeColor,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Medium,
                            )
                        }
                        Spacer(modifier = Modifier.width(6.dp))
                        // weight(1f) gives the text whatever width is left after the icon, chip
                        // and spacers. Long suggestions therefore wrap to more lines at 16 sp line
                        // height instead of pushing the chip out of the row.
                        AppText(
                            text = suggestion.text,
                            modifier = Modifier.weight(1f),
                            fontSize = 12.sp,
                            lineHeight = 16.sp,
                            color = MaterialTheme.colorScheme.onTertiaryContainer,
                        )
                    }
                }
            }
        }
    }
}
