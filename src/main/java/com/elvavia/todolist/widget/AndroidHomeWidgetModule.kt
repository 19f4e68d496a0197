/*
 * Exposes widget operations to JavaScript under the name "AndroidHomeWidget". Each method passes
 * the application context to WidgetStore and settles its promise once: it resolves with the
 * result, or rejects with the method's own error code if any exception is thrown.
 */
package com.elvavia.todolist.widget

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class AndroidHomeWidgetModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

  override fun getName(): String = NAME

  @ReactMethod
  fun setWidgetPayload(json: String?, promise: Promise) {
    try {
      // The json argument may be null and is passed on as is; the promise resolves with whatever
      // setPayload returns.
      val changed = WidgetStore.setPayload(reactApplicationContext, json)
      promise.resolve(changed)
    } catch (e: Exception) {
      promise.reject("E_WIDGET_PAYLOAD", e)
    }
  }

  @ReactMethod
  fun getAndClearPendingToggles(promise: Promise) {
    try {
      val toggles = WidgetStore.getAndClearPendingToggles(reactApplicationContext)
      // The returned ids are copied into a bridge array of strings, in the collection's iteration
      // order, so JavaScript receives a plain array.
      val array = Arguments.createArray()
      for (id in toggles) {
        array.pushString(id)
      }
      promise.resolve(array)
    } catch (e: Exception) {
      promise.reject("E_WIDGET_PENDING", e)
    }
  }

  @ReactMethod
  fun refreshWidget(promise: Promise) {
    try {
      WidgetStore.notifyWidgets(reactApplicationContext)
      // Resolves true only after notifyWidgets returns without throwing.
      promise.resolve(true)
    } catch (e: Exception) {
      promise.reject("E_WIDGET_REFRESH", e)
    }
  }

  companion object {
    const val NAME = "AndroidHomeWidget"
  }
}
