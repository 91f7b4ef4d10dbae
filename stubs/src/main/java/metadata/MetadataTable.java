// Stand-in for emoji2's flatbuffers Table (MetadataList): a table at a position in a ByteBuffer.
package metadata;

import java.nio.ByteBuffer;

public class MetadataTable {
    public final ByteBuffer buffer;
    public final int bufferPosition;

    public MetadataTable(ByteBuffer buffer, int bufferPosition) {
        this.buffer = buffer;
        this.bufferPosition = bufferPosition;
    }

    /** The offset of a field from the table start through the vtable, or 0 when the field is absent. */
    public int fieldOffset(int vtableOffset) {
        int vtable = bufferPosition - buffer.getInt(bufferPosition);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
