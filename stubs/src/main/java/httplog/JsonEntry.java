// Stand-in for the Mobile Ads HTTP log's JSON entry.
package httplog;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonEntry {
    void write(JsonWriter writer) throws IOException;
}
