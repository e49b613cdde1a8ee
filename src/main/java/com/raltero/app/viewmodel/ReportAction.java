/*
 * Empty marker type: it declares no methods for implementers to provide.
 */
package com.raltero.app.viewmodel;

public interface ReportAction {}
