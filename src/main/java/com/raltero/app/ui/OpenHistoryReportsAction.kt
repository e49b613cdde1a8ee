/*
 * Callable action that passes the scene name and the fixed mode "normal" to the history-reports
 * callback.
 */
package com.raltero.app.ui

class OpenHistoryReportsAction(
    private val onOpenHistoryReports: (String, String) -> Unit,
    private val sceneName: String
) : (() -> Unit) {
    override fun invoke() {
        // A blank or empty scene name falls back to the default "通用沟通".
        onOpenHistoryReports(sceneName.ifBlank { "通用沟通" }, "normal")
    }
}
