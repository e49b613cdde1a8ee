/*
 * Wraps a no-argument callback as a Function0, so that invoking it simply runs onClick.
 */
package com.raltero.app.ui

internal class OrgQuickEntryClickLambda(
    private val onClick: () -> Unit
) : Function0<Unit> {
    public override fun invoke() {
        onClick()
    }

}
