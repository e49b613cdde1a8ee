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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.b0_2
import com.google.android.gms.internal.mlkit_vision_common.b8_2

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
            statItem(todayStudiedState.value, "今日学习", b0_2.m())
            // This 1dp by 34dp line is the divider. SpaceEvenly spaces it with the two counters as
            // three equal children.
            Box(modifier = Modifier.width(1.dp).height(34.dp).background(Color.Black.copy(alpha = 0.2f)))
            statItem(totalMasteredState.value, "已掌握", b8_2.b())
        }
    }
    // This Spacer is a sibling of the banner Box, so the caller's layout places it and not the
    // Box.
    Spacer(modifier = Modifier.height(16.dp))
}
