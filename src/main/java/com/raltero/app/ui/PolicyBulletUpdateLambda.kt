package com.raltero.app.ui

import androidx.compose.runtime.Composable

/**
 * Captures one bullet's text so policyBullet can be invoked without arguments.
 */
internal class PolicyBulletUpdateLambda(
    private val text: String
) {

    @Composable
    operator fun invoke() {
        policyBullet(text = text)
    }
}
