package com.raltero.app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The four loads run concurrently in no set order; the returned Job tracks only the asr gifts
 * load.
 */
internal fun CoroutineScope.loadPromotionCenter(): Job {
    // Launch 1: notifications
    launch { launchLoadNotifications() }
    // Launch 2: promotions
    launch { launchLoadPromotions() }
    // Launch 3: coupons
    launch { launchLoadCoupons() }
    // Launch 4: asr gifts
    return launch { launchLoadAsrGifts() }
}
