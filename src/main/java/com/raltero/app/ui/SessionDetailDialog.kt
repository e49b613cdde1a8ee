/*
 * Draws the top bar of the session detail view, with an accent strip before the title and a
 * navigation button that closes the view. Closing clears the selected session id and turns the
 * detail loading flag off.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SessionDetailDialog(
    selectedSessionId: MutableState<String?>,
    detailLoading: MutableState<Boolean>) {
    TopAppBar(title = { Row {
            // The accent strip is 4dp wide and 18dp tall with 2dp rounded corners, tinted with the
            // theme's primary colour, and a 10dp spacer separates it from the title.
            Box(modifier = Modifier.width(4.dp).height(18.dp).clip(RoundedCornerShape(2.dp)).background(MaterialTheme.colorScheme.primary))
            Spacer(Modifier.width(10.dp)); Text("Session Detail", fontWeight = FontWeight.SemiBold)
        } }, navigationIcon = {
            IconButton(onClick = remember { {
                    // remember keeps one click lambda across recompositions. It captures the state
                    // holders themselves, so their values are written when the click happens.
                    selectedSessionId.value = null; detailLoading.value = false
                } }) { Text("关闭") }
        })
}
