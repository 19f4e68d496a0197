/*
 * What the tests and the start share: the launcher's part (start MainActivity from the manifest's
 * launcher intent, place the widgets), sending a broadcast and a reading of the texts a widget
 * shows.
 */
package com.elvavia.todolist

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elvavia.todolist.widget.GoalsWidgetProvider
import com.elvavia.todolist.widget.TodoWidgetProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAppWidgetManager
import org.robolectric.shadows.ShadowLooper

val app get() = RuntimeEnvironment.getApplication()

val widgets: ShadowAppWidgetManager get() = shadowOf(AppWidgetManager.getInstance(app))

fun launchApp(): ActivityController<out Activity> {
  val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
  val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
  return Robolectric.buildActivity(activityClass, intent).setup()
}

/** Sends a broadcast and lets the receivers run. */
fun broadcast(intent: Intent) {
  app.sendBroadcast(intent)
  ShadowLooper.idleMainLooper()
}

fun placeTodoWidget(): Int = widgets.createWidget(TodoWidgetProvider::class.java, R.layout.widget_todo)

fun placeGoalsWidget(): Int = widgets.createWidget(GoalsWidgetProvider::class.java, R.layout.widget_goals)

/** The texts that a placed widget shows, in layout order; struck-through ones end in " (done)". */
fun shownTexts(widgetId: Int): List<String> = shownTexts(widgets.getViewFor(widgetId))

private fun shownTexts(view: View): List<String> = when {
  view.visibility != View.VISIBLE -> emptyList()
  view is TextView ->
    listOf(view.text.toString() + if (view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0) " (done)" else "")
  view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
  else -> emptyList()
}
