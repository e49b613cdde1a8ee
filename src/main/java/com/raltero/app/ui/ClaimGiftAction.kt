/*
 * A no-argument callback that, each time it is invoked, launches claimGiftTask in the supplied
 * scope without waiting for it.
 */
package com.raltero.app.ui

import android.content.Context
import com.raltero.app.billing.AsrGiftCampaign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ClaimGiftAction(
    private val scope: CoroutineScope,
    private val gift: AsrGiftCampaign,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            claimGiftTask(gift, context)
        }
    }
}
