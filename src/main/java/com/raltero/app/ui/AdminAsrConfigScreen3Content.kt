/*
 * Builds the page's top app bar. Its back button only calls onBack, so navigation is left to the
 * caller.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

/** 管理员 ASR 配置页顶部栏：标题 + 返回按钮。 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdminAsrConfigScreen3Content(onBack: () -> Unit) {
    // The surface container colour sets the bar apart from the scaffold's background colour.
    TopAppBar(
        title = { Text("ASR 引擎配置") },
        navigationIcon = {
            IconButton(onClick = onBack) {
                // The content description gives screen readers a label for the icon-only button.
                Icon(Icons.Filled.ArrowBack, contentDescription = "返回")
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surface)
    )
}
