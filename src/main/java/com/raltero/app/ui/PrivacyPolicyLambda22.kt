package com.raltero.app.ui

import androidx.compose.runtime.Composable

/**
 * Lists two contact channels as bullets, with no lead paragraph before them.
 */
@Composable
fun PrivacyPolicyLambda22() {
                policyBullet("应用内客服中心")
                policyBullet("电子邮箱：support@app.example")
}
