/*
 * Checks the WidgetData and WidgetStore rules that need no placed widget. It covers how pending
 * toggles and the due count are derived, how bad theme colours and unparsable payloads fall back
 * to defaults, and how a corrupt stored toggle list is read.
 */
package com.elvavia.todolist.widget

import android.graphics.Color
import com.elvavia.todolist.app
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WidgetRulesTest {
  @Test
  fun pendingTogglesFlipCompletedAndDueCountDefaultsToTheTasks() {
    val data = WidgetData.fromPayload(
        """{"todayTasks":[{"id":"a","completed":true},{"id":"b"},{"id":"c"},{"title":"no id"},5]}""",
        setOf("a", "b")
    )
    // A pending id flips the stored flag: a goes from true to false and b from false to true. The
    // entry without an id and the bare 5 are dropped, leaving three tasks.
    assertEquals(listOf("a" to false, "b" to true, "c" to false), data.tasks.map { it.id to it.completed })
    // With no todayDueCount in the payload, the count falls back to the three kept tasks.
    assertEquals(3, data.todayDueCount)
    assertEquals(7, WidgetData.fromPayload("""{"todayDueCount":7}""", emptySet()).todayDueCount)
  }

  @Test
  fun badThemeColoursAndPayloadsFallBackToDefaults() {
    val theme = WidgetData.fromPayload(
        """{"theme":{"scheme":"DARK","backgroundColor":" #FF0000 ","accentColor":"nope"}}""",
        emptySet()
    ).theme
    assertTrue(theme.isDarkPayload)
    // The scheme matches despite its case, and the colour is trimmed before parsing.
    assertEquals(Color.RED, theme.backgroundColor)
    assertEquals(Color.parseColor(WidgetData.DEFAULT_CARD_BACKGROUND), theme.cardBackgroundColor)
    assertEquals(Color.parseColor(WidgetData.DEFAULT_ACCENT), theme.accentColor)
    assertEquals(WidgetData.empty(), WidgetData.fromPayload("{not json", emptySet()))
  }

  @Test
  fun corruptStoredTogglesReadAsEmpty() {
    WidgetStore.prefs(app).edit().putString(WidgetStore.KEY_PENDING_TOGGLES, "not json").commit()
    assertEquals(emptyList<String>(), WidgetStore.pendingToggles(app))
    // Toggling after the corrupt value starts a fresh list holding only the new id.
    assertEquals(listOf("a"), WidgetStore.toggle(app, "a"))
  }
}
