/*
 * Draws one example row for a word: a faint rounded badge, the example sentence, and a small
 * button that runs the given speak callback. The word and callback are fixed at construction and
 * are read each time invoke runs in composition.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.Word

internal class WordCardExampleLambda(
    private val word: Word,
    private val onSpeakExample: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The badge background is the poem color at 12% alpha, so its content sits on a light
            // tint.
            Surface(
                shape = RoundedCornerShape(4.dp),
                color = classicalPoemColor().copy(alpha = 0.12f),
                content = { WordDetailScreenLambda13() }
            )
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the sentence all the width left after the badge, the 8dp spacer and
            // the 24dp button, so a long sentence wraps instead of pushing the button out of the
            // row.
            Text(
                text = word.exampleSentence,
                color = subtitleTone(),
                fontSize = 13.sp,
                lineHeight = 18.sp,
                modifier = Modifier.weight(1f)
            )
            // A tap runs onSpeakExample directly; the button does no work of its own.
            IconButton(
                onClick = onSpeakExample,
                modifier = Modifier.size(24.dp),
                content = { WordDetailScreenLambda14() }
            )
        }
    }
}
