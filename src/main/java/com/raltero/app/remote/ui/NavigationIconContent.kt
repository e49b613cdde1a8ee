/*
 * Supplies the top bar's navigation icon. Unless recomposition can be skipped, it calls j_2.p with
 * a lambda calling navController.l() as its first argument and RemoteKbmScreenLambdas.lambda1 as
 * content.
 */
package com.raltero.app.remote.ui

import androidx.compose.runtime.Composer

/**
 * 顶部栏导航图标按钮的内容
 */
internal class NavigationIconContent(
    private val navController: androidx.navigation.n_2,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        androidx.compose.material3.j_2.p(
            { navController.l() },
            null,
            false,
            null,
            null,
            RemoteKbmScreenLambdas.lambda1,
            composer,
            196608,
            30,
        )
    }
}
