/*
 * Turns a map entry into key=value text, so key a with value b gives a=b.
 */
package com.raltero.app.billing

val FeatureCatalogTextEntryFormatter = { entry: Map.Entry<String, String> -> "${entry.key}=${entry.value}" }
