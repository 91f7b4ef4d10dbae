// Stand-in for emoji2's MetadataRepo.Node: a trie of emoji codepoint sequences.
package androidx.emoji2.text;

import android.util.SparseArray;

public final class t_2 {
    private final SparseArray<t_2> children;
    public w_2 data;

    public t_2(int size) {
        this.children = new SparseArray<>(size);
    }

    /** put: adds the codepoints start..end (inclusive) of data under this node. */
    public void a(w_2 data, int start, int end) {
        int codepoint = data.codepointAt(start);
        t_2 node = children.get(codepoint);
        if (node == null) {
            node = new t_2(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.a(data, start + 1, end);
        } else {
            node.data = data;
        }
    }
}
