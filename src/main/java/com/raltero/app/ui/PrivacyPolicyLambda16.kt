package com.raltero.app.ui

import androidx.compose.runtime.Composable

/**
 * Describes the two membership tiers as bullets placed between two lead paragraphs.
 */
@Composable
fun PrivacyPolicyLambda16() {
                policyLead("我们提供以下会员等级：")
                policyBullet("试用会员：免费，每月1000分钟AI建议，不支持云端保存")
                policyBullet("正式会员：988元/年，1500分钟AI建议+云端保存+优先客服")
                // The closing lead paragraph covers when membership starts, how it expires, and
                // that no refunds are given.
                policyLead("会员权益自开通之日起生效，期满后自动降级为试用会员。已使用的时长不予退还。")
}
