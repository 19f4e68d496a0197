/*
 * Stand-in for Expo's Module: a module that builds its definition and is handed its AppContext.
 */
package expo.modules.kotlin.modules

import expo.modules.kotlin.AppContext

abstract class Module {
  lateinit var appContext: AppContext

  abstract fun definition(): ModuleDefinitionData
}
