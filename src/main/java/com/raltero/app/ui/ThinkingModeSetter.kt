/*
 * Serves as the mode selector's change callback. Clearing thinkingResult stops an earlier save
 * message from appearing beside a choice that has not been saved yet.
 */
package com.raltero.app.ui

/** 设置思考模式：仅更新本地 UI 状态 */
internal class ThinkingModeSetter(
    private val thinkingMode: androidx.compose.runtime.MutableState<String>,
    private val thinkingResult: androidx.compose.runtime.MutableState<Pair<Boolean, String>?>
) : (String) -> Unit {
    override fun invoke(newMode: String) {
        thinkingMode.value = newMode
        thinkingResult.value = null // 清空之前的保存结果
    }
}
