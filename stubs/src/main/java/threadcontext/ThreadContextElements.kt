// Stand-in for kotlinx.coroutines' internal threadContextElements: how many ThreadContextElements a context holds.
package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

fun countThreadContextElements(context: CoroutineContext): Any =
    context.fold(0) { count, element -> if (element is ThreadContextElement<*>) count + 1 else count }
