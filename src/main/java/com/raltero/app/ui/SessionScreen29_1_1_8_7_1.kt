/*
 * Wraps the navigation callback as a function object and forwards the keyword and report type
 * unchanged and in order.
 */
package com.raltero.app.ui

/**
 * 按关键词/类型打开历史报告浏览。
 */
internal class SessionScreen29_1_1_8_7_1(
    private val onOpenHistoryReports : (keyword: String, reportType: String) -> Unit
) : (String, String) -> Unit {
    override fun invoke(kw: String, type: String) {
        onOpenHistoryReports(kw, type)
    }
}
