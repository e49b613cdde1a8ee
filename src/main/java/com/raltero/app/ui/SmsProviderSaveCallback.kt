/*
 * Declares the save callback's shape: ten Strings, then a Boolean, an Int and a final String.
 */
package com.raltero.app.ui

internal typealias SmsProviderSaveCallback = (String, String, String, String, String, String, String, String, String, String, Boolean, Int, String) -> Unit
