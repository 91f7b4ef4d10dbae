package work.transaction

import androidx.work.impl.WorkDatabase_Impl
import database.performSuspending
import flowcontext.withContextUndispatched
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import threadcontext.countThreadContextElements

/**
 * Collector that does one of three jobs, chosen by [kind]:
 * 0 drops values while the predicate holds and passes on everything after,
 * 1 emits each value downstream inside another coroutine context,
 * 2 runs a read query on the database for each value and emits the result.
 */
class TransactionCoroutine private constructor(
    @JvmField val kind: Int,
    @JvmField val state: Any?,
    @JvmField val target: Any?,
    @JvmField val block: Any
) : ValueCollector {

    constructor(
        matched: Ref.BooleanRef,
        downstream: ValueCollector,
        predicate: suspend (Any?) -> Boolean
    ) : this(0, matched, downstream, predicate)

    constructor(
        downstream: ValueCollector,
        database: WorkDatabase_Impl,
        query: (Any?) -> Any?
    ) : this(2, database, downstream, query)

    /**
     * The thread-context element count is worked out once, here, and kept in target so that each
     * emit reuses it.
     */
    constructor(downstream: ValueCollector, context: CoroutineContext) :
        this(1, context, countThreadContextElements(context), forwardTo(downstream))

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // The kind value fixed by the constructor picks the branch on every emit.
        when (kind) {
            0 -> {
                val matched = state as Ref.BooleanRef
                // After the flag is set, each later value goes straight downstream and the
                // predicate is never called again.
                if (matched.element) {
                    (target as ValueCollector).emit(value)
                    return
                }
                val predicate = block as suspend (Any?) -> Boolean
                // A value for which the predicate returns true is dropped and the flag stays
                // false.
                if (predicate(value)) {
                    return
                }
                // The first value that fails the predicate sets the shared flag before it is
                // emitted. The flag stays set even if the downstream emit throws.
                matched.element = true
                (target as ValueCollector).emit(value)
            }
            1 -> withContextUndispatched(
                state as CoroutineContext,
                value,
                target,
                block as suspend (Any?) -> Unit
            )
            else -> {
                val downstream = target as ValueCollector
                // The query runs once per incoming value, and its result is emitted as is, null
                // included.
                val result = performSuspending(state as WorkDatabase_Impl, true, block as (Any?) -> Any?)
                downstream.emit(result)
            }
        }
    }
}

// Passes each value on to the given collector.
private fun forwardTo(downstream: ValueCollector): suspend (Any?) -> Unit = { value -> downstream.emit(value) }
