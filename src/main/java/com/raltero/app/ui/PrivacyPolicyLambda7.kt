/*
 * Emits one lead line and four bullets listing the user's rights over personal information.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

internal object PrivacyPolicyLambda7 {
    @Composable
    operator fun invoke() {
        policyLead("您对个人信息享有以下权利：")
        policyBullet("查阅和更正您的个人信息")
        policyBullet("删除您的账号和相关数据")
        policyBullet("撤回授权同意")
        policyBullet("获取个人信息副本")
    }
}
