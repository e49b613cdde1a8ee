/*
 * Formats an important date as a "customer name: type" label string.
 */
package com.raltero.app.agent.impl

val `CustomerRelationAnalyzeLambda` = { date: ImportantDate -> "${date.customerName}: ${date.type}" }
