// Stand-in for kotlinx.coroutines' FlowCollector of untyped values.
package work.transaction

import kotlinx.coroutines.flow.FlowCollector

interface ValueCollector : FlowCollector<Any?>
