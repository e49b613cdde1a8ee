/*
 * Builds the admin screen's top bar. It wraps BackIconLambda and SyncActionLambda through l_2.v
 * with fixed keys, then passes both to t_2.e along with the shared title lambda. This is how the
 * screen's onBack and onSyncFromCloud reach the two buttons.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer

/** Top bar of the admin config screen with back and sync buttons */
class TopBarLambda(
    private val onBack: () -> Unit,
    private val onSyncFromCloud: () -> Unit,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val titleLambda = AdminConfigComposableLambdas.titleContent
        // New wrapper instances are built on every pass that is not skipped, and each one keeps
        // its own fixed key.
        val navLambda = kotlin.jvm.internal.l_2.v(composer, -968627699, BackIconLambda(onBack))
        val cloudLambda = kotlin.jvm.internal.l_2.v(composer, -230864508, SyncActionLambda(onSyncFromCloud))
        androidx.compose.material3.t_2.e(
            titleLambda,
            null,
            navLambda,
            cloudLambda,
            null, null, composer, 3462, 114,
        )
    }
}
