/*
 * A zero-argument Unit callback whose invocation changes no state.
 */
package com.raltero.app.ui

internal class CourseListItemLambda2 : Function0<Unit> {
    override fun invoke() {
        // 空操作
    }
}
