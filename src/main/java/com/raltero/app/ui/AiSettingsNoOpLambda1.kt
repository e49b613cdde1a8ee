package com.raltero.app.ui

// 从 AiSettingsScreen 中提取的 lambda
internal object AiSettingsNoOpLambda1 : () -> Unit {
    /**
     * Being an object, every caller shares this one instance.
     */
    override fun invoke() {
        // 空操作
    }
}
