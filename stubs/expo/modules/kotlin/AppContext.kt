/*
 * Stand-in for Expo's AppContext and ActivityProvider: what an Expo module is handed to reach the
 * current activity.
 */
package expo.modules.kotlin

import android.app.Activity

class AppContext(val activityProvider: ActivityProvider?)

interface ActivityProvider {
  val currentActivity: Activity?
}
