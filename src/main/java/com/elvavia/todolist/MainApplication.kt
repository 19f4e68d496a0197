/*
 * The application: its React Native host lists the app's own package of native modules.
 */
package com.elvavia.todolist

import android.app.Application
import com.elvavia.todolist.widget.AndroidHomeWidgetPackage
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultReactNativeHost

class MainApplication : Application(), ReactApplication {
  override val reactNativeHost: ReactNativeHost =
      object : DefaultReactNativeHost(this) {
        override fun getPackages(): List<ReactPackage> = listOf(AndroidHomeWidgetPackage())
      }
}
