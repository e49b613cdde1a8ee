/*
 * Builds the content of a lazy list: two fixed header items, then one tappable card for each entry
 * in a hard-coded list of five triples. invoke receives the LazyListScope. Each card reads its
 * triple by index and lays out a circular avatar, the name above a secondary line, a tag chip and
 * a trailing arrow. The stored context is used only to build each card's click handler, together
 * with that card's name.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class KnowledgeGraphTabLazyColumn(
    private val context: android.content.Context
) : Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {

    override fun invoke(lazyList: androidx.compose.foundation.lazy.LazyListScope) {
        with(lazyList) {
            // The header items are emitted before the rows, so they take list positions 0 and 1
            // and the cards start at position 2.
            item(content = GrowthCenterLambda10)
            item(content = GrowthCenterLambda11)

            // Each triple is read as (name, secondary text, tag). The list is a local value, so it
            // is rebuilt every time invoke runs.
            val collaborationUsers = listOf(
                Triple("客户A", "拜访 3 次", "客户"),
                Triple("SPIN方法论", "使用 5 次", "方法论"),
                Triple("产品X", "关联 12 条知识", "产品"),
                Triple("谈判技巧", "学习 8 次", "技能"),
                Triple("行业趋势", "更新 15 次", "知识")
            )
            // With key null, items are keyed by position, so inserting or reordering entries moves
            // remembered state to whichever row lands at that index. A count of 5 gives indices 0
            // to 4, and index 2 destructures to "产品X", "关联 12 条知识", "产品".
            items(
                count = collaborationUsers.size,
                key = null,
                contentType = { null }
            ) { index ->
                val (name, count, tag) = collaborationUsers[index]
                // The click handler is built from the context and this row's name, so each card
                // gets its own instance.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = KnowledgeGraphLoadToastAction(context, name)),
                    shape = RoundedCornerShape(12.dp),
                    elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
                ) {
                    Row(
                        modifier = Modifier.padding(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // clip comes before background, so the primaryContainer fill is drawn
                        // inside the circle rather than as a square.
                        Box(
                            modifier = Modifier
                                .size(36.dp)
                                .clip(CircleShape)
                                .background(MaterialTheme.colorScheme.primaryContainer),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                Icons.Default.Person,
                                contentDescription = null,
                                modifier = Modifier.size(18.dp),
                                tint = MaterialTheme.colorScheme.primary
                            )
                        }
                        Spacer(modifier = Modifier.width(10.dp))
                        // weight(1f) gives the text column all the width left after the fixed
                        // avatar, spacers, tag chip and arrow, which pushes the chip and arrow to
                        // the end of the row.
                        Column(modifier = Modifier.weight(1f)) {
                            Text(name, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.bodyLarge)
                            Text(
                                count,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                        Surface(
                            shape = RoundedCornerShape(4.dp),
                            color = MaterialTheme.colorScheme.secondaryContainer
                        ) {
                            Text(tag, modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp))
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                        // A null contentDescription marks the icon as decorative, so accessibility
                        // services skip it.
                        Icon(
                            Icons.Default.KeyboardArrowRight,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                }
            }
        }
    }
}
