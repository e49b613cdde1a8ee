/*
 * Fills the bottom navigation bar with four tabs bound to the shared selectedTab index: 0 for
 * home, 1 for sync learn, 2 for learning and 3 for profile. The first three tabs are standard
 * NavigationBarItems. The profile tab is a hand-built Box that imitates one. Each tab's click
 * handler is one of the small Function0 classes. It writes the new index and, for tabs 1 to 3,
 * also calls the matching navigation callback. Each tab's selected look is read from
 * selectedTab.intValue, so writing that value recomposes the bar and moves the highlight.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Devices
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.School
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class HomeScreenKt_HomeScreen_25_6_1(
  private val onNavigateToSyncLearn: () -> Unit,
  private val onNavigateToLearning: () -> Unit,
  private val onNavigateToProfile: () -> Unit,
  private val selectedTab: MutableIntState,
) {
  @Composable
  fun invoke(navigationBarScope: RowScope) {
    // Entering the RowScope brings its weight modifier into reach, which the custom profile Box
    // needs to take an equal share of the row.
    with(navigationBarScope) {
    // The home handler is remembered with no keys because it captures only selectedTab. It sets
    // index 0 and calls no navigation callback, so tapping Home only moves the highlight.
    NavigationBarItem(selected = selectedTab.intValue == 0, onClick = remember { HomeScreenKt_HomeScreen_25_6_1_1_1(selectedTab) }, icon = {
        Icon(Icons.Filled.Home, contentDescription = null)

        }, label = {
        Text("首页")

}
)
        // The handler is keyed on onNavigateToSyncLearn, so passing a new callback instance
        // rebuilds the handler instead of keeping a stale one.
        NavigationBarItem(selected = selectedTab.intValue == 1, onClick = remember(onNavigateToSyncLearn) { HomeScreenKt_HomeScreen_25_6_1_2_1(onNavigateToSyncLearn, selectedTab) }, icon = {
        Icon(Icons.Filled.Devices, contentDescription = null)

        }, label = {
        Text("同步学")

}
)
        NavigationBarItem(selected = selectedTab.intValue == 2, onClick = remember(onNavigateToLearning) { HomeScreenKt_HomeScreen_25_6_1_3_1(onNavigateToLearning, selectedTab) }, icon = {
        Icon(Icons.Filled.School, contentDescription = null)

        }, label = {
        Text("学习")

}
)
        // The profile tab is a custom item that highlights its whole background when selected
        val profileSelected = selectedTab.intValue == 3
        // Modifier order matters here. Padding comes before clip and background, so the highlight
        // is inset 6dp top and bottom and rounded at 14 percent. Clickable comes last, so its
        // ripple is drawn inside the same clipped shape.
        Box(
            modifier = Modifier
                .weight(1f, true)
                .fillMaxSize()
                .padding(vertical = 6.dp)
                .clip(RoundedCornerShape(14))
                .background(if (profileSelected) MaterialTheme.colorScheme.primary else Color.Transparent)
                .clickable(onClick = remember(onNavigateToProfile) { HomeScreenKt_HomeScreen_25_6_1_4_1(onNavigateToProfile, selectedTab) }),
            contentAlignment = Alignment.Center
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Unlike the three built-in items, this icon has a contentDescription. Its tint
                // switches with profileSelected: onPrimary on the highlight, onSurfaceVariant
                // otherwise.
                Icon(
                    Icons.Filled.Person,
                    contentDescription = "我的",
                    modifier = Modifier.size(26.dp),
                    tint = if (profileSelected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant
                )
                Spacer(Modifier.height(2.dp))
                // The label keeps the same color rule as the icon, so text and icon always match
                // the background chosen above.
                Text(
                    "我的",
                    color = if (profileSelected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }

  }
}
