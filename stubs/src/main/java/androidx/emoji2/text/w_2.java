// Stand-in for emoji2's EmojiMetadata: entry index of the metadata list held by the repo (app.ui.list.ObjectBundle).
package androidx.emoji2.text;

import java.nio.ByteBuffer;

import app.ui.list.ObjectBundle;
import compat.MetadataEntry;
import metadata.MetadataTable;

public final class w_2 {
    public final ObjectBundle repo;
    public final int index;

    public w_2(ObjectBundle repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    /** The metadata item: entry index of the vector in field 6 of the list. */
    public MetadataEntry b() {
        MetadataTable list = (MetadataTable) repo.first;
        ByteBuffer buffer = list.buffer;
        int position = list.fieldOffset(6) + list.bufferPosition;
        int element = position + buffer.getInt(position) + 4 + index * 4;
        return new MetadataEntry(buffer, element + buffer.getInt(element));
    }

    /** Codepoint i of the vector in field 16 of the item. */
    int codepointAt(int i) {
        MetadataEntry entry = b();
        int position = entry.fieldOffset(16) + entry.bufferPosition;
        return entry.buffer.getInt(position + entry.buffer.getInt(position) + 4 + i * 4);
    }
}
