/*
 * Claims a gift campaign by id and reports the outcome in a toast; a successful grant also
 * refreshes the gift list and the subscription.
 */
package com.raltero.app.ui

import android.content.Context
import android.widget.Toast
import com.raltero.app.billing.AsrGiftCampaign
import com.raltero.app.billing.SubscriptionManager

suspend fun claimGiftTask(gift: AsrGiftCampaign, context: Context) {
    val result = SubscriptionManager.claimAsrGift(gift.id)
    result.onSuccess { resp ->
        if (resp.ok) {
            Toast.makeText(context, "领取成功！${resp.minutesGranted}分钟ASR时长已到账", Toast.LENGTH_LONG).show()
            SubscriptionManager.loadAsrGifts()
            SubscriptionManager.loadMySubscription()
        } else {
            Toast.makeText(context, "领取失败", Toast.LENGTH_SHORT).show()
        }
    }
    result.onFailure { e ->
        Toast.makeText(context, "领取失败：${e.message}", Toast.LENGTH_SHORT).show()
    }
}
