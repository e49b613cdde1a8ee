/*
 * Renders one customer as a bullet line with company, value, heat and status.
 */
package com.raltero.app.agent.impl

val `CustomerRelationFollowUpPromptLambda` = { customer: CustomerProfile -> "- ${customer.name}(${customer.company}): 价值=${customer.value}, 热度=${customer.heat}, 状态=${customer.status}" }
