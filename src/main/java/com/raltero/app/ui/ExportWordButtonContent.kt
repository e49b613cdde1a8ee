/*
 * Composable body for the Word export button. While the exporting flag is true it shows an 18 dp
 * spinner with a 2 dp stroke, and otherwise the text label.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class ExportWordButtonContent(
    private val isExportingWord: MutableState<Boolean>
) {
    /**
     * Reading the flag here makes the button recompose when it flips.
     */
    @Composable
    operator fun invoke(thiz: RowScope) {
        if (isExportingWord.value) {
            CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
        } else {
            Text("导出 Word")
        }
    }
}
