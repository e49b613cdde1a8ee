/*
 * Draws each entry of result.uncertainDetails, in list order, as its own full-width card whose
 * contents come from WrongDetailCard. It reads only uncertainDetails, and an empty list emits
 * nothing.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.engine.PhotoDiagnosisResult

@Composable
internal fun ColumnScope.DiagnosisWrongDetailsSection(
    result: PhotoDiagnosisResult
) {
    // The card fill is sandTone() at 12% alpha, a faint wash behind the full-tone header. The 4dp
    // vertical padding separates neighbouring cards.
    result.uncertainDetails.forEach { wrong ->
        Card(
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(
                containerColor = sandTone().copy(alpha = 0.12f)
            )
        ) {
            WrongDetailCard(wrong = wrong)
        }
    }
}
