/*
 * Lazy list item content that draws HomeMemberBanner from the current subscription, the login flag
 * and the member and profile navigation callbacks.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.raltero.app.billing.MySubscription

class SubBannerLambda(
    private val loggedIn: Boolean,
    private val onNavigateToMember: () -> Unit,
    private val onNavigateToProfile: () -> Unit,
    private val subState: State<MySubscription>
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Reading subState.value during composition subscribes this item, so it recomposes
        // whenever the subscription state changes.
        val sub = subState.value
        HomeMemberBanner(sub, loggedIn, onNavigateToMember, onNavigateToProfile)
    }
}
