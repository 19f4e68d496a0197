/*
 * Stand-in for Expo's ReactActivityDelegateWrapper. It forwards the start to the delegate it
 * wraps, then creates the app's Expo modules (ExpoModulesPackageList) and hands each an
 * AppContext whose activity provider answers the running activity until it is destroyed. The
 * modules' definitions are kept by name, as the JavaScript side calls them.
 */
package expo.modules

import android.app.Activity
import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.bridge.NativeModule
import expo.modules.kotlin.ActivityProvider
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.modules.ModuleDefinitionData

class ReactActivityDelegateWrapper(
    activity: ReactActivity,
    isNewArchitectureEnabled: Boolean,
    private val delegate: ReactActivityDelegate
) : ReactActivityDelegate(activity, delegate.mainComponentName) {
  val expoModules = LinkedHashMap<String, ModuleDefinitionData>()

  override val nativeModules: Map<String, NativeModule>
    get() = delegate.nativeModules

  override fun onCreate(savedInstanceState: Bundle?) {
    delegate.onCreate(savedInstanceState)
    val appContext = AppContext(object : ActivityProvider {
      override val currentActivity: Activity?
        get() = activity.takeUnless { it.isDestroyed }
    })
    for (moduleClass in ExpoModulesPackageList.getModulesList()) {
      val module = moduleClass.getDeclaredConstructor().newInstance()
      module.appContext = appContext
      val definition = module.definition()
      expoModules[definition.name] = definition
    }
  }
}
