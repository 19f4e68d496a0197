/*
 * The app's start on its host, Robolectric: it does the launcher's part and no more. It starts
 * MainActivity from the manifest's launcher intent, places one today and one goals widget, sends
 * the payload file given as -Dpayload=FILE through the seed broadcast, as adb would, and prints
 * what came up. Run it with: mvn -q test -Dtest=StartApp [-Dpayload=FILE]
 */
package com.elvavia.todolist

import android.content.Intent
import com.elvavia.todolist.widget.WidgetSeedReceiver
import com.facebook.react.ReactActivity
import expo.modules.ReactActivityDelegateWrapper
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class StartApp {
  @Test
  fun start() {
    val activity = launchApp().get() as ReactActivity
    val delegate = activity.reactActivityDelegate as ReactActivityDelegateWrapper
    val theme: Int = ReflectionHelpers.callInstanceMethod(activity, "getThemeResId")
    println("application: ${app.javaClass.name}")
    val resumed: Boolean = ReflectionHelpers.getField(activity, "mResumed")
    println("activity: ${activity.javaClass.name}, resumed=$resumed, theme ${app.resources.getResourceEntryName(theme)}")
    println("component: ${delegate.mainComponentName}")
    println("native modules: ${delegate.nativeModules.keys}")
    println("expo modules: ${delegate.expoModules.keys}")

    val todo = placeTodoWidget()
    val goals = placeGoalsWidget()
    System.getProperty("payload")?.let { path ->
      broadcast(
          Intent(WidgetSeedReceiver.ACTION_SEED_PAYLOAD)
              .putExtra(WidgetSeedReceiver.EXTRA_PAYLOAD, File(path).readText())
      )
    }
    println("today widget: ${shownTexts(todo)}")
    println("goals widget: ${shownTexts(goals)}")
  }
}
