/*
 * Adds one list entry: a quick capability card that navigates to the "offline-visual" route when
 * tapped. It is visible only within this file.
 */
package com.raltero.app.ui.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.navigation.NavController

private fun androidx.compose.foundation.lazy.LazyListScope.offlineVisualItem(
    navController: NavController
) {

    item {
        QuickCapabilityCard(
            icon = Icons.Default.Person,
            title = "离线视觉模型",
            description = "预下载端侧VLM，弱网可用",
            onClick = { navController.navigate("offline-visual") }
        )
    }

}
