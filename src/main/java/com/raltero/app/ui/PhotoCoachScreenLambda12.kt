/*
 * Holds a RowScope composable that lays out, from left to right, an 18dp camera icon, a 6dp gap
 * and a label about opening the system camera to shoot.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoCamera

internal object PhotoCoachScreenLambda12 {
    /**
     * With a null description the icon is decorative, and the text beside it carries the meaning
     * for screen readers.
     */
    val content: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.PhotoCamera, null, Modifier.size(18.dp))
        Spacer(Modifier.width(6.dp))
        Text("打开系统相机拍摄")
    }
}
