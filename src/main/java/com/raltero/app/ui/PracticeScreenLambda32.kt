package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// #Composable type: RowScope.() -> Unit
private val practiceScreenLambda32: @Composable RowScope.() -> Unit =
    {
        Icon(
            imageVector = Icons.Filled.Edit,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = Color(0xFF6A1B9A)
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = "修正调研内容",
            color = Color(0xFF6A1B9A),
            fontSize = 11.sp
        )
    }
