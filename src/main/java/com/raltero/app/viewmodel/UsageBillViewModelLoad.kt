/*
 * Sets Loading and the month, then replaces Loading with the fetched bill or an error notice.
 */
package com.raltero.app.viewmodel

import com.raltero.app.billing.SubscriptionManager

suspend fun UsageBillViewModel.load(month: String) {
    mutableUsage.value = Loading.INSTANCE
    mutablePeriod.value = month
    SubscriptionManager.getUsageBill(month).onSuccess {
        mutableUsage.value = BillSuccess(it)
    }.onFailure {
        // The fixed fallback text is used when the exception has no message.
        mutableUsage.value = ErrorNotice(it.message ?: "账单加载失败")
    }
}
