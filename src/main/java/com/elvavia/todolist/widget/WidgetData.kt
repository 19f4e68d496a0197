/*
 * Turns the app's JSON payload into an immutable snapshot for the widgets. fromPayload falls back
 * to empty() when the input is blank or fails to parse. It drops tasks that have no id and goals
 * that have no title. It overlays pending toggles on task completion and clamps goal progress.
 * Every theme color goes through parseColorOr, so a bad color string falls back to a default
 * instead of throwing.
 */
package com.elvavia.todolist.widget

import android.graphics.Color
import org.json.JSONArray
import org.json.JSONObject

data class WidgetData(
    val todayDueCount: Int,
    val overdueCount: Int,
    val tasks: List<WidgetTask>,
    val goals: List<WidgetGoal>,
    val theme: WidgetTheme
) {
  companion object {
    private const val TAG = "WidgetData"

    const val DEFAULT_BACKGROUND = "#F5F5F7"
    const val DARK_BACKGROUND = "#000000"
    const val DEFAULT_CARD_BACKGROUND = "#FFFFFF"
    const val DARK_CARD_BACKGROUND = "#1C1C1E"
    const val DEFAULT_ACCENT = "#007AFF"

    /**
     * Gives a light scheme with the default colors, zero counts and no items; used whenever the
     * payload can't be read.
     */
    fun empty(): WidgetData = WidgetData(
        todayDueCount = 0,
        overdueCount = 0,
        tasks = emptyList(),
        goals = emptyList(),
        theme = WidgetTheme(
            scheme = "light",
            backgroundColor = parseColorOr(DEFAULT_BACKGROUND, DEFAULT_BACKGROUND),
            cardBackgroundColor = parseColorOr(DEFAULT_CARD_BACKGROUND, DEFAULT_CARD_BACKGROUND),
            accentColor = parseColorOr(DEFAULT_ACCENT, DEFAULT_ACCENT)
        )
    )

    fun fromPayload(payloadJson: String?, pendingToggles: Set<String>): WidgetData {
      // Null, empty or whitespace-only input yields empty() before any parsing.
      if (payloadJson.isNullOrBlank()) return empty()

      val root = try {
        JSONObject(payloadJson)
      } catch (e: Exception) {
        // Malformed JSON also yields empty() rather than an exception.
        return empty()
      }

      val themeJson = root.optJSONObject("theme")
      val scheme = themeJson?.optString("scheme", "light") ?: "light"
      // A key missing from theme makes optString return an empty string, and a missing theme
      // object gives null; parseColorOr turns both into the default color.
      val theme = WidgetTheme(
          scheme = scheme,
          backgroundColor = parseColorOr(themeJson?.optString("backgroundColor"), DEFAULT_BACKGROUND),
          cardBackgroundColor = parseColorOr(
              themeJson?.optString("cardBackgroundColor"),
              DEFAULT_CARD_BACKGROUND
          ),
          accentColor = parseColorOr(themeJson?.optString("accentColor"), DEFAULT_ACCENT)
      )

      val todayTasksJson = root.optJSONArray("todayTasks") ?: JSONArray()
      val tasks = ArrayList<WidgetTask>(todayTasksJson.length())
      for (i in 0 until todayTasksJson.length()) {
        // Entries that are not objects are skipped, as are entries without an id, because pending
        // toggles are matched by id.
        val item = todayTasksJson.optJSONObject(i) ?: continue
        val id = item.optString("id", "")
        if (id.isEmpty()) continue
        val baseCompleted = item.optBoolean("completed", false)
        val isPending = pendingToggles.contains(id)
        tasks.add(
            WidgetTask(
                id = id,
                title = item.optString("title", ""),
                dueTime = item.optString("dueTime", ""),
                completed = baseCompleted xor isPending
            )
        )
      }

      val goalsJson = root.optJSONArray("goals") ?: JSONArray()
      val goals = ArrayList<WidgetGoal>(goalsJson.length())
      for (i in 0 until goalsJson.length()) {
        val item = goalsJson.optJSONObject(i) ?: continue
        val title = item.optString("title", "")
        if (title.isEmpty()) continue
        // Progress is truncated toward zero and then clamped: 42.9 becomes 42, 150 becomes 100,
        // and -5 becomes 0.
        val progress = item.optDouble("progress", 0.0).toInt().coerceIn(0, 100)
        goals.add(
            WidgetGoal(
                id = item.optString("id", ""),
                title = title,
                progress = progress,
                endDate = item.optString("endDateISO", "")
            )
        )
      }

      return WidgetData(
          todayDueCount = root.optInt("todayDueCount", tasks.size),
          overdueCount = root.optInt("overdueCount", 0),
          tasks = tasks,
          goals = goals,
          theme = theme
      )
    }

    /**
     * Trims the input first, so " #FF0000 " parses. Null, blank or rejected input uses the
     * fallback, which is parsed with no guard and so must itself be a valid color.
     */
    fun parseColorOr(raw: String?, fallback: String): Int {
      val value = raw?.trim()
      if (value.isNullOrBlank()) return Color.parseColor(fallback)
      return try {
        Color.parseColor(value)
      } catch (e: IllegalArgumentException) {
        Color.parseColor(fallback)
      }
    }
  }
}
