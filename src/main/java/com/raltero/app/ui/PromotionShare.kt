/*
 * Requests a share link for a promotion and composes title, description, a blank line and the
 * link, then passes the text to the share helper. A failure shows a toast instead.
 */
package com.raltero.app.ui

import android.content.Context
import android.widget.Toast
import com.raltero.app.billing.PromotionItem
import com.raltero.app.billing.SubscriptionManager
import com.raltero.app.util.DocumentScanUtils

internal suspend fun sharePromotion(promo: PromotionItem, baseUrl: String, context: Context) {
    val result = SubscriptionManager.createPromotionShare(promo.promotionId)
    result.onSuccess { data ->
        val fullUrl = buildString {
            appendLine(data.promotionTitle)
            appendLine(data.promotionDesc)
            appendLine()
            // baseUrl and shareUrl are joined with no separator, so any slash between them must
            // come from one of the two values.
            append("活动链接: $baseUrl")
            append(data.shareUrl)
        }
        DocumentScanUtils.shareText(fullUrl, "分享活动给好友", data.promotionTitle, context)
    }
    result.onFailure {
        Toast.makeText(context, "分享失败：${it.message}", Toast.LENGTH_SHORT).show()
    }
}
