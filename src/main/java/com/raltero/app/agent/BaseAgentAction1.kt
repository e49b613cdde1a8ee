package com.raltero.app.agent

/** Default check for an action: every context qualifies. */
val shouldAct: (AgentContext) -> Boolean = { true }
