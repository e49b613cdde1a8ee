/*
 * Chooses what to show in the variant area from the current UiState2. While the state is Idle2 it
 * shows a small spinner with a progress label. Once the state is SuccessVariants it shows a column
 * of numbered variant cards. Any other value, null included, renders nothing. The State holder is
 * kept and read during composition, so a change in its value triggers recomposition.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.engine.OlympiadVariant
import com.raltero.app.viewmodel.Idle2
import com.raltero.app.viewmodel.SuccessVariants
import com.raltero.app.viewmodel.UiState2

class VariantStateContent(private val variantState: State<UiState2?>) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        val state1 = variantState.value
        if (state1 is Idle2) {
            // The spinner row spans the full width with its contents centred horizontally.
            Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.Center) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                Spacer(Modifier.width(12.dp))
                Text("AI生成变式训练中...", style = MaterialTheme.typography.bodySmall)
            }
        } else if (state1 is SuccessVariants) {
            // This branch runs only after state1 has tested as SuccessVariants.
            val success = variantState.value as SuccessVariants
            Column(Modifier.fillMaxWidth()) {
                // filterIsInstance drops entries that are not OlympiadVariant, and index + 1
                // numbers the kept cards from 1, so the third kept variant shows as 3. A 12dp
                // spacer follows every card, the last one included.
                success.variants.filterIsInstance<OlympiadVariant>().forEachIndexed { index, variant ->
                    OlympiadVariantCard(index + 1, variant)
                    Spacer(Modifier.height(12.dp))
                }
            }
        }
    }
}
