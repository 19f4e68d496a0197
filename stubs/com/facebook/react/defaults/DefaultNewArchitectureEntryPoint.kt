/*
 * Stand-in for React Native's DefaultNewArchitectureEntryPoint. The new architecture is never
 * loaded on this host, so Fabric is off.
 */
package com.facebook.react.defaults

object DefaultNewArchitectureEntryPoint {
  val fabricEnabled: Boolean = false
}
