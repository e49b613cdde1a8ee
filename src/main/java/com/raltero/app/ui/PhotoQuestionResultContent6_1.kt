/*
 * Builds column content that draws each PhotoExplanation step as a row: a round badge with the
 * step's position, a fixed gap, then the step text. The lambda is returned rather than run, so the
 * caller supplies the ColumnScope it runs in.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.engine.PhotoExplanation
import com.raltero.app.ui.components.appText

// Numbered solution steps, each with a round gradient badge.
internal fun photoQuestionStepsContent(expl: PhotoExplanation): @Composable ColumnScope.() -> Unit = {
    expl.steps.forEachIndexed { index, step ->
        Row(modifier = Modifier.padding(vertical = 4.dp)) {
            Box(
                Modifier.size(26.dp).clip(CircleShape).background(Brush.linearGradient(colors = listOf(wordColor(), slateTone()))),
                contentAlignment = Alignment.Center
            ) {
                // forEachIndexed counts from 0, so the first step shows 1, the second 2.
                Text(text = "${index + 1}", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.width(10.dp))
            // weight(1f) gives the text the width left after the 26dp badge and the 10dp gap, so
            // long steps wrap instead of widening the row.
            appText(step, fontSize = 14.sp, modifier = Modifier.weight(1f))
        }
    }
}
