/*
 * Renders the body of a dismissible message card as a composable lambda that receives a
 * ColumnScope. It lays out one row with the message and a button whose click sets the view model's
 * errorMessage to null.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.StudentGrowthViewModel

@Suppress("LambdaModifierOrdering")
private class AnalysisCard(
    private val msg: String,
    private val viewModel: StudentGrowthViewModel,
) : @Composable (ColumnScope) -> Unit {
    // Content of the message card: the text and a button that dismisses it
    @Composable
    override operator fun invoke(cardScope: ColumnScope) {
        Row(modifier = Modifier.padding(12.dp).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f gives the text all width the button leaves, so long messages wrap instead
            // of pushing the button off the row.
            Text(msg, modifier = Modifier.weight(1f), color = proseColor(), fontSize = 13.sp)
            IconButton(onClick = { viewModel.errorMessage.value = null }, content = StudentGrowthScreenLambda7)
        }
    }
}
