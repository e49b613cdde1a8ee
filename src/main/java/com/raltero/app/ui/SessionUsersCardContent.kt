/*
 * Shows a one-line summary of how many users have uploaded records and how many have not, in the
 * primary color.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun SessionUsersCardContent(withRecords: Int, withoutRecords: Int) {
    Column(modifier = Modifier.padding(10.dp)) {
        // For example, counts 3 and 5 render as "已上传记录：3| 未上传：5".
        Text("已上传记录：${withRecords}| 未上传：${withoutRecords}",
            color = MaterialTheme.colorScheme.primary, fontSize = 13.sp, fontWeight = FontWeight.Medium)
    }
}
