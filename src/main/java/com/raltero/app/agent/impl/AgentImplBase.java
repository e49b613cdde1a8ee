/*
 * Empty abstract base type with no members, state or behaviour.
 */
package com.raltero.app.agent.impl;

public abstract class AgentImplBase {
}
