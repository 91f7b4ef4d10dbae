// Stand-in for a Kotlin suspend-lambda step: wraps a transform and the step that follows it.
package coroutines;

import functions.Transform2;

public class Step implements Transform2 {
    public final Transform2 block;
    public final Step next;

    public Step(Transform2 block, Step next) {
        this.block = block;
        this.next = next;
    }
}
