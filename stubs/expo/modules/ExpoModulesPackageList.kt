/*
 * Stand-in for the list of the app's Expo modules that Expo's autolinking generates.
 */
package expo.modules

import expo.modules.focuslock.FocusLockModule
import expo.modules.kotlin.modules.Module
import expo.modules.mymodule.AppGroupStorageModule

object ExpoModulesPackageList {
  fun getModulesList(): List<Class<out Module>> =
      listOf(FocusLockModule::class.java, AppGroupStorageModule::class.java)
}
