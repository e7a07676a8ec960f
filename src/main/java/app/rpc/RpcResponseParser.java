/*
 * A stateless continuation, shared through one instance. A successful task's result passes through
 * unchanged, and any failure becomes an IOException with the message SERVICE_NOT_AVAILABLE that
 * keeps the task's exception as its cause.
 */
package app.rpc;

import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

public final class RpcResponseParser implements Continuation {
    public static final RpcResponseParser instance = new RpcResponseParser();

    private RpcResponseParser() {
    }

    @Override
    public final Object then(Task task) throws IOException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        // This logs only when the DEBUG level is enabled for the "Rpc" tag.
        if (Log.isLoggable("Rpc", Log.DEBUG)) {
            String message = String.valueOf(task.getException());
            // The capacity 22 is the length of the fixed "Error making request: " prefix, so the
            // builder fits the whole message without growing.
            Log.d("Rpc", new StringBuilder(message.length() + 22).append("Error making request: ").append(message).toString());
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }
}
