/*
 * Fills the lazy list with one entry per badge. It passes the list size, null for the key, a
 * content type that is null for every index, and BadgesTabItemsDefault4 wrapped by
 * runtime.internal.a under a fixed key with true.
 */
package com.raltero.app.ui

import com.raltero.app.data.CertificationBadge
import kotlin.jvm.internal.Lambda

internal class BadgesTabLambda3(
    private val badges: List<CertificationBadge>
) : Lambda<Unit>(1), (androidx.compose.foundation.lazy.s_2) -> Unit {
    override fun invoke(lazyListScope: androidx.compose.foundation.lazy.s_2) {
        val list = badges
        val nullContentType = BadgesTabItemsDefault1
        val size = list.size
        val contentType = BadgesTabItemsDefault3(nullContentType, list)
        val itemContent = BadgesTabItemsDefault4(list)
        val content = androidx.compose.runtime.internal.a(-632812321, itemContent, true)
        (lazyListScope as androidx.compose.foundation.lazy.h_2).s(size, null, contentType, content)
    }

}
