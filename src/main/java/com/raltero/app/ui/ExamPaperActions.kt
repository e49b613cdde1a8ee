/*
 * Renders the action area at the foot of the exam paper list. Before submission it shows one
 * full-width primary button that calls onSubmit. After submission it shows an outlined button in a
 * row that calls onRegenerate. The submitted flag alone picks the branch, so the caller must build
 * this object again with a new flag for the buttons to switch. Fixed spacers of 8dp above and 24dp
 * below frame either branch.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ExamPaperActions(
    private val submitted: Boolean,
    private val onSubmit: Function0<Unit>,
    private val onRegenerate: Function0<Unit>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val paddingModifier = Modifier.height(8.dp)

        Spacer(paddingModifier)

        // The flag is read once per composition, so only one of the two buttons is on screen at a
        // time.
        if (!submitted) {
            val elevationModifier = Modifier.fillMaxWidth().height(52.dp)

            val shapeRounded = RoundedCornerShape(12.dp)

            Button(
                onClick = onSubmit,
                modifier = elevationModifier,
                enabled = true,
                shape = shapeRounded,
                colors = ButtonDefaults.buttonColors(
                    containerColor = ThemeColors.primary()
                ),
                content = ExamPaperScreenLambda6
            )

        } else {
            val rowModifier = Modifier.fillMaxWidth()

            val gap = Arrangement.spacedBy(12.dp)

            Row(
                modifier = rowModifier,
                horizontalArrangement = gap
            ) {
                // Weight 1 with fill makes the single button take the whole row width, matching
                // the submit button's fillMaxWidth.
                val weightModifier = Modifier.weight(
                    1.0f,
                    fill = true
                ).height(48.dp)

                OutlinedButton(
                    onClick = onRegenerate,
                    modifier = weightModifier,
                    shape = RoundedCornerShape(12.dp),
                    content = ExamPaperScreenLambda7
                )
            }
        }

        val paddingModifier2 = Modifier.height(24.dp)

        Spacer(paddingModifier2)
    }
}
