/*
 * Stand-in for React Native's Promise, as JavaScript's side of a call hands it in: it keeps what
 * it was resolved with, or the code and error it was rejected with.
 */
package com.facebook.react.bridge

class Promise {
  var value: Any? = null
    private set
  var code: String? = null
    private set
  var error: Throwable? = null
    private set

  fun resolve(value: Any?) {
    this.value = value
  }

  fun reject(code: String, throwable: Throwable?) {
    this.code = code
    error = throwable
  }
}
