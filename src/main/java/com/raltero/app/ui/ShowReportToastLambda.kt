/*
 * Shows a fixed, short toast message and does no other work.
 */
package com.raltero.app.ui

import android.content.Context

private fun ShowReportToastLambda(context: Context) {
                    // Toast needs a thread with a Looper, so call this from the main thread.
                    android.widget.Toast.makeText(
                        context,
                        "\u6b63\u5728\u751f\u6210\u8be6\u7ec6\u80fd\u529b\u5206\u6790\u62a5\u544a...",
                        android.widget.Toast.LENGTH_SHORT
                    ).show()
}
