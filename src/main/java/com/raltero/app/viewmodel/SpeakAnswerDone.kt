/*
 * A single shared callback for when speech finishes; invoking it just returns Unit.
 */
package com.raltero.app.viewmodel

/** 播报完成回调：空操作 */
internal object SpeakAnswerDone : () -> Unit {
    override fun invoke() = Unit
}
