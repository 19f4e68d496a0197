/*
 * Exposes Android lock task mode (screen pinning) to the JavaScript side through an Expo module,
 * with each function working on the current activity. Start and stop calls are posted to that
 * activity's UI thread, while the status check asks ActivityManager directly. iOS Guided Access
 * has no Android counterpart, so its query is answered with a fixed false.
 */
package expo.modules.focuslock

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class FocusLockModule : Module() {
  override fun definition() = ModuleDefinition {
    Name("focus-lock")

    // Start screen pinning (lock task mode)
    AsyncFunction("startScreenPinning") {
      val activity = appContext.activityProvider?.currentActivity ?: return@AsyncFunction false
      activity.runOnUiThread {
        try {
          activity.startLockTask()
        } catch (_: Exception) {}
      }
      // True only means the request was posted to the UI thread; whether startLockTask succeeded
      // is not reported back.
      true
    }

    // Stop screen pinning (lock task mode)
    AsyncFunction("stopScreenPinning") {
      val activity = appContext.activityProvider?.currentActivity ?: return@AsyncFunction null
      activity.runOnUiThread {
        try {
          // The state is checked first, so stopLockTask is called only while some lock task mode
          // is active.
          if (isPinned(activity)) {
            activity.stopLockTask()
          }
        } catch (_: Exception) {}
      }
    }

    // Check if screen is currently pinned
    AsyncFunction("isScreenPinned") {
      val activity = appContext.activityProvider?.currentActivity ?: return@AsyncFunction false
      isPinned(activity)
    }

    // Android doesn't have Guided Access; always return false
    AsyncFunction("isGuidedAccessEnabled") {
      false
    }
  }

  private fun isPinned(activity: Activity): Boolean {
    val am = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Any state other than NONE counts as pinned, so both the pinned and full lock task modes
    // yield true.
    return am.lockTaskModeState != ActivityManager.LOCK_TASK_MODE_NONE
  }
}
