/*
 * Builds, once at class load, a static table mapping AgentActionType ordinals to switch case
 * numbers: REMIND 1, ANALYZE 2, RECOMMEND 3, NOTIFY 4.
 */
package com.raltero.app.agent.impl;

import com.raltero.app.agent.AgentActionType;

// Ordinal-to-case table for a switch over AgentActionType
public abstract class RemindSwitchMap {
   public static final int[] $SwitchMap$com$raltero$app$agent$AgentActionType;

   static {
      // Sized to all constants, so CREATE_TASK and any other unlisted constant keep 0, as does a
      // listed one whose lookup throws NoSuchFieldError.
      int[] actionMap = new int[AgentActionType.values().length];
      try {
         actionMap[AgentActionType.REMIND.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         actionMap[AgentActionType.ANALYZE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         actionMap[AgentActionType.RECOMMEND.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         actionMap[AgentActionType.NOTIFY.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$raltero$app$agent$AgentActionType = actionMap;
   }
}
