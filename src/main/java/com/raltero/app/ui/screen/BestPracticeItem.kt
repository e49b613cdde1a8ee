/*
 * Adds one list entry: a quick capability card that navigates to the "best-practice" route when
 * tapped. It is visible only within this file.
 */
package com.raltero.app.ui.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.navigation.NavController

private fun androidx.compose.foundation.lazy.LazyListScope.bestPracticeItem(
    navController: NavController
) {

    item {
        QuickCapabilityCard(
            icon = Icons.Default.Star,
            title = "销冠话术库",
            description = "检索并复制优秀话术DNA",
            onClick = { navController.navigate("best-practice") }
        )
    }

}
