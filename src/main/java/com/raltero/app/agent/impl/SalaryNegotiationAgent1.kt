/*
 * A predicate that is true when the context's userProfile is non-empty.
 */
package com.raltero.app.agent.impl

import com.raltero.app.agent.AgentContext

private object HasUserProfileSalary : (AgentContext) -> Boolean {
    override fun invoke(ctx: AgentContext) = ctx.userProfile.isNotEmpty()
}
