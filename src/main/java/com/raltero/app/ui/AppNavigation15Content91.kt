/*
 * Shows the membership screen as a navigation destination. On each recomposition it reads the
 * signed-in user's member level from the auth state, and it wires each screen callback to a route
 * on the same controller.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.raltero.app.viewmodel.AuthUiState

// 会员
class AppNavigation15Content91(
    private val authState: State<AuthUiState>,
    private val navController: NavController ) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable override fun invoke(animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
            // When the user or its level is null, the screen gets "free".
            val _subjects = subjectNames; val currentUser = authState.value.user; val memberLevel = currentUser?.memberLevel ?: "free"
            // Choosing a plan resets credits to 0 and URL-encodes the plan id, so an id like "a
            // b&c" arrives as "a%20b%26c" instead of splitting the query. The cast requires the
            // controller to be a NavHostController.
            MemberScreen(memberLevel = memberLevel, onBack = NavigationKt_AppNavigation_15_91_1(navController as NavHostController), onUpgrade = { credits -> navController.navigate("upgrade?credits=$credits") }, onOrderHistory = NavigationKt_AppNavigation_15_91_2(navController), onNavigateToH5 = OpenH5WebAction(navController), onChoosePlan = { plan -> navController.navigate("upgrade?credits=0&plan=${android.net.Uri.encode(plan.id)}") })
            
    }
}
