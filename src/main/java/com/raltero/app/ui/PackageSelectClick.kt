/*
 * Opens baseUrl plus /h5/subscribe.html through the H5 callback with a fixed title.
 */
package com.raltero.app.ui

internal class PackageSelectClick(
    private val onNavigateToH5: (String, String) -> Unit,
    private val baseUrl: String,
) : () -> Unit {
    override fun invoke() {
        onNavigateToH5("套餐选购", baseUrl + "/h5/subscribe.html")
    }
}
