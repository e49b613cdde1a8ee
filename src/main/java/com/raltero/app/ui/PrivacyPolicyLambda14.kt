/*
 * Emits one section: a lead paragraph describing the service, four feature bullets, and a closing
 * lead paragraph.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

@Composable
fun PrivacyPolicyLambda14() {
                policyLead("随身Agent是一款基于AI技术的实时沟通助手应用，为专业服务者（如律师、心理咨询师、医生等）提供以下核心服务：")
                policyBullet("实时语音转文字")
                policyBullet("AI智能话术建议")
                policyBullet("自动生成沟通报告")
                policyBullet("沟通记录管理")
                // Compose emits these calls in source order, so their line order is the order
                // shown on screen.
                policyLead("我们致力于持续改进服务质量，但不对服务结果的绝对准确性作出保证。")
}
