// Stand-in for emoji2's MetadataItem: one flatbuffers table of the metadata list; metadata.MetadataTable does the work.
package compat;

import java.nio.ByteBuffer;

import metadata.MetadataTable;

public class MetadataEntry extends MetadataTable {
    public MetadataEntry(ByteBuffer buffer, int bufferPosition) {
        super(buffer, bufferPosition);
    }
}
