/*
 * Exposes an Expo native module, "app-group-storage", whose one async function resolves to an
 * empty string list on every call.
 */
package expo.modules.mymodule

import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class AppGroupStorageModule : Module() {

    override fun definition() = ModuleDefinition {
        // JavaScript loads the module by this name, so renaming it breaks those lookups.
        Name("app-group-storage")
        AsyncFunction("getAndClearPendingToggles") {
            emptyList<String>()
        }
    }
}
