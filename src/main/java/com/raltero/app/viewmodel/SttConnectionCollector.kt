/*
 * Reacts to STT engine connection states. On FAILED or DISCONNECTED, while local STT is marked
 * connected and a practice is running, it clears that mark, waits one second and asks the view
 * model to reconnect. Other states are ignored.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.engine.SttEngineAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for STT connection state changes.
 * Reconnects local STT when the connection is lost during practice.
 */
class SttConnectionCollector(val vm: PracticeViewModel) : FlowCollector<SttEngineAdapter.ConnectionState> {

    override suspend fun emit(state: SttEngineAdapter.ConnectionState) {
        when (state) {
            SttEngineAdapter.ConnectionState.FAILED,
            SttEngineAdapter.ConnectionState.DISCONNECTED -> {
                if (vm.localSttConnected && vm.uiState.value.isPracticing) {
                    Log.w(vm.TAG, "Local STT lost (state=$state), attempting reconnect...")
                    // Cleared before the wait, so a later FAILED or DISCONNECTED fails the guard
                    // until localSttConnected is set true again.
                    vm.localSttConnected = false
                    delay(1000)
                    vm.reconnectLocalStt()
                }
            }
            else -> {}
        }
    }
}
