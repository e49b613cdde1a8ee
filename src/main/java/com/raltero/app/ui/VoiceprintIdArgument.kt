package com.raltero.app.ui

import androidx.navigation.NavArgumentBuilder

/**
 * Same body as ReportIdArgument and KeywordArgument. NullableArgument repeats this call, then
 * assigns more fields.
 */
internal object VoiceprintIdArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.a()
    }
}
