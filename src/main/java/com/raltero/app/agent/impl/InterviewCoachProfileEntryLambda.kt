/*
 * Turns a profile map entry into a "key=value" string fragment.
 */
package com.raltero.app.agent.impl

val `InterviewCoachProfileEntryLambda` = { entry: Map.Entry<String, Any> ->
                "${entry.key}=${entry.value}"
            }
