/*
 * Emits one lead line and three bullets naming the only cases where personal information is
 * shared.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

internal object PrivacyPolicyLambda6 {
    @Composable
    operator fun invoke() {
        policyLead("除以下情况外，我们不会与第三方共享您的个人信息：")
        policyBullet("获得您的明确同意后")
        policyBullet("法律法规要求或政府主管部门依法要求")
        policyBullet("与我们的关联公司共享，但仅限于本政策所述的目的")
    }
}
