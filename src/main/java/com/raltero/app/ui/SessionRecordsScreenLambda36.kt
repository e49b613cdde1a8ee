/*
 * Heading row that pairs a group icon with the bold label 成员上传状态 (member upload status). Both
 * children are vertically centered, so the 20 dp icon lines up with the text.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Group
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal val SessionRecordsScreenLambda36: @Composable () -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically){
        // The null contentDescription leaves accessibility services to read only the adjacent
        // label. The icon is tinted with the theme's primary color.
        Icon(
            imageVector = Icons.Default.Group,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        // Fixed 8 dp gap between the icon and the label.
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = "成员上传状态", fontWeight = FontWeight.Bold)
    }
}
