/*
 * Renders the goals home-screen widget. The system update callback, the resize callback and
 * updateAll all go through updateWidget. updateWidget reads the instance's options, loads data
 * from WidgetStore, builds views with WidgetUi.buildGoals and pushes them to the manager. Every
 * instance gets the same loaded data; only the options differ.
 */
package com.elvavia.todolist.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.os.Bundle

class GoalsWidgetProvider : AppWidgetProvider() {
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
      // Only instances of this provider are returned; if none are placed, the array is empty and
      // nothing is updated.
      val ids = manager.getAppWidgetIds(ComponentName(context, GoalsWidgetProvider::class.java))
      ids.forEach { id -> updateWidget(context, manager, id) }
    }

    fun updateWidget(context: Context, manager: AppWidgetManager, appWidgetId: Int) {
      // If reading the options fails, the update still goes ahead, and buildGoals receives null
      // options.
      val options = try {
        manager.getAppWidgetOptions(appWidgetId)
      } catch (e: Exception) {
        null
      }
      val data = WidgetStore.load(context)
      val views = WidgetUi.buildGoals(context, data, options)
      manager.updateAppWidget(appWidgetId, views)
    }
  }
}
