package com.raltero.app.ui

import androidx.compose.runtime.Composable

/**
 * Emits three numbered disclaimer clauses. Inserting a clause means editing the numbers written
 * into the later strings.
 */
@Composable
fun PrivacyPolicyLambda19() {
                policyLead("1. AI生成的话术建议仅供参考，不构成专业意见。您应根据实际情况独立判断。")
                policyLead("2. 因不可抗力、网络故障等原因导致的服务中断，我们不承担责任。")
                policyLead("3. 您应自行对使用本服务产生的沟通结果负责。")
}
