/*
 * Process-wide state shared through coroutine state flows: a result, an error and a loading flag.
 * Each mutable flow is paired with a read-only view of it. The result and error flows start at
 * null, and loading starts at false.
 */
package com.raltero.app.engine;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class SharedEngineState {
    public static final MutableStateFlow mutableResult = StateFlowKt.MutableStateFlow(null);
    /**
     * Read-only view of mutableResult, so collectors see every value written there.
     */
    public static final StateFlow result = FlowKt.asStateFlow(SharedEngineState.mutableResult);
    public static final MutableStateFlow mutableError = StateFlowKt.MutableStateFlow(null);
    public static final StateFlow error = FlowKt.asStateFlow(SharedEngineState.mutableError);
    public static final MutableStateFlow mutableLoading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /**
     * Starts false until a writer sets mutableLoading.
     */
    public static final StateFlow loading = FlowKt.asStateFlow(SharedEngineState.mutableLoading);
}
