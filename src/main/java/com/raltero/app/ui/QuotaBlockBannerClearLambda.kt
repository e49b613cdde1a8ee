/*
 * This no-argument callback checks SubscriptionManager.quotaBlockFlow and, if it holds a block,
 * logs and resets it to null. It then calls onNavigateToPaywall in every case, including when no
 * block was set.
 */
package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

/** 清除当前的配额阻塞状态，然后跳转到付费页。 */
internal class QuotaBlockBannerClearLambda(private val onNavigateToPaywall: () -> Unit) : Lambda<Unit>(0), Function0<Unit> { override fun invoke(): Unit { com.raltero.app.billing.SubscriptionManager.quotaBlockFlow.let { backing ->
                                if (backing.value != null) {
                                    // Logging happens before the reset, so the message still shows
                                    // the block that is being cleared.
                                    android.util.Log.i(
                                        "SubscriptionManager",
                                        "QuotaGate: cleared block=${backing.value}",
                                    )
                                    backing.value = null
                                }
                            }; onNavigateToPaywall() }  }
