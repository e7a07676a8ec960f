/*
 * Coroutine exception handler that logs an uncaught exception's message, or "null", under the
 * HomeActivity tag; the given key becomes its context key.
 */
package com.privivia.braintrainingapp23.activities

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LogErrorHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.d("HomeActivity", exception.message.toString())
    }
}
