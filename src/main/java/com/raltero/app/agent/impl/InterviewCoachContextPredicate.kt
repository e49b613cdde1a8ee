/*
 * True only when the context carries a non-empty user profile.
 */
package com.raltero.app.agent.impl

import com.raltero.app.agent.AgentContext

val `InterviewCoachContextPredicate` = { ctx: AgentContext ->
                ctx.userProfile.isNotEmpty()
            }
