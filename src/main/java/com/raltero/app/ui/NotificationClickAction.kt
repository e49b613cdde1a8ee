/*
 * Notification click handler that marks the item read, then opens its coupon page or its external
 * link.
 */
package com.raltero.app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.raltero.app.billing.NotificationItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NotificationClickAction(
    private val notif: NotificationItem,
    private val scope: CoroutineScope,
    private val onNavigateToH5: (String, String) -> Unit,
    private val baseUrl: String,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // Mark-read is launched and not awaited, and already-read items skip it.
        if (!notif.isRead) {
            scope.launch { markNotificationReadTask(notif) }
        }
        // Coupon notifications open the in-app coupon page; others open their link externally
        if (notif.linkedCouponId.isNotEmpty()) {
            // A coupon takes priority over linkedUrl, and the id is not passed; only the fixed
            // coupon page under baseUrl opens.
            onNavigateToH5.invoke("领券中心", "$baseUrl/h5/coupons.html")
        } else if (notif.linkedUrl.isNotEmpty()) {
            try {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(notif.linkedUrl))
                )
            } catch (_: Exception) {
                // Any startActivity exception, such as no app handling the URI, becomes a toast.
                Toast.makeText(context, "无法打开链接", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
