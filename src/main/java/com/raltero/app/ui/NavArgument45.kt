package com.raltero.app.ui

import androidx.navigation.NavArgumentBuilder

object NavArgument45 : (NavArgumentBuilder) -> Unit {
    override fun invoke(p1: NavArgumentBuilder) {
        // Builder callback for a navigation argument; it only calls a() on it.
        p1.a()
    }
}
