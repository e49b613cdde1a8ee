/*
 * Returns column content that lists each sample question of a PhotoQuestionResult under a numbered
 * heading, with dividers between entries.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.engine.PhotoQuestionResult

/**
 * A divider is drawn only before the second and later samples, so none sits above the first or
 * below the last; an empty list renders nothing.
 */
internal fun photoQuestionSamplesContent(result: PhotoQuestionResult): @Composable ColumnScope.() -> Unit = {
    result.sampleQuestions.forEachIndexed { index, question ->
        if (index > 0) HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
        Text("样题 ${index + 1}", color = MaterialTheme.colorScheme.primary, fontSize = 13.sp, fontWeight = FontWeight.Bold)
        Text(question.toString(), modifier = Modifier.padding(top = 4.dp), style = MaterialTheme.typography.bodyMedium)
    }
}
