/*
 * Places the purpose input inside a full-width rounded card. The card's background is chosen with
 * lightDarkColor from two fixed ARGB values.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class CommunicationPurposeInputLambda2(private val purpose: String, private val onPurposeChange: (String) -> Unit) {
    @Composable
    operator fun invoke() {
        // The padding applied after fillMaxWidth acts as an outer margin: 12dp horizontally and
        // 6dp vertically around the card.
        Card(
            modifier = Modifier.fillMaxWidth(1f).padding(12.dp, 6.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = lightDarkColor(0xFFF5F5F5, 0xFF242424)
            ),
        ) {
            // The Card's column scope is passed as this. The inner content is rebuilt on each
            // recomposition with the current purpose and callback.
            CommunicationPurposeInputLambda1(purpose, onPurposeChange).invoke(this)
        }
    }
}
