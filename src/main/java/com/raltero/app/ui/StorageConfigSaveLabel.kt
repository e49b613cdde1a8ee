/*
 * Draws the content of the save button. While saving is true it shows a small progress spinner
 * followed by a 4 dp gap, and after that it always shows the save-configuration text. Because
 * saving is read as Compose State inside the composable invoke, any change to it recomposes the
 * label.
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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class StorageConfigSaveLabel(
    private val saving: State<Boolean>
) : Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer?, Int, Unit> {
    @Composable
    override operator fun invoke(scope: RowScope, composer: Composer?, p1: Int) {
                if (saving.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        strokeWidth = 2.dp
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
                Text(text = "保存配置")
    }
}
