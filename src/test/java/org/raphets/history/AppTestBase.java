package org.raphets.history;

import android.os.Looper;

import org.raphets.history.http.RetrofitHelper;

import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: one content server stand-in for the whole run, and waiting for its answers.
 */
public abstract class AppTestBase {
    protected static ContentServer server;

    public static synchronized ContentServer startServer() throws Exception {
        if (server == null) {
            server = ContentServer.start(0);
            System.setProperty(RetrofitHelper.BASE_URL_KEY, server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (answers arrive from the IO threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
