/*
 * Handles broadcasts sent from widget interactions. A toggle action passes the task id to
 * WidgetStore.toggle and logs the count that comes back. A refresh action calls
 * WidgetStore.notifyWidgets. Any other action, including a null one, is ignored.
 */
package com.elvavia.todolist.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class WidgetActionReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent) {
    when (intent.action) {
      ACTION_TOGGLE_TASK -> {
        val taskId = intent.getStringExtra(EXTRA_TASK_ID).orEmpty()
        // A missing or empty task id is dropped, so toggle is never called with an empty id.
        if (taskId.isEmpty()) return
        val count = WidgetStore.toggle(context, taskId)
        Log.d(TAG, "toggle $taskId -> pendingToggles=$count")
      }
      ACTION_REFRESH -> {
        WidgetStore.notifyWidgets(context)
      }
    }
  }

  companion object {
    private const val TAG = "WidgetAction"
    /**
     * Each action string must match the action on the intents aimed at this receiver, or that
     * intent matches no branch.
     */
    const val ACTION_TOGGLE_TASK = "com.elvavia.todolist.WIDGET_TOGGLE_TASK"
    const val ACTION_REFRESH = "com.elvavia.todolist.WIDGET_REFRESH"
    const val EXTRA_TASK_ID = "taskId"
  }
}
