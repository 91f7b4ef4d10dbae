// Stand-in for a library Handler.Callback bound to its owner; it handles no message itself.
package handlers;

import android.os.Handler;
import android.os.Message;

public final class MessageCallback implements Handler.Callback {
    public final Object owner;

    public MessageCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
