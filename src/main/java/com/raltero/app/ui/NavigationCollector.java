/*
 * Collects flow values and turns them into navigation on the given NavController, with mode
 * choosing how a value is read. Mode 0 expects a Boolean and opens the system messages route; any
 * other mode expects a Pair of a Boolean and a Command and opens the learning route. emit never
 * suspends and always returns Unit.
 */
package com.raltero.app.ui;

import androidx.navigation.NavController;
import androidx.navigation.NavOptionsBuilder;
import com.raltero.app.SharedUiState;
import com.raltero.app.engine.Command;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class NavigationCollector implements FlowCollector {
  public final int mode;
  public final NavController navController;

  public NavigationCollector(NavController navController, int mode) {
    this.mode = mode;
    this.navController = navController;
  }

  @Override
  public Object emit(Object value, Continuation continuation) {
    Unit unit = Unit.INSTANCE;
    NavController controller = this.navController;
    switch (this.mode) {
      case 0: {
        // A null value fails on unboxing; false does nothing.
        if ((Boolean) value) {
          // Clears the shared flag before navigating, so the same request is not acted on twice.
          SharedUiState.showSystemMessagesDialog.setValue(Boolean.FALSE);
          // launchSingleTop keeps repeated true values from stacking several copies of the route.
          controller.navigate("system-messages", (NavOptionsBuilder builder) -> { builder.setLaunchSingleTop(true); return unit; });
        }
        return unit;
      }
      default: {
        Pair pair = (Pair) value;
        boolean speakCompleted = (Boolean) pair.component1();
        Command command = (Command) pair.component2();
        // Both conditions are needed: a completed flag with a null command, or a command without
        // the flag, leaves the screen unchanged.
        if (speakCompleted && command != null) {
          controller.navigate("learning");
        }
        return unit;
      }
    }
  }
}
