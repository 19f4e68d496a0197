/*
 * Renders the to-do home-screen widget in the same way as the goals provider. The update callback,
 * the resize callback and updateAll all go through updateWidget. updateWidget reads the options,
 * loads data from WidgetStore, builds views with WidgetUi.buildTodo and pushes them to the
 * manager. When options are available, it also logs the size range the launcher reports for the
 * instance.
 */
package com.elvavia.todolist.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.util.Log

class TodoWidgetProvider : AppWidgetProvider() {
  override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
    appWidgetIds.forEach { id -> updateWidget(context, appWidgetManager, id) }
  }

  override fun onAppWidgetOptionsChanged(
      context: Context,
      appWidgetManager: AppWidgetManager,
      appWidgetId: Int,
      newOptions: Bundle
  ) {
    // A resize changes the options bundle, so the widget is rebuilt for its new size.
    updateWidget(context, appWidgetManager, appWidgetId)
  }

  companion object {
    fun updateAll(context: Context) {
      val manager = AppWidgetManager.getInstance(context)
      // Only instances of this provider are returned, so goals widgets are left unchanged.
      val ids = manager.getAppWidgetIds(ComponentName(context, TodoWidgetProvider::class.java))
      ids.forEach { id -> updateWidget(context, manager, id) }
    }

    fun updateWidget(context: Context, manager: AppWidgetManager, appWidgetId: Int) {
      // If reading the options fails, they become null: the update still runs, and no size is
      // logged.
      val options = try {
        manager.getAppWidgetOptions(appWidgetId)
      } catch (e: Exception) {
        null
      }
      val data = WidgetStore.load(context)
      if (options != null) {
        // A value of -1 in the log means the bundle had no value for that size key.
        val minW = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, -1)
        val maxW = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, -1)
        val minH = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, -1)
        val maxH = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, -1)
        Log.d(
            "TodoWidget",
            "id=$appWidgetId minW=$minW maxW=$maxW minH=$minH maxH=$maxH"
        )
      }
      val views = WidgetUi.buildTodo(context, data, options)
      manager.updateAppWidget(appWidgetId, views)
    }
  }
}
