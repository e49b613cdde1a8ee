/*
 * Fills a row with the submit label, switching to a small spinner plus an updating label while the
 * state's submitting flag is true.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.PortraitUiState

@Composable
fun RowScope.SubmitButtonContent(state: State<PortraitUiState>) {
    if (state.value.submitting) {
        // The spinner uses onPrimary, the content color for primary surfaces, and is sized to sit
        // beside the text.
        CircularProgressIndicator(modifier = Modifier.size(16.dp), color = MaterialTheme.colorScheme.onPrimary, strokeWidth = 2.dp)
        Spacer(Modifier.width(6.dp))
        Text("正在更新")
    } else {
        Text("提交反馈")
    }
}
