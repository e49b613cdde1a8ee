/*
 * Holds the code-judging screen as one of four states: idle, loading, a result or an error
 * message.
 */
package com.raltero.app.viewmodel

import com.raltero.app.engine.CodeAnalysisResult

/** 奥赛代码评判的界面状态 */
sealed class CodeAnalysisState {
    object Idle : CodeAnalysisState()
    object Loading : CodeAnalysisState()
    data class Success(val result: CodeAnalysisResult) : CodeAnalysisState()
    data class Error(val message: String) : CodeAnalysisState()
}
