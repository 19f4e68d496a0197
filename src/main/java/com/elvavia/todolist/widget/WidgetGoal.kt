/*
 * Holds one goal parsed by WidgetData.fromPayload; progress is clamped to 0–100.
 */
package com.elvavia.todolist.widget

data class WidgetGoal(
    val id: String,
    val title: String,
    val progress: Int,
    val endDate: String
)
