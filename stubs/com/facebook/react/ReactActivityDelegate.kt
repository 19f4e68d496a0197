/*
 * Stand-in for React Native's ReactActivityDelegate. onCreate does the host's part of the start:
 * it creates the native modules of the packages that the application's ReactNativeHost lists,
 * with a ReactApplicationContext of the application, and keeps them by name, as the JavaScript
 * side looks them up.
 */
package com.facebook.react

import android.os.Bundle
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

open class ReactActivityDelegate(val activity: ReactActivity, val mainComponentName: String?) {
  open val nativeModules: Map<String, NativeModule>
    get() = modules

  private val modules = LinkedHashMap<String, NativeModule>()

  open fun onCreate(savedInstanceState: Bundle?) {
    val application = activity.application
    val context = ReactApplicationContext(application)
    for (reactPackage in (application as ReactApplication).reactNativeHost.getPackages()) {
      reactPackage.createNativeModules(context).forEach { modules[it.getName()] = it }
    }
  }
}
