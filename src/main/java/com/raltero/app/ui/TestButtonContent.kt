/*
 * Draws a test button's label inside a Row and puts a small spinner ahead of the text while a test
 * runs.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun RowScope.TestButtonContent(testing: MutableState<Boolean>) {
    // The spinner and spacer are composed only while testing is true, and reading testing.value
    // here recomposes this content when the flag flips.
    if (testing.value) {
        CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
        Spacer(modifier = Modifier.width(8.dp))
    }
    // The same flag picks one of two fixed labels.
    Text(text = if (testing.value) "测试中..." else "测试连通性")
}
