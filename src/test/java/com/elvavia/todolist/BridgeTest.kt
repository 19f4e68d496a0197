/*
 * Starts the app, takes the AndroidHomeWidget module and the Expo modules from the activity's
 * delegate, and calls them as JavaScript would. Each result is read from the Promise the call
 * resolved. The widget tests check three things: setWidgetPayload stores only JSON objects and
 * redraws, pending toggles are handed back once, and refreshWidget redraws from the stored
 * payload. The Expo tests check that focus-lock pins only while the activity lives and that
 * app-group-storage reports no toggles.
 */
package com.elvavia.todolist

import com.elvavia.todolist.widget.AndroidHomeWidgetModule
import com.elvavia.todolist.widget.WidgetIntents
import com.elvavia.todolist.widget.WidgetStore
import com.facebook.react.ReactActivity
import com.facebook.react.bridge.Promise
import expo.modules.ReactActivityDelegateWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Calls the native and Expo modules that the started app registered, as the JavaScript side does. */
@RunWith(RobolectricTestRunner::class)
class BridgeTest {
  /**
   * JUnit makes a new instance per test method, so each test gets its own started activity; the
   * fields initialise in order, so the delegate exists before the module lookup.
   */
  private val started = launchApp()
  private val delegate =
      (started.get() as ReactActivity).reactActivityDelegate as ReactActivityDelegateWrapper
  private val widgetModule = delegate.nativeModules.getValue("AndroidHomeWidget") as AndroidHomeWidgetModule

  /**
   * Returns what the method resolved the promise with; a rejected or never-settled promise yields
   * null, since value stays unset.
   */
  private fun call(method: (Promise) -> Unit): Any? = Promise().also(method).value

  @Test
  fun setWidgetPayloadStoresValidObjectsAndRefusesTheRest() {
    val todo = placeTodoWidget()
    val payload = """{"todayTasks":[{"id":"t1","title":"Read"}]}"""
    assertEquals(true, call { widgetModule.setWidgetPayload(payload, it) })
    assertEquals(listOf("Today", "1 due", "Read"), shownTexts(todo))

    // Blank text, a JSON array and broken JSON must each resolve false and leave the earlier
    // payload stored unchanged.
    for (refused in listOf("  ", "[1]", "{broken")) {
      assertEquals(false, call { widgetModule.setWidgetPayload(refused, it) })
    }
    assertEquals(payload, WidgetStore.rawPayload(app))
  }

  @Test
  fun getAndClearPendingTogglesHandsBackTheToggledIdsOnce() {
    for (taskId in listOf("t1", "t2")) WidgetIntents.toggleTask(app, taskId).send()
    // send only queues the broadcasts; idling the main looper lets the receiver record both ids
    // before they are read.
    ShadowLooper.idleMainLooper()
    assertEquals(listOf("t1", "t2"), call { widgetModule.getAndClearPendingToggles(it) })
    assertEquals(emptyList<String>(), call { widgetModule.getAndClearPendingToggles(it) })
  }

  @Test
  fun refreshWidgetRedrawsFromTheStore() {
    val goals = placeGoalsWidget()
    // The payload is written straight into preferences without setPayload, so only refreshWidget
    // can bring it onto the widget.
    WidgetStore.prefs(app).edit()
        .putString(WidgetStore.KEY_PAYLOAD, """{"goals":[{"title":"Run","progress":30}]}""").commit()
    assertEquals(true, call { widgetModule.refreshWidget(it) })
    assertEquals(listOf("Goals", "Run", "30%"), shownTexts(goals))
  }

  @Test
  fun focusLockPinsTheRunningActivityOnly() {
    val focusLock = delegate.expoModules.getValue("focus-lock")
    assertEquals(true, focusLock.call("startScreenPinning"))
    assertEquals(true, focusLock.call("isScreenPinned"))
    focusLock.call("stopScreenPinning")
    assertEquals(false, focusLock.call("isScreenPinned"))
    assertEquals(false, focusLock.call("isGuidedAccessEnabled"))

    // Once the activity is destroyed, the activity provider answers null, so pinning is expected
    // to fail.
    started.pause().stop().destroy()
    assertEquals(false, focusLock.call("startScreenPinning"))
  }

  @Test
  fun appGroupStorageHasNoPendingTogglesOnAndroid() {
    assertEquals(emptyList<String>(), delegate.expoModules.getValue("app-group-storage").call("getAndClearPendingToggles"))
  }
}
