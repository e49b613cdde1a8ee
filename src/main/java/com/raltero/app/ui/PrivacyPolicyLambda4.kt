/*
 * Emits one lead line and five bullets listing the purposes that collected information is used
 * for, in call order.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

internal object PrivacyPolicyLambda4 {
    @Composable
    operator fun invoke() {
        policyLead("我们收集的信息仅用于以下目的：")
        policyBullet("提供实时语音转文字和AI话术建议服务")
        policyBullet("生成沟通记录和报告")
        policyBullet("改善服务质量和用户体验")
        policyBullet("会员权益管理和服务统计")
        policyBullet("安全防护和欺诈预防")
    }
}
