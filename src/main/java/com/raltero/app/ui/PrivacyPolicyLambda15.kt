/*
 * Emits three numbered account rules, each as its own policyLead paragraph rather than as a
 * bullet.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

@Composable
fun PrivacyPolicyLambda15() {
                policyLead("1. 您需使用真实手机号注册账号，并对账号安全负责。")
                policyLead("2. 每位用户仅可注册一个账号，不得转让、出借或出售。")
                policyLead("3. 如发现账号被盗用，请立即通知我们。")
}
