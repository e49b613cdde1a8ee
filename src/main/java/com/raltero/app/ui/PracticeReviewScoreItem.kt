/*
 * Puts PracticeReviewScoreCard inside a full-width rounded card as one lazy list item and passes
 * all five parameters on unchanged. Only the card's styling is decided here.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.PracticeReviewScoreItem(
    scoreColor: Color,
    score: Int,
    sceneName: String,
    mode: String,
    durationSeconds: Int
) {
    Card(
        Modifier.fillMaxWidth(),
        RoundedCornerShape(20.dp),
        CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        PracticeReviewScoreCard(scoreColor, score, sceneName, mode, durationSeconds)
    }
}
