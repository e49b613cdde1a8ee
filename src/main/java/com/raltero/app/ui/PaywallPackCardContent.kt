/*
 * Draws one paywall row for a resource pack, with the name and a type, amount and price line on
 * the left and a buy button on the right. A click is delegated to PaywallPackClickHandler, which
 * gets the shared payingPackId, success and error states, the coroutine scope and the
 * navController. Because payingPackId is shared state, only the card whose id matches it shows as
 * paying.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.navigation.NavController
import com.raltero.app.billing.ResourcePack
import kotlinx.coroutines.CoroutineScope

internal class PaywallPackCardContent(
    private val pack: ResourcePack,
    private val typeLabel: String,
    private val payingPackId: MutableState<String?>,
    private val scope: CoroutineScope,
    private val navController: NavController,
    private val successMsg: MutableState<String?>,
    private val loadError: MutableState<String?>,
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // This is true only while payingPackId holds this pack's id. For example, paying for "a"
        // disables card "a" but leaves card "b" enabled.
        val isPaying = payingPackId.value == pack.id
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column the leftover width, so the button keeps its natural
            // size at the end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(pack.name, fontWeight = FontWeight.Medium)
                // For example, label "Credits", amount 10 and price 6 render as "Credits × 10 ·
                // ¥6".
                Text("$typeLabel × ${pack.amount} · ¥${pack.price}", style = MaterialTheme.typography.bodySmall)
            }
            Button(
                onClick = PaywallPackClickHandler(pack, scope, payingPackId, navController, successMsg, loadError),
                enabled = !isPaying,
            ) {
                PaywallBuyButtonContent(isPaying).run { Content() }
            }
        }
    }
}
