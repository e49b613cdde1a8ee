/*
 * Shows recommendation cards in a lazy list, each built from a triple of title, description and
 * priority label. PersonalRecommendationsTabLazyColumn fills the list with a leading item, then an
 * empty-state item when nothing is visible, then one card per visible triple. Each card finds its
 * key by looking up its title in the full recommendations list. The buttons on each card share one
 * MutableState set of dismissed keys, and writing a new set to it lets any composable reading it
 * recompose.
 */
package com.raltero.app.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlin.Triple

/**
 * Lays out one card: a title row with a priority badge, the description, then three actions, with
 * the index and the shared dismissed set passed down from the item composable.
 */
@Composable
private fun PersonalRecommendationsTabCardContent(
    desc: String,
    title: String,
    priority: String,
    context: Context,
    index: Int,
    dismissedItems: MutableState<Set<Int>>
) {
    Column(
        modifier = Modifier.padding(12.dp)
    ) {
        Row {
            // The weighted title takes all width the badge leaves, so the badge stays at the row's
            // end and a long title wraps instead of pushing it out.
            Text(
                text = title,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.weight(1f, true)
            )
            // Badge color follows the priority label
            val backgroundColor = when (priority) {
                "\u9ad8\u4f18\u5148\u7ea7" -> MaterialTheme.colorScheme.errorContainer
                "\u4e2d\u4f18\u5148\u7ea7" -> MaterialTheme.colorScheme.primaryContainer
                else -> MaterialTheme.colorScheme.surfaceVariant
            }
            // The badge text is always white, whichever background the when picked, including the
            // surfaceVariant fallback for any label that matches neither case.
            Surface(
                shape = RoundedCornerShape(4.dp),
                color = backgroundColor,
                content = {
                    Text(
                        text = priority,
                        style = MaterialTheme.typography.bodySmall,
                        color = Color.White
                    )
                }
            )
        }
        Spacer(Modifier.height(4.dp))
        Text(
            text = desc,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(Modifier.height(8.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Adopting assigns a new set made of the old one plus this index; adding an index
            // already present gives an equal set.
            Button(
                modifier = Modifier.height(36.dp),
                onClick = {
                    Toast.makeText(context, "已采纳：$title", Toast.LENGTH_SHORT).show()
                    dismissedItems.value = dismissedItems.value + index
                },
                content = GrowthCenterComposableLambdas.lambda26
            )
            Spacer(Modifier.width(8.dp))
            OutlinedButton(
                modifier = Modifier.height(36.dp),
                onClick = {
                    if (index !in dismissedItems.value) {
                        Toast.makeText(context, "正在预览该建议的效果", Toast.LENGTH_SHORT).show()
                    }
                },
                content = GrowthCenterComposableLambdas.lambda27
            )
            // The weighted spacer pushes the icon button to the far end of the row.
            Spacer(Modifier.weight(1f, true))
            // Ignoring changes the state the same way as adopting, but updates the set before
            // showing its toast.
            IconButton(
                modifier = Modifier.size(36.dp),
                onClick = {
                    dismissedItems.value = dismissedItems.value + index
                    Toast.makeText(context, "已忽略该建议", Toast.LENGTH_SHORT).show()
                },
                content = GrowthCenterComposableLambdas.lambda28
            )
        }
    }
}

@Composable
private fun PersonalRecommendationsTabItemContent(
    item: Triple<String, String, String>,
    recommendations: List<Triple<String, String, String>>,
    context: Context,
    dismissedItems: MutableState<Set<Int>>
) {
    // indexOfFirst matches by title alone, so titles A, B, A get keys 0, 1, 0, and both A cards
    // share one dismissal; a title missing from recommendations gives -1.
    val title = item.first
    val desc = item.component2()
    val priority = item.component3()

    // Position in the full list, used as the dismissal key
    val index = recommendations.indexOfFirst { it.first == title }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
        content = {
            PersonalRecommendationsTabCardContent(
                desc, title, priority, context, index, dismissedItems
            )
        }
    )
}

/**
 * Serves as the LazyColumn content lambda, drawing cards from the visible list while keying
 * dismissals against positions in the full list.
 */
private class PersonalRecommendationsTabLazyColumn(
    private val visibleRecommendations: List<Triple<String, String, String>>,
    private val recommendations: List<Triple<String, String, String>>,
    private val context: Context,
    private val dismissedItems: MutableState<Set<Int>>
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The header item is emitted first on every pass, even when there are no recommendations.
        scope.item(content = GrowthCenterComposableLambdas.lambda23)
        if (visibleRecommendations.isEmpty()) {
            // The empty-state item is added after the header only when the visible list is empty,
            // and then no cards follow it.
            scope.item(content = GrowthCenterComposableLambdas.lambda25)
        }
        scope.items(visibleRecommendations) { item ->
            PersonalRecommendationsTabItemContent(item, recommendations, context, dismissedItems)
        }
    }
}
