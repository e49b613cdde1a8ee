package com.raltero.app.ui

import android.widget.Toast
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/**
 * A feature result's action row: 复制 puts the whole text (read when tapped) on the clipboard and
 * the toast names the feature with the result's opening.
 */
@Composable
internal fun FeatureActionBar(featureName: String, text: () -> String, preview: String) {
    val context = LocalContext.current
    Row(Modifier.fillMaxWidth().padding(top = 4.dp)) {
        TextButton(onClick = {
            copyToClipboard(context, text())
            Toast.makeText(context, "已复制$featureName：$preview", Toast.LENGTH_SHORT).show()
        }) { Text("复制") }
    }
}
