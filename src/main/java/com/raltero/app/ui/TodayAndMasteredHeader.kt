/*
 * Draws a full-width banner with rounded corners and a three-color diagonal gradient. A faint
 * circle sits in the bottom-right corner. Two counters sit side by side, split by a thin divider,
 * and 16dp of space follows the banner. Both counts come from the State objects passed in, so the
 * banner redraws whenever either one changes.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun TodayAndMasteredHeader(todayStudiedState: State<Int>, totalMasteredState: State<Int>) {
    // The clip comes before the background, so the gradient is cut to 20dp corners. The clip also
    // trims the children: the 90dp circle is pushed 30dp right and down, and the part past the
    // corner is hidden.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(
                Brush.linearGradient(listOf(pouchTint(), plumTone(), slateTone()))
            ),
    ) {
        // Decorative circle pushed partly outside the corner
        Box(
            modifier = Modifier
                .size(90.dp)
                .align(Alignment.BottomEnd)
                .offset(30.dp, 30.dp)
                .clip(CircleShape)
                .background(Color.Black.copy(alpha = 0.08f))
        )
        // The Row comes after the circle inside the Box, so the counters draw on top of it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 18.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Reading .value here subscribes this composable to the state, so a new count causes a
            // recomposition.
            StatItem(todayStudiedState.value, "今日学习", Icons.Filled.MenuBook)
            // This 1dp by 34dp line is the divider. SpaceEvenly spaces it with the two counters as
            // three equal children.
            Box(modifier = Modifier.width(1.dp).height(34.dp).background(Color.Black.copy(alpha = 0.2f)))
            StatItem(totalMasteredState.value, "已掌握", Icons.Filled.Star)
        }
    }
    // This Spacer is a sibling of the banner Box, so the caller's layout places it and not the
    // Box.
    Spacer(modifier = Modifier.height(16.dp))
}
