/*
 * Copies ApiEndpoints.baseUrl into a constant when this class is first initialized.
 */
package com.raltero.app.engine.backend;

import com.raltero.app.ApiEndpoints;

public abstract class EngineConstants {
    public static final String BASE_TAG = ApiEndpoints.baseUrl;
}
