/*
 * Flow that collects an upstream flow through a wrapper around the downstream collector, chosen by
 * variant: 0 selects SortedListCollector and any other value selects ListSizeCollector. Collection
 * starts only when collect is called.
 */
package com.raltero.app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappingFlow implements Flow {
    public final int variant;
    public final Flow upstream;

    public MappingFlow(Flow upstream, int variant) {
        this.variant = variant;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = Unit.INSTANCE;
        Flow upstream = this.upstream;
        switch (this.variant) {
            case 0:
                Object collect = upstream.collect(new SortedListCollector(collector), continuation);
                // If upstream suspends, its suspension marker is returned unchanged so the
                // caller's coroutine suspends and resumes later. Any other result means upstream
                // finished, and Unit is returned.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return result;
            default:
                // Every non-zero variant lands here, not just 1.
                Object collect2 = upstream.collect(new ListSizeCollector(collector), continuation);
                if (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                return result;
        }
    }
}
