/*
 * Stand-in for Expo's ModuleDefinition builder: it keeps a module's name and its zero-argument
 * async functions, so that each can be called by name and answers what the module's code computes.
 */
package expo.modules.kotlin.modules

@Suppress("FunctionName")
fun Module.ModuleDefinition(block: ModuleDefinitionBuilder.() -> Unit): ModuleDefinitionData =
    ModuleDefinitionBuilder().apply(block).build()

@Suppress("FunctionName")
class ModuleDefinitionBuilder {
  private var name: String? = null
  private val asyncFunctions = LinkedHashMap<String, () -> Any?>()

  fun Name(name: String) {
    this.name = name
  }

  fun AsyncFunction(name: String, body: () -> Any?) {
    asyncFunctions[name] = body
  }

  fun build(): ModuleDefinitionData = ModuleDefinitionData(checkNotNull(name), asyncFunctions)
}

class ModuleDefinitionData(val name: String, private val asyncFunctions: Map<String, () -> Any?>) {
  fun call(function: String): Any? = asyncFunctions.getValue(function)()
}
