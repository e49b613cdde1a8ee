package com.raltero.app.ui

import androidx.compose.runtime.Composable

/**
 * Emits one lead paragraph on settling disputes by negotiation or in court.
 */
@Composable
fun PrivacyPolicyLambda21() {
                policyLead("因本协议引起的争议，双方应友好协商解决。协商不成的，任何一方均可向我们所在地有管辖权的人民法院提起诉讼。")
}
