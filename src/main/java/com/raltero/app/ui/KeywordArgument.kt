package com.raltero.app.ui

import androidx.navigation.NavArgumentBuilder

/**
 * Keyword config: unlike NullableArgument, it assigns no fields after a().
 */
internal object KeywordArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.a()
    }
}
