/*
 * Emits a single lead paragraph stating the 18-and-over age rule and the need for guardian
 * consent.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

internal object PrivacyPolicyLambda8 {
    @Composable
    operator fun invoke() {
        policyLead("我们的服务面向年满18周岁的用户。如果您是未满18周岁的未成年人，请在监护人的陪同下阅读本政策，并在取得监护人同意后使用我们的服务。")
    }
}
