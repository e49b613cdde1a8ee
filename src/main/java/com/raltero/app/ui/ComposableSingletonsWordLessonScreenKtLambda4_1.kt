/*
 * Emits the text 下册 ("second volume") as a child of a Column scope.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.ComposableSingletonsWordLessonScreenKtLambda4_1() {
    // Only the vertical padding is non-zero, so the label keeps its natural left edge within the
    // column.
    Text("下册", modifier = Modifier.padding(horizontal = 0.dp, vertical = 12.dp))
}
