package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Devices
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.School
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The icons and labels of the home's navigation rail (NavigationRailContent):
 * the same icons and texts as the bottom bar's tabs (HomeScreenKt_HomeScreen_25_6_1).
 */
internal object HomeScreenSlots {
    val homeIcon: @Composable () -> Unit = { Icon(Icons.Filled.Home, contentDescription = null) }
    val homeLabel: @Composable () -> Unit = { Text("首页") }
    val syncLearnIcon: @Composable () -> Unit = { Icon(Icons.Filled.Devices, contentDescription = null) }
    val syncLearnLabel: @Composable () -> Unit = { Text("同步学") }
    val learningIcon: @Composable () -> Unit = { Icon(Icons.Filled.School, contentDescription = null) }
    val learningLabel: @Composable () -> Unit = { Text("学习") }
}
