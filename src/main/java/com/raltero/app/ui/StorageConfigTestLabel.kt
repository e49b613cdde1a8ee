/*
 * Draws the content of the connectivity-test button. A 16 dp spinner and a 4 dp gap appear only
 * while testing is true, followed by the test label text. Reading testing.value during composition
 * makes the label recompose whenever the test action changes that flag.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class StorageConfigTestLabel(
    private val testing: MutableState<Boolean>
) : Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer?, Int, Unit> {
    @Composable
    override operator fun invoke(scope: RowScope, composer: Composer?, p1: Int) {
                if (testing.value) {
                    // Uses the indicator's default colour, unlike the save label's onPrimary
                    // spinner.
                    CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
                    Spacer(modifier = Modifier.width(4.dp))
                }
                Text(text = "测试连通")
    }
}
