package com.raltero.app.ui

/**
 * 会议组卡片 lambda 包装类，转发 onClick 回调。
 */
internal class MeetingGroupCardLambda1(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
    // Calls onClick each time this is invoked, adding nothing.
    onClick()
}
}
