/*
 * Builds the chat list content: one item per message, keyed by id through ItemsKeyLambda and typed
 * through ItemsContentTypeLambda, followed by an optional typing indicator. Both messages and
 * isAiTyping are Compose snapshot state, so each run reflects their current values.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.raltero.app.data.SupportMessage

class AiChatLazyColumnLambda(
    private val messages: SnapshotStateList<SupportMessage>,
    private val thisColumn: ColumnScope,
    private val isAiTyping: MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {
    override operator fun invoke(lazyColumn: LazyListScope) {
        val msgs = messages
        // The key, content-type and item lambdas below all resolve an index against this same
        // list, which keeps them in line with this count.
        val count = msgs.size
        val key = AiChatKeyLambda
        val type = ItemsTypeLambda
        val items = msgs
        lazyColumn.items(
            count = count,
            key = ItemsKeyLambda(key = key, items = items),
            contentType = ItemsContentTypeLambda(contentType = type, items = items),
            itemContent = { index -> AiChatItemContent(items = items, thisColumn = thisColumn)(this, index) },
        )
        // The typing item is added after all messages, so it sits last in the list while
        // isAiTyping is true; it has no explicit key.
        if (isAiTyping.value) {
            lazyColumn.item { AiChatTypingItem(thisColumn)(this) }
        }
    }
}
