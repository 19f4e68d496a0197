/*
 * Builds the RemoteViews for two home-screen widgets, a today's-tasks list and a study-goals list,
 * and draws their checkbox, progress-ring and timer icons as bitmaps on a Canvas. buildTodo and
 * buildGoals follow the same path. They resolve dark mode and colours from WidgetData.theme, then
 * read the widget's size from the options Bundle. From that size they pick a row count, and they
 * fill a fixed set of layout slots from parallel view-ID tables. Each slot is either bound to data
 * and click intents or hidden. The drawing helpers scale every bitmap by display density, so icons
 * come out at the same dp size on any screen.
 */
package com.elvavia.todolist.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import com.elvavia.todolist.R
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 桌面小组件统一视觉配置与绘制。
 *
 * 所有位图（复选框 / 进度环 / 番茄钟图标）在 Canvas 上绘制，可随主题色与进度重新着色。
 */
object WidgetUi {

    // ---- 通用 ----
    private const val CONTENT_VERTICAL_PADDING_DP = 8f
    /**
     * White tick drawn on top of the filled accent circle of a completed checkbox.
     */
    private const val CHECK_ON_ACCENT = Color.WHITE

    // ---- 待办 ----
    private const val TODO_HEADER_DP = 26f
    /**
     * Per-row height that rowsThatFit divides the usable widget height by.
     */
    private const val TODO_ROW_HEIGHT_DP = 24f

    // ---- 目标 ----
    private const val GOALS_HEADER_DP = 30f
    private const val GOALS_ROW_HEIGHT_DP = 28f
    // 目标环：每个槽位不同颜色（蓝 / 绿 / 橙），超出部分用主题强调色
    private val GOAL_COLORS = intArrayOf(0xFF3399FF.toInt(), 0xFF66CC66.toInt(), 0xFFFF9933.toInt())
    // 延期数量：红色
    private const val OVERDUE_RED = 0xFFFF3B30.toInt()

    // ---- 明暗模式色板 ----
    // 浅色模式：深灰主字、灰色副字
    private const val PRIMARY_LIGHT = 0xFF1C1C1E.toInt()
    /**
     * Secondary text colour, used for counts, percentages, the empty hint and completed task
     * titles.
     */
    private const val SECONDARY_LIGHT = 0xFF8A8A8E.toInt()
    // 暗色模式：白字、半透明浅灰副字
    private const val PRIMARY_DARK = 0xFFFFFFFF.toInt()
    /**
     * Alpha 0x99 of 0xFF gives the 60% opacity, so the text blends with the dark card behind it.
     */
    private const val SECONDARY_DARK = 0x99EBEBF5.toInt() // 60% 不透明
    // 环形轨道底色：25% 不透明的灰，明暗模式下都可见
    private val RING_TRACK = 0x40808080

    // Paint flag 简写
    private const val TEXT_FLAGS_NORMAL = Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG
    /**
     * setPaintFlags replaces the whole flag set. The normal set therefore carries antialias and
     * subpixel flags itself, so that clearing the strike-through does not also drop them.
     */
    private const val TEXT_FLAGS_STRIKE = TEXT_FLAGS_NORMAL or Paint.STRIKE_THRU_TEXT_FLAG

    // View ID 表（与 widget_todo.xml / widget_goals.xml 对齐）
    private val TODO_ROW_IDS = intArrayOf(
        R.id.todo_row_0, R.id.todo_row_1, R.id.todo_row_2, R.id.todo_row_3,
        R.id.todo_row_4, R.id.todo_row_5, R.id.todo_row_6, R.id.todo_row_7,
        R.id.todo_row_8, R.id.todo_row_9, R.id.todo_row_10, R.id.todo_row_11
    )
    private val TODO_CHECK_IDS = intArrayOf(
        R.id.todo_check_0, R.id.todo_check_1, R.id.todo_check_2, R.id.todo_check_3,
        R.id.todo_check_4, R.id.todo_check_5, R.id.todo_check_6, R.id.todo_check_7,
        R.id.todo_check_8, R.id.todo_check_9, R.id.todo_check_10, R.id.todo_check_11
    )
    private val TODO_TITLE_IDS = intArrayOf(
        R.id.todo_title_0, R.id.todo_title_1, R.id.todo_title_2, R.id.todo_title_3,
        R.id.todo_title_4, R.id.todo_title_5, R.id.todo_title_6, R.id.todo_title_7,
        R.id.todo_title_8, R.id.todo_title_9, R.id.todo_title_10, R.id.todo_title_11
    )
    private val TODO_POMO_IDS = intArrayOf(
        R.id.todo_pomo_0, R.id.todo_pomo_1, R.id.todo_pomo_2, R.id.todo_pomo_3,
        R.id.todo_pomo_4, R.id.todo_pomo_5, R.id.todo_pomo_6, R.id.todo_pomo_7,
        R.id.todo_pomo_8, R.id.todo_pomo_9, R.id.todo_pomo_10, R.id.todo_pomo_11
    )
    private val GOALS_ROW_IDS = intArrayOf(
        R.id.goals_row_0, R.id.goals_row_1, R.id.goals_row_2, R.id.goals_row_3
    )
    /**
     * The goals tables are indexed in parallel with GOALS_ROW_IDS, so all four must keep the same
     * 4 entries in the same slot order.
     */
    private val GOALS_RING_IDS = intArrayOf(
        R.id.goals_ring_0, R.id.goals_ring_1, R.id.goals_ring_2, R.id.goals_ring_3
    )
    private val GOALS_TITLE_IDS = intArrayOf(
        R.id.goals_title_0, R.id.goals_title_1, R.id.goals_title_2, R.id.goals_title_3
    )
    private val GOALS_PCT_IDS = intArrayOf(
        R.id.goals_pct_0, R.id.goals_pct_1, R.id.goals_pct_2, R.id.goals_pct_3
    )

    /**
     * 是否深色模式：主题标记为深色，或系统处于暗色模式。
     */
    fun isDark(context: Context, theme: WidgetTheme): Boolean {
        // Masks uiMode down to its night bits, so other uiMode flags such as the device type do
        // not affect the comparison.
        val nightMask = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Either source is enough: a light theme still renders dark when the system is in night
        // mode.
        return theme.isDarkPayload || nightMask == Configuration.UI_MODE_NIGHT_YES
    }

    /** 小组件容器背景——深色黑底，浅色跟随主题底色。 */
    fun containerColor(dark: Boolean, theme: WidgetTheme): Int {
        // In dark mode the container is always black, whatever background the theme defines.
        if (dark) return WidgetData.parseColorOr(WidgetData.DARK_BACKGROUND, WidgetData.DARK_BACKGROUND)
        return theme.backgroundColor
    }

    /**
     * 卡片底色。
     *
     * - 深色模式：固定 #1C1C1E。
     * - 浅色模式：跟随主题卡片底色。
     */
    fun cardColor(dark: Boolean, theme: WidgetTheme): Int {
        // applyCardBackground compares against a value parsed from this same string, so in dark
        // mode the card always gets the dark drawable.
        if (dark) return WidgetData.parseColorOr(WidgetData.DARK_CARD_BACKGROUND, WidgetData.DARK_CARD_BACKGROUND)
        return theme.cardBackgroundColor
    }

    /**
     * 从小组件选项解析当前可用尺寸（dp，已处理横竖屏）。
     *
     * 用于自适应：按高度能放下几行、宽度够不够放操作按钮，据此决定行数与按钮显隐。
     */
    private fun sizeDp(context: Context, options: Bundle?): Pair<Int, Int> {
        // Without options the size is (0, 0). Downstream this means "unknown": isSmallWidth is
        // false, and rowsThatFit applies no limit.
        if (options == null) return 0 to 0
        val minW = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 0)
        val maxW = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 0)
        val minH = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 0)
        val maxH = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 0)
        // Example: minW=180, maxW=250, minH=110, maxH=200. Portrait gives (180, 200), and
        // landscape gives (250, 110).
        val landscape = context.resources.configuration.orientation ==
            Configuration.ORIENTATION_LANDSCAPE
        // 横屏：宽取 min/max 较大者，高优先取 min；竖屏：宽优先取 min，高取较大者。缺省时用另一值兜底。
        val width = if (landscape) max(minW, maxW) else if (minW > 0) minW else maxW
        val height = if (landscape) (if (minH > 0) minH else maxH) else max(minH, maxH)
        return width to height
    }

    /** 仅按高度算可放下几行（扣掉页头与内容 padding）。 */
    private fun rowsThatFit(heightDp: Int, headerDp: Float, rowHeightDp: Float): Int {
        // Returning Int.MAX_VALUE lets the min() in the builders fall back to the fixed heightCap.
        if (heightDp <= 0) return Int.MAX_VALUE // 无尺寸信息：不限制
        val usable = heightDp - headerDp - CONTENT_VERTICAL_PADDING_DP
        return if (usable <= 0f) 1 else (usable / rowHeightDp).toInt().coerceAtLeast(1)
    }

    /**
     * 按颜色形态设置卡片背景——默认卡片色用圆角 drawable，自定义色用纯色。
     */
    private fun applyCardBackground(views: RemoteViews, cardId: Int, color: Int, dark: Boolean) {
        val defaultLight = WidgetData.parseColorOr(WidgetData.DEFAULT_CARD_BACKGROUND, WidgetData.DEFAULT_CARD_BACKGROUND)
        val defaultDark = WidgetData.parseColorOr(WidgetData.DARK_CARD_BACKGROUND, WidgetData.DARK_CARD_BACKGROUND)
        // Only an exact match with the default card colour gets the drawable. Any custom theme
        // colour, even one off by a single bit, falls back to a flat colour.
        val isDefaultCard = color == if (dark) defaultDark else defaultLight
        if (isDefaultCard) {
            views.setInt(
                cardId, "setBackgroundResource",
                if (dark) R.drawable.widget_card_bg_dark else R.drawable.widget_card_bg
            )
        } else {
            views.setInt(cardId, "setBackgroundColor", color)
        }
    }

    /**
     * 构建「今日待办」小组件视图。
     *
     * - 按高度自适应行数（最多 12 行）。
     * - 宽度足够时每行显示 完成按钮 + 标题 + 番茄钟按钮；
     *   窄组件隐藏番茄钟，只保留「标题 + 完成」。
     * - 根节点、卡片与标题点击打开 App；完成 / 番茄钟是独立的点击区域。
     */
    fun buildTodo(context: Context, data: WidgetData, options: Bundle?): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.widget_todo)

        val dark = isDark(context, data.theme)
        val rootColor = containerColor(dark, data.theme)
        val cardColor = cardColor(dark, data.theme)
        val accent = data.theme.accentColor
        val primary = if (dark) PRIMARY_DARK else PRIMARY_LIGHT
        val secondary = if (dark) SECONDARY_DARK else SECONDARY_LIGHT
        val (wDp, hDp) = sizeDp(context, options)
        // Narrow means 1 to 219 dp wide. Width 0 means no size information, so it is not treated
        // as narrow.
        val narrow = isSmallWidth(wDp)

        views.setInt(R.id.todo_root, "setBackgroundColor", rootColor)
        applyCardBackground(views, R.id.todo_card, cardColor, dark)

        // --- 页头：主标题 + 灰色计数；延期数单独显示 ---
        views.setTextViewText(R.id.todo_header_title, context.getString(R.string.widget_todo_title))
        views.setTextColor(R.id.todo_header_title, primary)
        views.setTextViewText(
            R.id.todo_header_count, context.getString(R.string.widget_todo_count, data.todayDueCount)
        )
        views.setTextColor(R.id.todo_header_count, secondary)
        // 延期数用红色突出；极窄组件或无延期时隐藏，避免页头挤压
        views.setTextColor(R.id.todo_header_overdue, OVERDUE_RED)
        views.setTextViewText(
            R.id.todo_header_overdue, context.getString(R.string.widget_overdue_count, data.overdueCount)
        )
        // The overdue text and colour are set even when the count is hidden, so the view is always
        // in a consistent state.
        views.setViewVisibility(
            R.id.todo_header_overdue, if (narrow || data.overdueCount <= 0) View.GONE else View.VISIBLE
        )

        // --- 按高度自适应行数（小格显示少量、大格撑开多行）---
        val heightCap = if (narrow) 4 else if (hDp >= 260) 12 else 6
        // Example: 300×300 dp gives heightCap 12 and rowsThatFit (300-26-8)/24=11, so cap = 11.
        val cap = min(heightCap, rowsThatFit(hDp, TODO_HEADER_DP, TODO_ROW_HEIGHT_DP))
        // Keeping visible no larger than tasks.size means the loop below never reads past the end
        // of data.tasks.
        val visible = min(cap, data.tasks.size)

        // --- 任务行（0..visible-1）---
        views.setViewVisibility(R.id.todo_empty, if (data.tasks.isEmpty()) View.VISIBLE else View.GONE)
        // The empty hint depends on the task list itself, not on visible, so it shows only when
        // there are no tasks at all.
        views.setTextColor(R.id.todo_empty, secondary)
        views.setTextViewText(R.id.todo_empty, context.getString(R.string.widget_todo_empty))

        // Every slot gets an explicit visibility, so rows beyond visible are hidden rather than
        // left with whatever the layout declared.
        for (i in TODO_ROW_IDS.indices) {
            if (i >= visible) {
                views.setViewVisibility(TODO_ROW_IDS[i], View.GONE)
                continue
            }
            val task = data.tasks[i]
            views.setViewVisibility(TODO_ROW_IDS[i], View.VISIBLE)
            views.setTextViewText(TODO_TITLE_IDS[i], task.title)
            // Completed tasks use the secondary colour plus strike-through; open tasks use the
            // primary colour with the normal flags.
            views.setTextColor(TODO_TITLE_IDS[i], if (task.completed) secondary else primary)
            views.setInt(
                TODO_TITLE_IDS[i], "setPaintFlags",
                if (task.completed) TEXT_FLAGS_STRIKE else TEXT_FLAGS_NORMAL
            )
            // A fresh bitmap is drawn for each row, because its fill depends on that task's
            // completed state.
            views.setImageViewBitmap(TODO_CHECK_IDS[i], checkboxBitmap(context, task.completed, accent))
            views.setOnClickPendingIntent(TODO_CHECK_IDS[i], WidgetIntents.toggleTask(context, task.id))
            // The checkbox toggles the task, while the row opens the app at that task; both are
            // keyed by task.id.
            views.setOnClickPendingIntent(TODO_ROW_IDS[i], WidgetIntents.openTodoForTask(context, task.id))

            // 窄组件不绑番茄钟格——连 PendingIntent 都不挂，杜绝误触发
            if (narrow) {
                // Gone rather than invisible, so the title can take over the freed width.
                views.setViewVisibility(TODO_POMO_IDS[i], View.GONE)
            } else {
                views.setViewVisibility(TODO_POMO_IDS[i], View.VISIBLE)
                views.setImageViewBitmap(TODO_POMO_IDS[i], timerBitmap(context, accent))
                views.setOnClickPendingIntent(
                    TODO_POMO_IDS[i], WidgetIntents.openPomodoro(context, task.id, task.title)
                )
            }
        }

        // One intent is shared by the root, the card and the header title, so tapping any area
        // outside a row or control opens the list.
        val openAppIntent = WidgetIntents.openTodo(context)
        views.setOnClickPendingIntent(R.id.todo_root, openAppIntent)
        views.setOnClickPendingIntent(R.id.todo_card, openAppIntent)
        views.setOnClickPendingIntent(R.id.todo_header_title, openAppIntent)
        return views
    }

    /**
     * 构建「学习目标」小组件视图。
     *
     * 环形进度始终属于当前 i-th slot 的数据；窄组件只隐藏百分比文字，
     * 环形本身保留。
     */
    fun buildGoals(context: Context, data: WidgetData, options: Bundle?): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.widget_goals)

        val dark = isDark(context, data.theme)
        val rootColor = containerColor(dark, data.theme)
        val cardColor = cardColor(dark, data.theme)
        val primary = if (dark) PRIMARY_DARK else PRIMARY_LIGHT
        val secondary = if (dark) SECONDARY_DARK else SECONDARY_LIGHT
        val (wDp, hDp) = sizeDp(context, options)
        val narrow = isSmallWidth(wDp)

        views.setInt(R.id.goals_root, "setBackgroundColor", rootColor)
        applyCardBackground(views, R.id.goals_card, cardColor, dark)

        // --- 页头：仅主标题 ---
        views.setTextViewText(R.id.goals_header_title, context.getString(R.string.widget_goals_title))
        views.setTextColor(R.id.goals_header_title, primary)
        views.setTextColor(R.id.goals_empty, secondary)
        views.setTextViewText(R.id.goals_empty, context.getString(R.string.widget_goals_empty))
        views.setViewVisibility(
            R.id.goals_empty, if (data.goals.isEmpty()) View.VISIBLE else View.GONE
        )

        // --- 按高度自适应目标数量 ---
        val heightCap = if (narrow) 2 else 4
        // Narrow widgets show at most 2 goals, and others show at most 4, which is the number of
        // goal slots.
        val cap = min(heightCap, rowsThatFit(hDp, GOALS_HEADER_DP, GOALS_ROW_HEIGHT_DP))
        val visible = min(cap, data.goals.size)

        for (i in GOALS_ROW_IDS.indices) {
            if (i >= visible) {
                views.setViewVisibility(GOALS_ROW_IDS[i], View.GONE)
                continue
            }
            val goal = data.goals[i]
            views.setViewVisibility(GOALS_ROW_IDS[i], View.VISIBLE)

            // 不同目标不同颜色（slot0 蓝 / slot1 绿 / slot2 橙，其余用主题强调色）
            val ringColor = if (i < GOAL_COLORS.size) GOAL_COLORS[i] else data.theme.accentColor
            // Slots 0 to 2 take the fixed palette. Only slot 3 falls back to the theme accent,
            // since there are four slots.
            views.setImageViewBitmap(GOALS_RING_IDS[i], ringBitmap(context, goal.progress, ringColor))
            views.setTextViewText(GOALS_TITLE_IDS[i], goal.title)
            views.setTextColor(GOALS_TITLE_IDS[i], primary)
            // goal.progress is passed to the format string unclamped, while the ring clamps it to
            // 0..100.
            views.setTextViewText(
                GOALS_PCT_IDS[i], context.getString(R.string.widget_goal_pct, goal.progress)
            )
            views.setTextColor(GOALS_PCT_IDS[i], secondary)
            // 百分比文字紧凑布局下隐藏（环本身表达进度），让出标题空间
            views.setViewVisibility(GOALS_PCT_IDS[i], if (narrow) View.GONE else View.VISIBLE)
            // The row intent carries the slot index i, not a goal id.
            views.setOnClickPendingIntent(GOALS_ROW_IDS[i], WidgetIntents.openGoalsForRow(context, i))
        }

        val openAppIntent = WidgetIntents.openGoals(context)
        views.setOnClickPendingIntent(R.id.goals_root, openAppIntent)
        views.setOnClickPendingIntent(R.id.goals_card, openAppIntent)
        views.setOnClickPendingIntent(R.id.goals_header_title, openAppIntent)
        return views
    }

    /** dp→px（resource metrics）。 */
    private fun dp(context: Context, value: Int): Int =
        (value * context.resources.displayMetrics.density).roundToInt().coerceAtLeast(1)

    /**
     * The float variant keeps fractions for stroke widths; like dp, it is floored at 1 px.
     */
    private fun dpf(context: Context, value: Float): Float =
        (value * context.resources.displayMetrics.density).coerceAtLeast(1f)

    /**
     * 复选框位图：未完成为强调色圆环描边；完成为强调色实心圆 + 白勾。
     */
    private fun checkboxBitmap(context: Context, checked: Boolean, accent: Int): Bitmap {
        // dp() rounds and floors at 1 px, so createBitmap always gets a positive size. At density
        // 2.75, 16 dp becomes 44 px.
        val s = dp(context, 16)
        val bmp = Bitmap.createBitmap(s, s, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        val stroke = dpf(context, 1.5f)
        val cx = s / 2f
        val cy = s / 2f
        // The stroke is centred on the circle's path, so the radius is shrunk by half a stroke to
        // keep the outer edge inside the bitmap. With s=44 and stroke≈4.1, r≈19.9, and the edge
        // lands at 22.
        val r = (s - stroke) / 2f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        if (checked) {
            paint.style = Paint.Style.FILL
            paint.color = accent
            canvas.drawCircle(cx, cy, r, paint)
            val check = Path().apply {
                // Tick points are fractions of s, so the check mark scales with the bitmap at any
                // density.
                moveTo(s * 0.27f, s * 0.52f)
                lineTo(s * 0.43f, s * 0.68f)
                lineTo(s * 0.75f, s * 0.34f)
            }
            // Round caps and joins keep the short tick strokes from looking clipped at small pixel
            // sizes.
            val checkPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = dpf(context, 1.8f)
                strokeCap = Paint.Cap.ROUND
                strokeJoin = Paint.Join.ROUND
                color = CHECK_ON_ACCENT
            }
            canvas.drawPath(check, checkPaint)
        } else {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = stroke
            paint.color = accent
            canvas.drawCircle(cx, cy, r, paint)
        }
        return bmp
    }

    /** 环形进度位图：描边底环 + 按百分比着色的进度弧。 */
    private fun ringBitmap(context: Context, progress: Int, color: Int): Bitmap {
        val s = dp(context, 16)
        val bmp = Bitmap.createBitmap(s, s, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        // The ring stroke is thicker than the checkbox outline so a partial arc stays readable at
        // 16 dp.
        val stroke = dpf(context, 2f)
        val cx = s / 2f
        val cy = s / 2f
        // The oval shares the track's radius, so the progress arc lies exactly on top of the grey
        // track.
        val radius = (s - stroke) / 2f
        val oval = RectF(cx - radius, cy - radius, cx + radius, cy + radius)

        val base = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = stroke
            this.color = RING_TRACK
        }
        canvas.drawCircle(cx, cy, radius, base)

        // Out-of-range progress is clamped: 150 draws a full ring, and 0 or negative values draw
        // only the track.
        val clamped = progress.coerceIn(0, 100)
        if (clamped > 0) {
            val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = stroke
                strokeCap = Paint.Cap.ROUND
                this.color = color
            }
            // Starting at -90° means the arc begins at 12 o'clock and sweeps clockwise. For
            // example, progress 25 sweeps 3.6×25=90°, a quarter ring.
            canvas.drawArc(oval, -90f, 3.6f * clamped, false, fill)
        }
        return bmp
    }

    /** 计时器（番茄钟）图标位图，使用强调色描边。 */
    private fun timerBitmap(context: Context, color: Int): Bitmap {
        // 14 dp is smaller than the 16 dp checkbox, so the timer reads as a secondary control.
        val s = dp(context, 14)
        val bmp = Bitmap.createBitmap(s, s, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        val stroke = dpf(context, 1.2f)
        val cx = s / 2f
        val cy = s / 2f
        // The radius is inset by a full stroke, more than the half stroke of the other icons,
        // which leaves extra margin around the rounded stroke.
        val radius = s / 2f - stroke
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = stroke
            strokeCap = Paint.Cap.ROUND
            this.color = color
        }
        canvas.drawCircle(cx, cy, radius, paint)
        // 时针 + 分针
        canvas.drawLine(cx, cy, cx, cy - radius * 0.55f, paint)
        // Both hands start at the centre. The vertical hand reaches 55% of the radius and the
        // horizontal one 45%, so they differ in length.
        canvas.drawLine(cx, cy, cx + radius * 0.45f, cy, paint)
        return bmp
    }

    /** 是否极窄组件——决定页头精简、隐藏修饰元素。 */
    private fun isSmallWidth(widthDp: Int): Boolean = widthDp in 1..219
}
