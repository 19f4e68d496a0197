package com.elvavia.todolist.widget

/** 单条待办任务，在小组件数据模型中的形状。 */
data class WidgetTask(
  val id: String,
  val title: String,
  val dueTime: String,
  val completed: Boolean,
)
