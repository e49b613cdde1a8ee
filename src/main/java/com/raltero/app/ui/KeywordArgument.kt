package com.raltero.app.ui

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Keyword config: unlike NullableArgument, it sets only the String type.
 */
internal object KeywordArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
    }
}
