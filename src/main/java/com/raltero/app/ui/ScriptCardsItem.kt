/*
 * Draws a row of two equal-width, 80dp-high rounded cards, each opening its own screen through the
 * callback passed in. The layout holds no state of its own, and every tap is forwarded straight to
 * the caller without any tracking or checks.
 */
package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun LazyItemScope.ScriptCardsItem(onNavigateToScriptCards: () -> Unit, onNavigateToPortrait: () -> Unit) {
    // Both cards carry weight(1f), so they split the row width left after the 12dp gap evenly
    // between them.
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // clickable sits on the card's own modifier, so a tap anywhere in its 80dp area calls
        // onNavigateToScriptCards; the fill comes from tealTone().
        Card(modifier = Modifier.weight(1f).height(80.dp).clickable { onNavigateToScriptCards() }, shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors(containerColor = tealTone())) {
            // fillMaxSize lets the column center its three lines, an emoji at 16sp over two 10sp
            // captions, inside the whole card.
            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center, modifier = Modifier.fillMaxSize()) { Text("📇", fontSize = 16.sp); Text("十三况话术", fontSize = 10.sp); Text("医药代表不能随便说", fontSize = 10.sp) }
        }
        // Mirrors the first card in size and layout, differing only in the callback it calls and
        // its goldTone() fill.
        Card(modifier = Modifier.weight(1f).height(80.dp).clickable { onNavigateToPortrait() }, shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors(containerColor = goldTone())) {
            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center, modifier = Modifier.fillMaxSize()) { Text("👤", fontSize = 16.sp); Text("推荐画像", fontSize = 10.sp); Text("科室/客户偏好", fontSize = 10.sp) }
        }
    }

}
