/*
 * Stand-in for React Native's Arguments and WritableArray: a bridge array that keeps the strings
 * pushed into it, in order.
 */
package com.facebook.react.bridge

object Arguments {
  fun createArray(): WritableArray = WritableArray()
}

class WritableArray : ArrayList<String?>() {
  fun pushString(value: String?) {
    add(value)
  }
}
