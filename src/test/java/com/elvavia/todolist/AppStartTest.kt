/*
 * Starts the app the way the launcher does and checks what comes up: the application and activity
 * classes, the theme, the main component and the names of the registered native and Expo modules.
 * Two tests press back. One forces SDK_INT to API 30 (R) and expects the task to move back without
 * finishing. The other runs at the host's default level and expects the activity to finish. The
 * last test places both widgets over a stored payload and clicks each linked view. It checks that
 * every started intent resolves to MainActivity and carries the expected deep-link host and query
 * parameters.
 */
package com.elvavia.todolist

import android.os.Build
import android.view.View
import com.elvavia.todolist.widget.WidgetStore
import com.facebook.react.ReactActivity
import expo.modules.ReactActivityDelegateWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
  @Test
  fun launcherStartsMainActivityWithThemeComponentAndModules() {
    val activity = launchApp().get() as ReactActivity

    assertTrue(app is MainApplication)
    assertTrue(activity is MainActivity)
    // getThemeResId is read through reflection, and the activity's theme must be AppTheme.
    assertEquals(R.style.AppTheme, ReflectionHelpers.callInstanceMethod<Int>(activity, "getThemeResId"))
    val delegate = activity.reactActivityDelegate as ReactActivityDelegateWrapper
    assertEquals("main", delegate.mainComponentName)
    // Both key sets are compared whole, so adding or renaming a module makes these checks fail.
    assertEquals(setOf("AndroidHomeWidget"), delegate.nativeModules.keys)
    assertEquals(setOf("focus-lock", "app-group-storage"), delegate.expoModules.keys)
  }

  @Test
  fun backPressOnApi30MovesTheTaskBack() {
    val sdk = Build.VERSION.SDK_INT
    // SDK_INT is a static field shared by the whole test process; the finally block puts the real
    // level back so later tests are not run at API 30.
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
    try {
      val activity = launchApp().get()
      activity.onBackPressed()
      assertTrue(shadowOf(activity).isTaskMovedToBack)
      assertFalse(activity.isFinishing)
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
    }
  }

  @Test
  fun backPressOnNewerApisTakesTheDefaultPath() {
    val activity = launchApp().get()
    activity.onBackPressed()
    assertFalse(shadowOf(activity).isTaskMovedToBack)
    // At the default level the back press falls through to Activity.onBackPressed, which finishes
    // the activity instead of moving the task back.
    assertTrue(activity.isFinishing)
  }

  @Test
  fun widgetLinksOpenMainActivity() {
    WidgetStore.setPayload(
        app,
        """{"todayTasks":[{"id":"t 1","title":"Read & write"}],"goals":[{"title":"Run"}]}"""
    )
    val todo = widgets.getViewFor(placeTodoWidget())
    val goals = widgets.getViewFor(placeGoalsWidget())
    val taps = listOf(
        todo to R.id.todo_header_title,
        todo to R.id.todo_row_0,
        todo to R.id.todo_pomo_0,
        goals to R.id.goals_header_title,
        goals to R.id.goals_row_0
    )
    // nextStartedActivity takes the oldest queued intent, so each click is paired with the intent
    // it started.
    val links = taps.map { (widget, id) ->
      widget.findViewById<View>(id)!!.performClick()
      val intent = shadowOf(app).nextStartedActivity
      assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
      intent.data!!
    }

    assertEquals(listOf("todo", "todo", "pomodoro", "goals", "goals"), links.map { it.host })
    // links[2] is the first row's pomodoro tap; the space in the id and the ampersand in the title
    // must come back decoded from the query.
    assertEquals("t 1", links[2].getQueryParameter("taskId"))
    assertEquals("Read & write", links[2].getQueryParameter("taskTitle"))
  }
}
