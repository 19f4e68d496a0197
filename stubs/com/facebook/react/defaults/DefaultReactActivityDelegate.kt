/*
 * Stand-in for React Native's DefaultReactActivityDelegate; Fabric is not rendered on this host.
 */
package com.facebook.react.defaults

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate

open class DefaultReactActivityDelegate(
    activity: ReactActivity,
    mainComponentName: String,
    fabricEnabled: Boolean = false
) : ReactActivityDelegate(activity, mainComponentName)
