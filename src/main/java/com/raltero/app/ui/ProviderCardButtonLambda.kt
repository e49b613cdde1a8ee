/*
 * Row-scoped composable lambda for a provider card's button content. Its text label is picked by
 * the provider's enabled flag.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private class ProviderCardButtonLambda(private val provider: SmsProvider) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        Text(if (provider.enabled) "停用" else "启用")
    }
}
