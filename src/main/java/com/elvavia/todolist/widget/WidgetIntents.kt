/*
 * Builds the PendingIntents that widgets attach to clicks. Most are deep links that open an app
 * screen through a VIEW intent limited to this package. One is a broadcast to WidgetActionReceiver
 * that toggles a task. Each builder takes request codes from its own numeric band, so taps on
 * different buttons and rows stay separate PendingIntents.
 */
package com.elvavia.todolist.widget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

/**
 * 小组件使用的 intent 工厂 —— 把路由到 App 或广播到接收器的代码放在一处，
 * 供各个 provider 复用。
 *
 * 所有 PendingIntent 都使用 IMMUTABLE 标志，且按目标独立请求码，避免共享同一条合成 intent。
 */
object WidgetIntents {
  const val LINK_TODO = "todolist://todo"
  const val LINK_GOALS = "todolist://goals"

  // 请求码设置为很远的区段，避免一个按钮的 PendingIntent 覆盖另一个按钮的。
  private const val REQ_POMODORO = 1_000_000
  /**
   * requestCode returns values from base to base+32767, so none of these bands overlap; pomodoro
   * codes run from 1_000_000 to 1_032_767.
   */
  private const val REQ_TOGGLE = 2_000_000

  // 基础请求码各不相同，使每个入口和每一行都有自己的 PendingIntent。
  private const val REQ_ROOT_TODO = 0
  private const val REQ_ROW_TODO = 100_000
  private const val REQ_ROOT_GOALS = 500_000
  private const val REQ_ROW_GOALS = 600_000

  private const val TAG = "WidgetIntents"

  /**
   * FLAG_UPDATE_CURRENT keeps a matching PendingIntent but replaces its extras with the latest
   * ones, and IMMUTABLE stops the widget host from filling in the intent.
   */
  private fun pendingFlags(): Int =
    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

  /** 为 key（任务 id）产生稳定请求码，加上固定基础值以分组。 */
  private fun requestCode(base: Int, key: String): Int = base + (key.hashCode() and 0x7FFF)

  /**
   * 构建限定本包、打开给定 URI 的 VIEW intent。
   * 使用 `NEW_TASK or CLEAR_TOP` 标志。
   */
  private fun activityIntent(context: Context, uri: Uri): Intent =
    Intent(Intent.ACTION_VIEW, uri).apply {
      setPackage(context.packageName)
      // NEW_TASK is needed because the launch starts outside an activity; CLEAR_TOP clears the
      // activities above an instance that is already running.
      addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

  fun openTodo(context: Context, requestCode: Int = REQ_ROOT_TODO): PendingIntent {
    val intent = activityIntent(context, Uri.parse(LINK_TODO))
    return PendingIntent.getActivity(context, requestCode, intent, pendingFlags())
  }

  fun openTodoForTask(context: Context, taskId: String): PendingIntent =
    openTodo(context, requestCode(REQ_ROW_TODO, taskId))

  fun openGoals(context: Context, requestCode: Int = REQ_ROOT_GOALS): PendingIntent {
    val intent = activityIntent(context, Uri.parse(LINK_GOALS))
    return PendingIntent.getActivity(context, requestCode, intent, pendingFlags())
  }

  /**
   * 为某一行打开目标页，并产生该行独有的请求码，使点击不与顶层或其他行合并。
   * `index` 上限为 32767。
   */
  fun openGoalsForRow(context: Context, index: Int): PendingIntent = openGoals(context, REQ_ROW_GOALS + index.coerceAtMost(32_767))

  /**
   * 为指定任务打开番茄钟，并把任务 id 和标题作为查询参数传递。
   */
  fun openPomodoro(context: Context, taskId: String, taskTitle: String): PendingIntent {
    // The builder encodes the query values, so titles that contain spaces or & arrive intact.
    val uri =
      Uri.parse("todolist://pomodoro").buildUpon()
        .appendQueryParameter("taskId", taskId)
        .appendQueryParameter("taskTitle", taskTitle)
        .build()
    Log.d(TAG, "pomodoro intent uri=$uri (taskId=$taskId)")
    return PendingIntent.getActivity(
      context,
      requestCode(REQ_POMODORO, taskId),
      activityIntent(context, uri),
      pendingFlags(),
    )
  }

  /** 向 WidgetActionReceiver 广播一次任务切换点击。 */
  fun toggleTask(context: Context, taskId: String): PendingIntent {
    val intent =
      Intent(context, WidgetActionReceiver::class.java).apply {
        action = WidgetActionReceiver.ACTION_TOGGLE_TASK
        // The task id in the data keeps tasks whose request codes agree on separate PendingIntents.
        data = Uri.fromParts("todolist", "toggle/$taskId", null)
        putExtra(WidgetActionReceiver.EXTRA_TASK_ID, taskId)
      }
    return PendingIntent.getBroadcast(
      context,
      requestCode(REQ_TOGGLE, taskId),
      intent,
      pendingFlags(),
    )
  }
}
