/*
 * Builds, once at class load, a static table mapping each AgentActionType ordinal to a switch case
 * number: CREATE_TASK 1, REMIND 2, ANALYZE 3, RECOMMEND 4.
 */
package com.raltero.app.agent.impl;

import com.raltero.app.agent.AgentActionType;

// Ordinal-to-case table for a switch over AgentActionType
public abstract class CreateTaskSwitchMap {
   public static final int[] $SwitchMap$com$raltero$app$agent$AgentActionType;

   static {
      // The array is sized to all constants, so unlisted ones such as NOTIFY, or a listed one
      // whose lookup throws NoSuchFieldError, keep 0 and fall to the default case.
      int[] actionMap = new int[AgentActionType.values().length];
      try {
         actionMap[AgentActionType.CREATE_TASK.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         actionMap[AgentActionType.REMIND.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         actionMap[AgentActionType.ANALYZE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         actionMap[AgentActionType.RECOMMEND.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$raltero$app$agent$AgentActionType = actionMap;
   }
}
