/*
 * A function value that accepts a String, discards it and does nothing.
 */
package com.raltero.app.ui

val practiceReviewIgnoreString: (String) -> Unit = {  }
