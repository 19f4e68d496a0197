/*
 * Places widgets under Robolectric and drives them through the store, option changes and
 * broadcasts, then reads back the texts they show. It covers the today widget's counts, rows, done
 * marks, pomodoro buttons and row caps, and the goals widget's clamped percentages and rings. It
 * also covers how the visible row count follows the widget's size, toggling a task from the
 * widget, and the refresh, seed and clear broadcasts. Texts are read right after each setPayload
 * or resize, so each of these is expected to redraw the placed widgets at once.
 */
package com.elvavia.todolist.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.elvavia.todolist.R
import com.elvavia.todolist.app
import com.elvavia.todolist.broadcast
import com.elvavia.todolist.placeGoalsWidget
import com.elvavia.todolist.placeTodoWidget
import com.elvavia.todolist.shownTexts
import com.elvavia.todolist.widgets
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
  /**
   * Builds a JSON array of count tasks with ids t1 to tN and titles Task 1 to Task N; tasks(2)
   * gives two such objects.
   */
  private fun tasks(count: Int) =
      (1..count).joinToString(",", "[", "]") { """{"id":"t$it","title":"Task $it"}""" }

  /**
   * Sets only the minimum width and height options, in dp; the provider is expected to lay the
   * widget out again on this options change.
   */
  private fun resize(widgetId: Int, widthDp: Int, heightDp: Int) =
      AppWidgetManager.getInstance(app).updateAppWidgetOptions(widgetId, Bundle().apply {
        putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, widthDp)
        putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, heightDp)
      })

  @Test
  fun todayWidgetShowsCountsRowsAndCaps() {
    val id = placeTodoWidget()
    WidgetStore.setPayload(app, """{"todayDueCount":2,"overdueCount":1,"todayTasks":[
        {"id":"a","title":"Done one","completed":true},{"id":"b","title":"Open one"}]}""")
    // The overdue line shows only when overdueCount is positive, and the completed task is struck
    // through.
    assertEquals(listOf("Today", "1 overdue", "2 due", "Done one (done)", "Open one"), shownTexts(id))
    val view = widgets.getViewFor(id)
    // The second row holds the open task, and its pomodoro button is visible at the default size.
    assertEquals(ImageView.VISIBLE, view.findViewById<ImageView>(R.id.todo_pomo_1)!!.visibility)

    WidgetStore.setPayload(app, """{"overdueCount":1,"todayTasks":${tasks(8)}}""")
    resize(id, 180, 400)
    assertEquals(listOf("Today", "8 due") + (1..4).map { "Task $it" }, shownTexts(id))
    // At 180 dp wide the pomodoro button is hidden even for an open task, and the list stops at
    // four rows.
    assertEquals(ImageView.GONE, widgets.getViewFor(id).findViewById<ImageView>(R.id.todo_pomo_0)!!.visibility)
    resize(id, 300, 100)
    // At 300x100 the overdue line comes back but only two rows fit.
    assertEquals(listOf("Today", "1 overdue", "8 due", "Task 1", "Task 2"), shownTexts(id))

    WidgetStore.setPayload(app, """{"theme":{"scheme":"dark"}}""")
    assertEquals(listOf("Today", "0 due", "Nothing due today"), shownTexts(id))
    // With the dark scheme, the header title is drawn in opaque white.
    assertEquals(0xFFFFFFFF.toInt(), widgets.getViewFor(id).findViewById<TextView>(R.id.todo_header_title)!!.currentTextColor)
  }

  @Test
  fun goalsWidgetShowsRingsPercentagesAndCaps() {
    val id = placeGoalsWidget()
    assertEquals(listOf("Goals", "No goals yet"), shownTexts(id))

    WidgetStore.setPayload(app, """{"goals":[{"title":"Read","progress":42.9},{"title":"Run","progress":150},
        {"title":""},{"title":"Swim","progress":-5}]}""")
    // 42.9 is truncated to 42%, 150 is clamped to 100% and -5 to 0%; the goal with an empty title
    // is not listed.
    assertEquals(listOf("Goals", "Read", "42%", "Run", "100%", "Swim", "0%"), shownTexts(id))
    val ring = widgets.getViewFor(id).findViewById<ImageView>(R.id.goals_ring_0)!!
    assertTrue((ring.drawable as BitmapDrawable).bitmap.width > 0)

    resize(id, 150, 400)
    // At 150 dp wide only two goals are listed, without their percentages.
    assertEquals(listOf("Goals", "Read", "Run"), shownTexts(id))
  }

  @Test
  fun resizeRelaysOutForTheNewSize() {
    val id = placeTodoWidget()
    WidgetStore.setPayload(app, """{"todayTasks":${tasks(14)}}""")
    // Subtracting the title and count lines leaves the row count: 6 at the default size, 12 at
    // 300x400, 1 at 300x80 and 4 at 300x130.
    assertEquals(6, shownTexts(id).size - 2)
    resize(id, 300, 400)
    assertEquals(12, shownTexts(id).size - 2)
    resize(id, 300, 80)
    assertEquals(1, shownTexts(id).size - 2)
    resize(id, 300, 130)
    assertEquals(4, shownTexts(id).size - 2)
  }

  @Test
  fun toggleBroadcastFlipsTheTaskAndQueuesItsId() {
    val id = placeTodoWidget()
    WidgetStore.setPayload(app, """{"todayTasks":${tasks(2)}}""")
    val toggle = WidgetIntents.toggleTask(app, "t2")

    toggle.send()
    ShadowLooper.idleMainLooper()
    assertEquals(listOf("Today", "2 due", "Task 1", "Task 2 (done)"), shownTexts(id))
    assertEquals(listOf("t2"), WidgetStore.pendingToggles(app))

    // The second toggle undoes the first, so the queue is emptied rather than holding t2 twice.
    toggle.send()
    ShadowLooper.idleMainLooper()
    assertEquals(listOf("Today", "2 due", "Task 1", "Task 2"), shownTexts(id))
    assertEquals(emptyList<String>(), WidgetStore.pendingToggles(app))

    // "Aa" and "BB" share a hash code: each check box must still toggle its own task.
    WidgetStore.setPayload(app, """{"todayTasks":[{"id":"Aa","title":"A"},{"id":"BB","title":"B"}]}""")
    widgets.getViewFor(id).findViewById<ImageView>(R.id.todo_check_0)!!.performClick()
    ShadowLooper.idleMainLooper()
    assertEquals(listOf("Aa"), WidgetStore.pendingToggles(app))
  }

  @Test
  fun refreshBroadcastRedrawsBothWidgetsFromTheStore() {
    val todo = placeTodoWidget()
    val goals = placeGoalsWidget()
    // The payload goes straight into preferences, bypassing setPayload, so the widgets change only
    // when the refresh broadcast redraws them.
    WidgetStore.prefs(app).edit().putString(WidgetStore.KEY_PAYLOAD,
        """{"todayTasks":${tasks(1)},"goals":[{"title":"Run","progress":5}]}""").commit()

    // setPackage limits the refresh intent to the app's own package.
    broadcast(Intent(WidgetActionReceiver.ACTION_REFRESH).setPackage(app.packageName))
    assertEquals(listOf("Today", "1 due", "Task 1"), shownTexts(todo))
    assertEquals(listOf("Goals", "Run", "5%"), shownTexts(goals))
  }

  @Test
  fun seedBroadcastStoresAndShowsAndClearEmptiesTheStore() {
    val id = placeTodoWidget()
    val seed = Intent(WidgetSeedReceiver.ACTION_SEED_PAYLOAD)
    broadcast(Intent(seed).putExtra(WidgetSeedReceiver.EXTRA_PAYLOAD, """{"todayTasks":${tasks(1)}}"""))
    assertEquals(listOf("Today", "1 due", "Task 1"), shownTexts(id))

    // A JSON array is refused, so the earlier payload stays stored exactly as sent.
    broadcast(Intent(seed).putExtra(WidgetSeedReceiver.EXTRA_PAYLOAD, "[1,2]"))
    assertEquals("""{"todayTasks":[{"id":"t1","title":"Task 1"}]}""", WidgetStore.rawPayload(app))

    WidgetStore.toggle(app, "t1")
    // Clear removes both the payload and the queued toggle, and the widget falls back to its empty
    // state.
    broadcast(Intent(WidgetSeedReceiver.ACTION_CLEAR))
    assertNull(WidgetStore.rawPayload(app))
    assertEquals(emptyList<String>(), WidgetStore.pendingToggles(app))
    assertEquals(listOf("Today", "0 due", "Nothing due today"), shownTexts(id))
  }
}
