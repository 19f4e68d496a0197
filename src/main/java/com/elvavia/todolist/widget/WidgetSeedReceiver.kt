/*
 * Debug entry point that acts on one of two broadcasts. The seed action stores the payload extra
 * through WidgetStore.setPayload and refreshes the widgets. The clear action wipes the whole
 * store. Any other action is ignored.
 */
package com.elvavia.todolist.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

/**
 * 调试接收器，供 `adb shell am broadcast` 向 App 私有 widgetPayload 播种或清空小组件存储。
 */
class WidgetSeedReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent) {
    when (intent.action) {
      ACTION_SEED_PAYLOAD -> {
        val payload = intent.getStringExtra(EXTRA_PAYLOAD)
        val ok = WidgetStore.setPayload(context, payload)
        // ok is false when setPayload rejects the payload as null, blank or not a JSON object, and
        // a missing extra logs 0.
        Log.i(TAG, "seed payload bytes=${payload?.length ?: 0} ok=$ok")
      }
      ACTION_CLEAR -> {
        WidgetStore.clear(context)
        Log.i(TAG, "widget store cleared")
      }
    }
  }

  companion object {
    const val ACTION_SEED_PAYLOAD = "com.elvavia.todolist.DEBUG_WIDGET_PAYLOAD"
    const val ACTION_CLEAR = "com.elvavia.todolist.DEBUG_WIDGET_CLEAR"
    const val EXTRA_PAYLOAD = "payload"
    private const val TAG = "WidgetSeed"
  }
}
