/*
 * Data-free ReportAction case reused via INSTANCE; compared by identity.
 */
package com.raltero.app.viewmodel;

public final class IdleState2 implements ReportAction {
    public static final IdleState2 INSTANCE = new IdleState2();

}
