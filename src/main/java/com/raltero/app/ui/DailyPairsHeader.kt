/*
 * Shows the day's word pairs as a horizontally scrolling row of columns inside a half-transparent
 * card, followed by a fixed gap. Reading dailyPairs.value inside the lazy row makes the list
 * recompose whenever that state is replaced.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import com.raltero.app.data.Word
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun DailyPairsHeader(
    dailyPairs: State<List<Pair<Word, Word?>>>,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = ivoryTone().copy(alpha = 0.5f)),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        LazyRow(
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            items(dailyPairs.value) { pair ->
                Column {
                    Text(pair.first.word)
                    // A null second word leaves that column with only one line of text.
                    pair.second?.let { Text(it.word) }
                }
            }
        }
    }

    // The spacer sits after the card, not inside it, so the gap separates the card from whatever
    // the caller places next.
    Spacer(Modifier.height(16.dp))
}
