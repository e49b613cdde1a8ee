/*
 * Stores the onNavigateToPaywall, modifier, changed and defaultBits values of a QuotaBlockBanner
 * call so the call can be repeated with a newly supplied Composer. The untyped invoke casts its
 * arguments and delegates.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/** 重组时以相同参数重新调用 QuotaBlockBanner。 */
internal class QuotaBlockBannerLambda2(private val onNavigateToPaywall: () -> Unit, private val modifier: Modifier, private val changed: Int, private val defaultBits: Int) : Lambda<Any>(2), Function2<Any?, Any?, Any> { override fun invoke(p1: Any?, p2: Any?): Any { invoke(p1 as Composer, (p2 as Number).toInt()); return Unit }
    fun invoke(composer: Composer, i: Int) {
// Only changed is altered, with bit 0 set, and the Int argument i is ignored. defaultBits is
// forwarded unchanged, so the same defaults apply again.
QuotaBlockBanner(
            onNavigateToPaywall =onNavigateToPaywall,
            modifier =modifier,
            composer =composer,
            changed = changed or 1,
            defaultBits = defaultBits,
        )
    }
}
