/*
 * Draws the home's member card in one of two forms. Signed out, it is a card whose tap calls
 * onLoginClick, with its content drawn by HomeScreenLambda39. Signed in, it is a card whose tap
 * calls onUpgradeClick, showing the subscription state on the left and a 会员中心 tag on the right.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.billing.MySubscription

/**
 * The home's member banner (HomeMemberBannerLambda5, SubBannerLambda): signed out, the first
 * commit's login card (HomeScreenLambda39), whose tap signs in; signed in, the member state, whose
 * tap opens the member centre.
 */
@Composable
internal fun HomeMemberBanner(sub: MySubscription?, loggedIn: Boolean, onUpgradeClick: () -> Unit, onLoginClick: () -> Unit) {
    if (!loggedIn) {
        Card(onClick = onLoginClick, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
            HomeScreenLambda39.content(this)
        }
        // The early return keeps the signed-out path from also drawing the member card.
        return
    }
    Card(onClick = onUpgradeClick, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        // Both texts sit in one row: the weighted column pushes the tag to the right edge.
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                // A null sub and subscribed == false both show "免费会员"; only subscribed == true
                // shows "已订阅".
                Text(if (sub?.subscribed == true) "已订阅" else "免费会员", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium)
            }
            Text("会员中心", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium)
        }
    }
}
