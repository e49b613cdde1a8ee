/*
 * Builds two static tables at class load, each mapping an enum ordinal to a switch case number. A
 * constant without an entry, or one whose lookup throws NoSuchFieldError, keeps 0 and falls to the
 * default case.
 */
package com.raltero.app.agent.impl;

import com.raltero.app.agent.AgentActionType;

// Ordinal-to-case tables for switches over CustomerHeat and AgentActionType
public abstract class CustomerSwitchMaps {
   public static final int[] $SwitchMap$com$raltero$app$agent$impl$CustomerHeat;
   public static final int[] $SwitchMap$com$raltero$app$agent$AgentActionType;

   static {
      // Heat cases run opposite to ordinal order: HOT 1, WARM 2, COLD 3, so HOT at ordinal 2 reads
      // case 1.
      int[] heatMap = new int[CustomerHeat.values().length];
      try {
         heatMap[CustomerHeat.HOT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         heatMap[CustomerHeat.WARM.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         heatMap[CustomerHeat.COLD.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$raltero$app$agent$impl$CustomerHeat = heatMap;
      // Action cases are REMIND 1, NOTIFY 2, RECOMMEND 3, CREATE_TASK 4; ANALYZE is not listed and
      // stays 0.
      int[] actionMap = new int[AgentActionType.values().length];
      try {
         actionMap[AgentActionType.REMIND.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         actionMap[AgentActionType.NOTIFY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         actionMap[AgentActionType.RECOMMEND.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         actionMap[AgentActionType.CREATE_TASK.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$raltero$app$agent$AgentActionType = actionMap;
   }
}
