/*
 * Runs one of four static handlers, chosen by kind, with the payload and argument it was built
 * with.
 */
package com.raltero.app.viewmodel

import callback.ProgressCallback
import java.io.Serializable
import kotlin.jvm.internal.Ref

class DispatchRunnable(
    private val payload: Any?,
    private val argument: Serializable?,
    private val kind: Int
) : Runnable {

    override fun run() {
        // Kinds 0 to 2 need a String argument and a ProgressCallback payload; any other kind needs
        // a SessionViewModel payload and an ObjectRef argument, else the casts throw.
        when (kind) {
            0 -> `AudioImportViewModel$generateReport$3`.notifyReportReady(argument as String, payload as ProgressCallback)
            1 -> `ImportViewModel$generateReport$3`.invokeCallback(argument as String, payload as ProgressCallback)
            2 -> `SessionViewModel$endSession$3`.endSession(argument as String, payload as ProgressCallback)
            else -> `SessionViewModel$saveRecording$1`.showToast(payload as SessionViewModel, argument as Ref.ObjectRef<*>)
        }
    }
}
