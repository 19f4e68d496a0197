/*
 * Stand-in for React Native's ReactContextBaseJavaModule: a native module that keeps its
 * ReactApplicationContext.
 */
package com.facebook.react.bridge

abstract class ReactContextBaseJavaModule(val reactApplicationContext: ReactApplicationContext) :
    NativeModule
