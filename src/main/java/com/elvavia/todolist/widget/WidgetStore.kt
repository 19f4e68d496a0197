/*
 * Keeps the widget payload JSON and a list of task ids with pending toggles in one private
 * SharedPreferences file. Every write uses a synchronous commit. Writes other than
 * getAndClearPendingToggles then call notifyWidgets, so both providers redraw from the stored
 * data. load combines both values into WidgetData.
 */
package com.elvavia.todolist.widget

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray
import org.json.JSONObject

/**
 * 小组件数据的原生存储。
 *
 * - Payload：App 状态 JSON，小组件据此渲染。
 * - 待处理切换：小组件点击切换的任务 id 列表。
 *
 * 两者均存入 App 内部 SharedPreferences。
 */
object WidgetStore {
  const val PREFS_NAME = "aiplan_widget"
  const val KEY_PAYLOAD = "widgetPayload"
  const val KEY_PENDING_TOGGLES = "pendingToggles"

  fun prefs(context: Context): SharedPreferences =
    context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

  // ── Payload ─────────────────────────────────────────

  fun setPayload(context: Context, json: String?): Boolean {
    if (json.isNullOrBlank()) return false
    // 解析以校验 JSON 并把规范形式存储。
    val clean =
      try {
        // Reparsing stores a normalized form; input that isn't a JSON object, such as an array,
        // throws here and nothing is written.
        JSONObject(json).toString()
      } catch (e: Exception) {
        return false
      }
    prefs(context).edit().putString(KEY_PAYLOAD, clean).commit()
    notifyWidgets(context)
    return true
  }

  fun clear(context: Context) {
    // This removes both the payload and the pending toggles, because they share this file.
    prefs(context).edit().clear().commit()
    notifyWidgets(context)
  }

  fun rawPayload(context: Context): String? = prefs(context).getString(KEY_PAYLOAD, null)

  // ── 待处理切换 ──────────────────────────

  fun pendingToggles(context: Context): List<String> {
    val raw = prefs(context).getString(KEY_PENDING_TOGGLES, null) ?: return emptyList()
    // A corrupt stored list reads as empty instead of throwing, and empty-string entries are
    // skipped.
    return try {
      val arr = JSONArray(raw)
      ArrayList<String>(arr.length()).also { out ->
        for (i in 0 until arr.length()) {
          val id = arr.optString(i, "")
          if (id.isNotEmpty()) out.add(id)
        }
      }
    } catch (e: Exception) {
      emptyList()
    }
  }

  /** 切换 `taskId` 是否挂起；返回新集合。 */
  fun toggle(context: Context, taskId: String): List<String> {
    if (taskId.isEmpty()) return pendingToggles(context)
    val current = pendingToggles(context).toMutableList()
    // The list acts as a set: tapping task "t1" twice adds it and then removes it, leaving the
    // list as it was.
    if (current.contains(taskId)) current.remove(taskId) else current.add(taskId)
    prefs(context)
      .edit()
      .putString(KEY_PENDING_TOGGLES, JSONArray(current).toString())
      .commit()
    notifyWidgets(context)
    return current
  }

  /** 读取并清空待处理切换。 */
  fun getAndClearPendingToggles(context: Context): List<String> {
    val out = pendingToggles(context)
    // Writes only when something was pending, and doesn't call notifyWidgets.
    if (out.isNotEmpty()) prefs(context).edit().putString(KEY_PENDING_TOGGLES, "[]").commit()
    return out
  }

  // ── 显示 ─────────────────────────────────────────────────────

  fun load(context: Context): WidgetData =
    WidgetData.fromPayload(rawPayload(context), pendingToggles(context).toHashSet())

  fun notifyWidgets(context: Context) {
    TodoWidgetProvider.updateAll(context)
    GoalsWidgetProvider.updateAll(context)
  }
}
