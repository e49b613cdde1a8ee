package com.raltero.app.ui

import androidx.navigation.NavArgumentBuilder

internal class NavArgConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        // Argument builder config; applies the builder's a() and nothing else.
        builder.a()
    }
}
