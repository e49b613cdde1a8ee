package com.raltero.app.engine.innovation;

import java.util.List;

/**
 * The customer a visit is prepared for, as VisitPrepService reads it: the company (may be null)
 * and the needs to search related experience by.
 */
public abstract class InnovationContract {
    public abstract String getCompany();

    public abstract List<String> getKeyNeeds();
}
