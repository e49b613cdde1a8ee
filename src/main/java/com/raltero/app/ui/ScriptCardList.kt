/*
 * Adds one list item per filtered script card, followed by an assistant panel item. A card is
 * enabled when meetsDifficulty returns true; starting it records usage on the IO dispatcher, then
 * calls onStartPractice.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.raltero.app.RalteRoApp
import com.raltero.app.data.ScriptCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScriptCardList(
    private val filteredCards: List<ScriptCard>,
    private val practiceCounts: MutableState<Map<String, Int>>,
    private val scope: CoroutineScope,
    private val onStartPractice: () -> Unit,
    private val app: RalteRoApp,
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) { val cards = filteredCards
        // Keying by card id keeps each item's state with its card when filtering changes the list.
        listScope.items(cards, key = { it.id }) { card ->
            val unlocked = meetsDifficulty(practiceCounts, card.category, card.difficulty)
            val count = practiceCounts.value[card.category] ?: 0

            ScriptCardItem(card = card, enabled = unlocked, progress = count,
                onStart = if (unlocked) { { scope.launch(Dispatchers.IO) { app.database.scriptCardDao().incrementUsage(card.id) }; onStartPractice() } } else null)
        }
        listScope.item { aiAssistantPanel(pageName = "话术速查",
            extraContext = { if (cards.isNotEmpty()) cards.take(10).joinToString("\n") { "${it.title}：${it.keyPoints.take(200)}" } else "" },
            score = cards.size) }
    }
}
