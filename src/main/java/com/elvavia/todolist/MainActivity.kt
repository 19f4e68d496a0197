/*
 * Hosts the React Native JavaScript component "main" in an Android activity. The app theme is
 * applied before the superclass builds the activity. The delegate that creates the React view is a
 * default delegate, with Fabric on or off according to the new-architecture entry point, wrapped
 * in Expo's delegate wrapper. On Android R and earlier, a back press from the root activity sends
 * the task to the background rather than finishing it.
 */
package com.elvavia.todolist

import android.os.Build
import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import expo.modules.ReactActivityDelegateWrapper

class MainActivity : ReactActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    // Set the theme to AppTheme BEFORE onCreate.
    // Saved state is not restored; null is passed on purpose.
    setTheme(R.style.AppTheme)
    super.onCreate(null)
  }

  /**
   * Returns the name of the main component registered from JavaScript.
   */
  override fun getMainComponentName(): String = "main"

  /**
   * Returns a [DefaultReactActivityDelegate] wrapped in an Expo [ReactActivityDelegateWrapper].
   */
  override fun createReactActivityDelegate(): ReactActivityDelegate {
    // mainComponentName resolves to "main" from getMainComponentName; the anonymous subclass and
    // the true flag go straight into Expo's wrapper.
    return ReactActivityDelegateWrapper(
          this,
          true,
          object : DefaultReactActivityDelegate(
              this,
              mainComponentName,
              DefaultNewArchitectureEntryPoint.fabricEnabled
          ){})
  }

  /**
    * On Android R and below, moves the task to the background instead of finishing root activities.
    */
  override fun invokeDefaultOnBackPressed() {
      // VERSION_CODES.R is API 30, so this branch covers API 30 and below; newer versions fall
      // through to the default behavior.
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
          // With nonRoot set to false, moveTaskToBack succeeds only when this activity is the root
          // of its task; otherwise it returns false.
          if (!moveTaskToBack(false)) {
              // For non-root activities, use the default implementation to finish them.
              super.invokeDefaultOnBackPressed()
          }
          // Returning here stops the default back handling from also running after the task has
          // been moved back.
          return
      }

      super.invokeDefaultOnBackPressed()
  }
}
