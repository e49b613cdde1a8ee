/*
 * Emits a single lead paragraph saying revisions are announced in the app and that continued use
 * accepts them.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

internal object PrivacyPolicyLambda9 {
    @Composable
    operator fun invoke() {
        policyLead("我们可能会适时修订本政策。当政策条款发生变更时，我们会在应用内以弹窗、公告等方式通知您。若您在政策修订后继续使用我们的服务，即表示您认可修订后的隐私政策。")
    }
}
