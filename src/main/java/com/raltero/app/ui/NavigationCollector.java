package com.raltero.app.ui;

import com.raltero.app.AppState;
import com.raltero.app.engine.Command;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class NavigationCollector implements FlowCollector {
  public final int mode;
  public final androidx.navigation.y_2 navController;

  public NavigationCollector(androidx.navigation.y_2 navController, int mode) {
    this.mode = mode;
    this.navController = navController;
  }

  @Override
  public Object emit(Object value, Continuation $completion) {
    Unit unit = Unit.INSTANCE;
    androidx.navigation.n_2 controller = this.navController;
    // Mode 0 expects Boolean values. Any other mode expects a Pair of Boolean and Command, and a
    // value of the wrong type throws ClassCastException.
    switch (this.mode) {
      case 0: {
        if ((Boolean) value) {
          AppState.mutableSpeakCompleted.setValue(Boolean.FALSE);
          controller.j("system-messages", NavigationKt$AppNavigation$10$1$1.INSTANCE);
        }
        return unit;
      }
      default: {
        Pair pair = (Pair) value;
        boolean speakCompleted = (Boolean) pair.component1();
        Command command = (Command) pair.component2();
        // Navigates to learning only when speaking has completed and a command is present. A false
        // flag or a null command does nothing.
        if (speakCompleted && command != null) {
          androidx.navigation.n_2.k(controller, "learning", null, 6);
        }
        return unit;
      }
    }
  }
}
