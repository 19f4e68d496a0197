/*
 * Registers AndroidHomeWidgetModule with React Native; the package has no view managers.
 */
package com.elvavia.todolist.widget

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class AndroidHomeWidgetPackage : ReactPackage {
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
      listOf(AndroidHomeWidgetModule(reactContext))
}
