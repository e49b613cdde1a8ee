/*
 * Draws the knowledge-base search card that fills one lazy-list item: a header, a query field with
 * a search button, then either the matching results with an answer area or a no-match hint. All
 * content comes from the six MutableState holders passed to the constructor. Because their values
 * are read during composition, the card recomposes whenever any of them changes. The same states
 * and the coroutine scope are handed to KbQueryChangeHandler, KbTrailingIconLambda and
 * KbSearchAction, which receive exactly the holders they are constructed with.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.KbSearchResult
import com.raltero.app.ui.components.FormattedText
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the states by reference, so the caller owns them and the card shows whatever is written to
 * them; the invoke operator lets an instance be called like a composable lambda with the item
 * scope.
 */
class KbSearchItemLambda(
    private val kbQuery: MutableState<String>,
    private val kbSearching: MutableState<Boolean>,
    private val kbSearchScope: CoroutineScope,
    private val kbAnswer: MutableState<String>,
    private val kbAnswering: MutableState<Boolean>,
    private val kbSearchResults: MutableState<List<KbSearchResult>>,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // A full-width modifier makes the card span the whole list item.
        val it = Modifier.fillMaxWidth()
        // The container is primaryContainer at 15% alpha, which gives a light tint rather than a
        // solid fill.
        Card(
            modifier = it,
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer.copy(
                    alpha = 0.15f
                )
            )
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                // -- Header --
                Row(verticalAlignment = Alignment.CenterVertically) {
                    val primary = MaterialTheme.colorScheme.primary
                    Icon(
                        imageVector = Icons.Filled.Search,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = primary
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = "知识库问答",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                    // Inside a Row, weight(1f) takes all the leftover width, which pushes the hint
                    // text that follows to the right edge.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = "输入问题，查找相关知识",
                        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(
                            alpha = 0.5f
                        ),
                        fontSize = 10.sp
                    )
                }
                Spacer(modifier = Modifier.height(10.dp))
                // -- Search input --
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The field shows kbQuery.value. weight(1f) lets it fill the width left after
                    // the 8dp spacer and the icon button, and singleLine keeps the query on one
                    // line.
                    OutlinedTextField(
                        value = kbQuery.value,
                        onValueChange = KbQueryChangeHandler(kbQuery),
                        modifier = Modifier.weight(1f),
                        placeholder = KnowledgeScreenLambda7,
                        shape = RoundedCornerShape(10.dp),
                        trailingIcon = KbTrailingIconLambda(kbSearching),
                        singleLine = true
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The button is enabled only when the query has non-whitespace text and
                    // kbSearching is false. For example, "  " is blank, so the button is disabled,
                    // and while kbSearching is true it cannot be pressed again.
                    IconButton(
                        onClick = KbSearchAction(
                            kbSearchScope = kbSearchScope,
                            kbQuery = kbQuery,
                            kbSearching = kbSearching,
                            kbAnswer = kbAnswer,
                            kbAnswering = kbAnswering,
                            kbSearchResults = kbSearchResults
                        ),
                        enabled = !kbQuery.value.isBlank() && !kbSearching.value,
                        content = KnowledgeScreenLambda8
                    )
                }
                // -- Results --
                if (!kbSearchResults.value.isEmpty()) {
                    Spacer(modifier = Modifier.height(10.dp))
                    // The count comes from the list size, so three results render as "找到 3 条相关内容".
                    Text(
                        text = "找到 ${kbSearchResults.value.size} 条相关内容",
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    // Results are drawn in list order. Each Surface gets 3dp of vertical padding,
                    // so neighbouring results sit 6dp apart.
                    for (result in kbSearchResults.value) {
                        val surface = MaterialTheme.colorScheme.surface
                        Surface(
                            modifier = Modifier.fillMaxWidth().padding(
                                vertical = 3.dp
                            ),
                            shape = RoundedCornerShape(8.dp),
                            color = surface
                        ) {
                            // KbResultContent draws the contents of one result inside its rounded
                            // surface.
                            KbResultContent(result)
                        }
                    }
                    // The answer area exists only inside the non-empty results branch. kbAnswering
                    // is checked first, so while it is true the KnowledgeScreenLambda9 content is
                    // shown even if kbAnswer still holds text.
                    if (kbAnswering.value) {
                        Spacer(modifier = Modifier.height(10.dp))
                        val container = MaterialTheme.colorScheme.primaryContainer
                        val alpha = 0.08f
                        // The background is primaryContainer at 8% alpha, which is lighter than
                        // the card's own 15% tint. The answer branch below uses the same colour.
                        val answeringBackground = container.copy(alpha = alpha)
                        Surface(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(10.dp),
                            color = answeringBackground
                        ) {
                            KnowledgeScreenLambda9()
                        }
                    } else if (!kbAnswer.value.isBlank()) {
                        Spacer(modifier = Modifier.height(10.dp))
                        val container2 = MaterialTheme.colorScheme.primaryContainer
                        val alpha2 = 0.08f
                        val answerBackground = container2.copy(alpha = alpha2)
                        Surface(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(10.dp),
                            color = answerBackground
                        ) {
                            Column(modifier = Modifier.padding(12.dp)) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Icon(
                                        imageVector = Icons.Filled.AutoAwesome,
                                        contentDescription = null,
                                        modifier = Modifier.size(14.dp),
                                        tint = MaterialTheme.colorScheme.primary
                                    )
                                    Spacer(modifier = Modifier.width(4.dp))
                                    Text(
                                        text = "AI 回答",
                                        color = MaterialTheme.colorScheme.primary,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Medium
                                    )
                                }
                                Spacer(modifier = Modifier.height(6.dp))
                                // FormattedText draws the answer string at 13sp with an 18sp line
                                // height in the onSurface colour.
                                FormattedText(
                                    kbAnswer.value,
                                    fontSize = 13.sp,
                                    lineHeight = 18.sp,
                                    color = MaterialTheme.colorScheme.onSurface
                                )
                            }
                        }
                    }
                } else {
                    // With no results, the hint appears only when the query is non-blank and no
                    // search is running. A blank query, or a search in progress, leaves nothing
                    // below the input row.
                    if (!kbQuery.value.isBlank() && !kbSearching.value) {
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = "未找到相关内容，试试其他关键词",
                            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(
                                alpha = 0.5f
                            ),
                            fontSize = 11.sp
                        )
                    }
                }
            }
        }
    }
}
