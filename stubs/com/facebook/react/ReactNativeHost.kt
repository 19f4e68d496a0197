/*
 * Stand-in for React Native's ReactNativeHost: it names the packages whose modules the app
 * registers.
 */
package com.facebook.react

import android.app.Application

abstract class ReactNativeHost(application: Application) {
  abstract fun getPackages(): List<ReactPackage>
}
