/*
 * Places PracticeReviewSkillCard inside a full-width, surface-coloured card with 14.dp corners as
 * one lazy list item. The skill score map is passed through untouched.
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
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.PracticeReviewSkillItem(
    skillScores: Map<String, Any>
) {
    // No elevation is given here, so the card keeps the CardDefaults elevation, unlike the 4.dp
    // set by the score item.
    Card(
        Modifier.fillMaxWidth(),
        RoundedCornerShape(14.dp),
        CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        PracticeReviewSkillCard(skillScores)
    }
}
