/*
 * Renders message-search results in Compose. SearchResultList picks one state to show, and for a
 * non-blank query it hands a SearchResultListLazyContent instance to LazyColumn as its content
 * function. That instance first emits one header item with the hit count. It then emits one
 * clickable card per SearchHit, formatting each hit's time with the single SimpleDateFormat that
 * SearchResultList remembers. Tapping a card passes that hit's session id and message id to the
 * caller's callback.
 */
package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChatBubbleOutline
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.SearchHit
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds the inputs for one build of the list and serves as the LazyListScope content function.
 * LazyColumn calls invoke to register the items, so the results, callback and formatter stay fixed
 * for as long as this instance is used.
 */
private class SearchResultListLazyContent(
    private val results: List<SearchHit>,
    private val onOpenSession: (sessionId: String, messageId: String) -> Unit,
    private val sdf: SimpleDateFormat,
) : kotlin.jvm.functions.Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {
    override fun invoke(lazyListScope: androidx.compose.foundation.lazy.LazyListScope) {
        lazyListScope.item {
            SearchResultListHeader(results)
        }
        // These local copies let the item lambdas capture the values themselves instead of the
        // enclosing instance.
        val list = results
        val onOpen = onOpenSession
        val format = sdf
        // Emits one item per hit, looked up by index. With key = null the items are identified by
        // position, so any item state follows the index rather than the hit when the list changes.
        // Every row shares the null content type. Because clickable sits on the full-width
        // Surface, tapping anywhere on the card opens the hit's session at its message.
        lazyListScope.items(
            count = list.size,
            key = null,
            contentType = { null },
            itemContent = { index ->
                val hit = list[index]
                val tint = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
                Surface(
                    modifier = Modifier.fillMaxWidth().clickable { onOpen(hit.sessionId, hit.messageId) },
                    shape = RoundedCornerShape(12.dp),
                    color = tint
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(12.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Icon(
                            imageVector = Icons.Default.ChatBubbleOutline,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp).padding(top = 2.dp),
                            tint = MaterialTheme.colorScheme.primary
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // Weight 1f gives the text column all the width left after the two icons
                        // and their spacers, which keeps the chevron at the right edge.
                        Column(modifier = Modifier.weight(1f)) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    text = hit.partnerLabel,
                                    color = MaterialTheme.colorScheme.primary,
                                    fontWeight = FontWeight.Medium,
                                    style = MaterialTheme.typography.labelMedium
                                )
                                Spacer(modifier = Modifier.width(6.dp))
                                // Date(hit.time) treats time as epoch milliseconds. It is printed
                                // in the device's default time zone as year-month-day and then
                                // hour:minute on a 24-hour clock.
                                Text(
                                    text = "${hit.sceneName} · ${format.format(Date(hit.time))}",
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.labelSmall
                                )
                            }
                            Spacer(modifier = Modifier.height(4.dp))
                            // The snippet is capped at four lines and ends in an ellipsis, so long
                            // messages keep each card to a bounded height.
                            Text(
                                text = hit.snippet,
                                color = MaterialTheme.colorScheme.onSurface,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 4,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                        Spacer(modifier = Modifier.width(4.dp))
                        Icon(
                            imageVector = Icons.Default.ChevronRight,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp).padding(top = 2.dp),
                            tint = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                }
            }
        )
    }
}

/**
 * Header row that shows only the number of hits as a bare number, which is 0 for an empty list.
 */
@Composable
private fun SearchResultListHeader(results: List<SearchHit>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text("${results.size}")
    }
}

/** 消息搜索的结果：搜索中转圈，出错显示错误，否则逐条列出命中的消息；点一条打开它所在的会话。 */
@Composable
internal fun SearchResultList(
    query: String,
    searching: Boolean,
    results: List<SearchHit>,
    error: String?,
    onOpenSession: (sessionId: String, messageId: String) -> Unit,
) {
    // The order of the branches matters: searching takes priority over error, and error takes
    // priority over results. With a blank query and neither searching nor error set, nothing is
    // drawn.
    when {
        searching -> CircularProgressIndicator(Modifier.padding(24.dp))
        error != null -> Text(error, Modifier.padding(24.dp), color = MaterialTheme.colorScheme.error)
        query.isNotBlank() -> {
            // remember keeps one formatter across recompositions instead of building a new one
            // each time, and Locale.CHINA fixes the locale used for the pattern.
            val sdf = remember { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA) }
            // Each recomposition binds a new content object that carries the current results,
            // callback and formatter.
            LazyColumn(
                Modifier.fillMaxSize().padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = SearchResultListLazyContent(results, onOpenSession, sdf)::invoke,
            )
        }
    }
}
