/*
 * Shows an AttitudeEvaluation in the caller's column. A ScoreRow for seriousnessScore comes first,
 * then the challenge attitude and the comment, each drawn only when not blank.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.engine.AttitudeEvaluation

@Composable
internal fun ColumnScope.AttitudeSectionContent(
    attitude: AttitudeEvaluation
) {
    ScoreRow(score = attitude.seriousnessScore, label = "认真度")
    // The challenge text carries its own label prefix and 4dp top padding, so all of it is left
    // out when the text is blank.
    if (attitude.challengeAttitude.isNotBlank()) {
        Text(
            text = "面对难题：${attitude.challengeAttitude}",
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.padding(top = 4.dp)
        )
    }
    // A separate 4dp Spacer sits inside this check, so a blank comment adds no space.
    if (attitude.comment.isNotBlank()) {
        Spacer(modifier = Modifier.height(4.dp))
        Text(text = attitude.comment, style = MaterialTheme.typography.bodyMedium)
    }
}
