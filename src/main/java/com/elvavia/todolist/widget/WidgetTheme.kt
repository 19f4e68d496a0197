/*
 * Holds a scheme name and three colors; isDarkPayload is true for "dark" in any letter case.
 */
package com.elvavia.todolist.widget

/** 每 Payload 的小组件外观量。 */
data class WidgetTheme(
  val scheme: String,
  val backgroundColor: Int,
  val cardBackgroundColor: Int,
  val accentColor: Int,
) {
  val isDarkPayload: Boolean
    get() = scheme.equals("dark", ignoreCase = true)
}
