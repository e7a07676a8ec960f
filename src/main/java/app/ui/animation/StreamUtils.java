/*
 * Copies an input stream into an output stream in fixed-size chunks and closes both; it can be
 * called statically or through the Companion instance.
 */
package app.ui.animation;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StreamUtils {
    public static final Companion Companion = new Companion(null);

    // The static form of Companion.copyStream, as Kotlin's @JvmStatic gives it.
    public static final void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        Companion.copyStream(inputStream, outputStream);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Copies everything from the input to the output, then closes both streams.
        public final void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
            Intrinsics.checkNotNullParameter(inputStream, "inputStream");
            Intrinsics.checkNotNullParameter(outputStream, "outputStream");
            int bytesRead;
            // Data moves 8192 bytes at a time, so memory use does not grow with the length of the
            // stream.
            byte[] buffer = new byte[8192];
            Throwable inputError = null;
            try {
                Throwable outputError = null;
                try {
                    while (true) {
                        // The loop stops when read returns -1 at the end of the stream, or returns
                        // 0.
                        if ((bytesRead = inputStream.read(buffer)) <= 0) break;
                        outputStream.write(buffer, 0, bytesRead);
                    }
                    outputStream.flush();
                    outputStream.close();
                } catch (Throwable e) {
                    outputError = e;
                    throw e;
                } finally {
                    // closeFinally closes the output; if an error is already being thrown, a
                    // failure while closing is added to it as suppressed instead of replacing it.
                    CloseableKt.closeFinally(outputStream, outputError);
                }
            } catch (Throwable e) {
                inputError = e;
                throw e;
            } finally {
                // The input is closed the same way after the output, so a read or write failure
                // still releases both streams.
                CloseableKt.closeFinally(inputStream, inputError);
            }
            inputStream.close();
        }
    }
}
