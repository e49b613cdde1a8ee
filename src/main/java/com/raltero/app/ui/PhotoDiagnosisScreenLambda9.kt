package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.k1_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.s_2
import androidx.compose.ui.unit.dp
import units.TextSizes

// Card content shown when every answer is correct.
@Composable
private fun PhotoDiagnosisScreenLambda9(scope: ColumnScope) {
            // The 1f and 16.dp values passed to the modifier helpers apply to this row alone.
            Row(
                modifier = b_2.u(k1_2.e(Modifier, 1f), 16.dp),
                horizontalArrangement = l_2.e,
                verticalAlignment = androidx.compose.ui.b_2.n
            ) {
                // Reads "All correct, great job!" in the theme's cyan tone at 16 sp, the only
                // child of the row.
                Text("全部正确，太棒了！", color = ThemeColors.cyanTone(), fontSize = TextSizes.sp(16), fontWeight = s_2.f)
            }
        
}
