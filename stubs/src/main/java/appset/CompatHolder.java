// Stand-in for the app set fallback client (no app set service: its task fails) and an input content holder.
package appset;

import android.content.ClipDescription;
import android.net.Uri;

import tasks.TaskImpl;

public final class CompatHolder {
    public CompatHolder(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
    }

    public TaskImpl requestTask() {
        TaskImpl task = new TaskImpl();
        task.setException(new Exception("No app set service is available."));
        return task;
    }
}
