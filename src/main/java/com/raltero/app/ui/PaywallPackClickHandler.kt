/*
 * Click callback for a resource pack: marks it as paying, then runs PaywallPackPurchaseAction in
 * scope, which clears that mark and reports via the shared states.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.raltero.app.billing.ResourcePack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PaywallPackClickHandler(
    private val pack: ResourcePack,
    private val scope: CoroutineScope,
    private val payingPackId: MutableState<String?>,
    private val navController: NavController,
    private val successMsg: MutableState<String?>,
    private val loadError: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        // Set before launching so the button shows busy at once, not after the coroutine starts.
        payingPackId.value = pack.id
        scope.launch {
            PaywallPackPurchaseAction(
                pack, payingPackId, navController,
                successMsg, loadError,
            ).purchase()
        }
    }
}
