/*
 * A shared callback that does nothing, for any required () -> Unit.
 */
package com.raltero.app.ui

val ReportActionsEnhancedNoOp3: () -> Unit = {}
