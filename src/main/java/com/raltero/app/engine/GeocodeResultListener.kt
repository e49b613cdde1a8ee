/*
 * Passes an asynchronous Geocoder callback's result to a thread blocked on the latch, through the
 * shared reference.
 */
package com.raltero.app.engine

import android.location.Address
import android.location.Geocoder
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class GeocodeResultListener(
    private val result: Ref.ObjectRef<String>,
    private val latch: CountDownLatch
) : Geocoder.GeocodeListener {
    override fun onGeocode(addressList: MutableList<Address>) {
        // An empty list leaves result untouched, but the latch is still released.
        if (addressList.isNotEmpty()) {
            result.element = addressList[0].getAddressLine(0) ?: ""
        }
        latch.countDown()
    }
}
