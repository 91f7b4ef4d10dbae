// Stand-in for kotlinx.coroutines' internal withContextUndispatched: runs block(value) in newContext through withContext.
package flowcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * countOrElement is ignored here, and withContext may dispatch, unlike the undispatched original.
 */
suspend fun <T, V> withContextUndispatched(newContext: CoroutineContext, value: V, countOrElement: Any?, block: suspend (V) -> T): T =
    withContext(newContext) { block(value) }
