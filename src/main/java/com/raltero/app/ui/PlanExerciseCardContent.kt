/*
 * Renders one plan exercise as a numbered row with a circular badge, the title and description,
 * and optional scene and methodology chips. The data comes from a string map keyed "title",
 * "description", "sceneId" and "methodology", and a missing key shows as empty text. The caller
 * invokes the instance with the enclosing ColumnScope. Each private chip helper draws nothing when
 * its value is blank.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * index is zero-based and the badge shows index + 1, so index 0 displays "1".
 */
class PlanExerciseCardContent(private val index: Int, private val ex: Map<String, String>) {

    @Composable
    operator fun invoke(card: ColumnScope) {
        val labelMod = androidx.compose.ui.Modifier.padding(12.dp)
        Row(modifier = labelMod) {
            // Round badge with the 1-based exercise number
            Box(
                modifier = Modifier.size(28.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primary),
                contentAlignment = Alignment.Center,
            ) {
                Text("${index + 1}", color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.width(10.dp))
            // weight(1f) comes from the enclosing Row's scope and gives the text column all the
            // width left after the 28dp badge and the 10dp spacer.
            Column(modifier = Modifier.weight(1f)) {
                Text(ex["title"].orEmpty(), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.height(4.dp))
                Text(
                    ex["description"].orEmpty(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                )
                // The guard skips the 6dp gap when both values are blank. When only one is set,
                // the helper for the other one returns without drawing.
                if (ex["sceneId"].orEmpty().isNotBlank() || ex["methodology"].orEmpty().isNotBlank()) {
                    Spacer(Modifier.height(6.dp))
                    Row {
                        exerciseScene(ex["sceneId"].orEmpty())
                        exerciseMethodology(ex["methodology"].orEmpty())
                    }
                }
            }
        }
    }

    @Composable
    private fun exerciseScene(sceneId: String) {
        if (sceneId.isNotBlank()) {
            Surface(shape = RoundedCornerShape(4.dp), color = ThemeColors.sceneTone()) {
                Text(sceneId, fontSize = 12.sp)
            }
            // This spacer keeps the scene chip apart from a methodology chip that may follow, and
            // it is drawn only together with the scene chip.
            Spacer(Modifier.width(4.dp))
        }
    }

    @Composable
    private fun exerciseMethodology(methodology: String) {
        if (methodology.isNotBlank()) {
            Surface(shape = RoundedCornerShape(4.dp), color = ThemeColors.ivoryTone()) {
                Text(methodology, fontSize = 12.sp)
            }
        }
    }
}
