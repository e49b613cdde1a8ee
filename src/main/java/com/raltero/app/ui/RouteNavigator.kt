/*
 * Callable that navigates to a route. When starting from login, it first replaces login with home,
 * so the back stack becomes home followed by the route.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController

class RouteNavigator(private val navController: NavHostController) : (String) -> Unit {
    override fun invoke(route: String) {
        // 从登录页导航到其他页面时，需要清除登录页在返回栈中的历史记录，
        // 避免按返回键回到登录页
        val currentRoute = navController.currentDestination?.route
        // From any other screen only the navigation below runs; navigating to "home" from login
        // adds no second home because of launchSingleTop.
        if (currentRoute == "login") {
            navController.navigate("home") {
                popUpTo("login") { inclusive = true }
            }
        }
        navController.navigate(route) { launchSingleTop = true }
    }
}
