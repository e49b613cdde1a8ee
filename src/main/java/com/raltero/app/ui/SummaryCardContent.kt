/*
 * Renders the inside of a summary card: a bold title, an 8dp gap, then the caller's content, all
 * in a column padded by 16dp. invoke takes a ColumnScope, so its shape matches a content block
 * that runs with a ColumnScope receiver.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class SummaryCardContent(
    private val title: String,
    private val content: @Composable () -> Unit
) {

    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(title, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.height(8.dp))
            // content runs inside this Column, so each of its children stacks vertically below the
            // title and gap.
            content()
        }
    }

}
