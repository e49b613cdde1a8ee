package com.raltero.app.agent

/** Precondition that accepts every context. */
val noPrecondition: (AgentContext) -> Boolean = { true }
