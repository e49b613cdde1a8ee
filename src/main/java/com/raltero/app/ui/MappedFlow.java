/*
 * Wraps a StateFlow so that each collection passes through one of two wrapping collectors, chosen
 * by mode, before values reach the downstream collector.
 */
package com.raltero.app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class MappedFlow implements Flow {
  // Selects which collector wraps the downstream collector.
  public final int mode;
  public final Flow source;

  /**
   * Accepts only a StateFlow, though the field is typed as a plain Flow.
   */
  public MappedFlow(StateFlow source, int mode) {
    this.mode = mode;
    this.source = source;
  }

  @Override
  public final Object collect(FlowCollector collector, Continuation $completion) {
    Object unit = Unit.INSTANCE;
    switch (this.mode) {
      case 0: {
        // Mode 0 wraps the downstream collector in BooleanMapCollector; a suspended result is
        // returned unchanged so the coroutine can resume, and any other result becomes Unit.
        Object result = this.source.collect(new BooleanMapCollector(collector), $completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
      }
      // Every mode other than 0 uses BooleanMapCollector2, with the same suspension handling.
      default: {
        Object result = this.source.collect(new BooleanMapCollector2(collector), $completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
      }
    }
  }
}
