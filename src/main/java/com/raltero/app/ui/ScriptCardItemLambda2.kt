/*
 * Renders the body of one script card: a header row with category icon, title, difficulty badge
 * and either a lock icon or an expand arrow, then a category caption, then either a progress badge
 * (locked) or the expandable steps and key points (unlocked). All inputs arrive through the
 * constructor, and invoke draws them into a Compose Column. The only shared state is the expanded
 * MutableState, which this code reads but never writes, so whatever toggles it lives with the
 * caller.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.ScriptCard

/**
 * Holds precomputed display values for one card; steps and keyPoints arrive as ready lists, and
 * threshold with practiceCount feed the locked progress badge.
 */
internal class ScriptCardItemLambda2(private val categoryLabel: String, private val unlocked: Boolean, private val card: ScriptCard, private val categoryIcon: ImageVector, private val diffColor: Color, private val diffLabel: String, private val expanded: MutableState<Boolean>, private val threshold: Int, private val practiceCount: Int, private val steps: List<String>, private val keyPoints: List<String>, private val onUsed: () -> Unit) {
    /**
     * Reading expanded.value during composition subscribes to it, so toggling the state elsewhere
     * recomposes both the arrow icon and the animated section.
     */
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Column(Modifier.padding(14.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The tint signals lock state: primary colour when unlocked, outline colour
                // otherwise.
                Icon(categoryIcon, categoryLabel, Modifier.size(20.dp), tint = if (unlocked) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline)
                Spacer(Modifier.width(8.dp))
                // weight(1f) gives the title all remaining width, pushing the badge and trailing
                // icon to the row's right edge.
                Text(card.title, Modifier.weight(1f), fontWeight = FontWeight.Bold, fontSize = 14.sp)
                // Locked cards get a grey badge instead of the difficulty colour, both at 12%
                // alpha as a tinted background.
                Surface(shape = RoundedCornerShape(8.dp), color = if (unlocked) diffColor.copy(alpha = 0.12f) else Color.Gray.copy(alpha = 0.12f)) {
                    Text(if (unlocked) diffLabel else "", color = if (unlocked) diffColor else Color.Gray, fontSize = 12.sp)
                }
                // The trailing icon is exclusive: a lock for locked cards, otherwise an up arrow
                // when expanded and a down arrow when collapsed, each with its own content
                // description.
                if (!unlocked) {
                    Spacer(Modifier.width(4.dp))
                    Icon(Icons.Default.Lock, "\u672a\u89e3\u9501", Modifier.size(18.dp), tint = Color.Gray)
                } else {
                    Spacer(Modifier.width(4.dp))
                    Icon(if (expanded.value) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown, if (expanded.value) "\u6536\u8d77" else "\u5c55\u5f00", Modifier.size(20.dp), tint = MaterialTheme.colorScheme.outline)
                }
            }
            // The 28dp start padding equals the 20dp icon plus the 8dp spacer, so the caption
            // lines up under the title.
            Text(categoryLabel, Modifier.padding(start = 28.dp), color = MaterialTheme.colorScheme.outline, fontSize = 12.sp)
            if (!unlocked) {
                Spacer(Modifier.height(6.dp))
                // Falls back to the raw category key when no label is registered
                val label = categoryLabels[card.category]?.first ?: card.category
                Surface(shape = RoundedCornerShape(8.dp), color = LockedBadgeColor) {
                    // Shows unlock progress as count over threshold; for example, practiceCount 3
                    // and threshold 5 render the label followed by 3/5.
                    Text("$label $practiceCount/$threshold")
                }
            }
            // Steps and key points are only composed for unlocked cards, so a locked card never
            // shows them even if expanded is true.
            if (unlocked) {
                // AnimatedVisibility animates the column in and out as expanded changes, rather
                // than swapping it abruptly.
                AnimatedVisibility(visible = expanded.value) {
                    Column {
                        // Steps come first, then key points, each as one Text line in list order;
                        // an empty list adds nothing.
                        steps.forEach { step ->
                            Text(step)
                        }
                        keyPoints.forEach { point ->
                            Text(point)
                        }
                    }
                }
            }
        }
    }
}
