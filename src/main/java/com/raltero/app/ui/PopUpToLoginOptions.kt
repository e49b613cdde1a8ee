/*
 * Shared option block for any navigate call that leaves the login screen.
 */
package com.raltero.app.ui

import androidx.navigation.NavOptionsBuilder

/** 导航时弹出返回栈直到登录页，登录页本身也一并移除。 */
val PopUpToLoginOptions: (NavOptionsBuilder.() -> Unit) = {
    popUpTo("login") {
        inclusive = true
    }
}
