/*
 * Gives every test method a new API server, started before it and stopped after it, so no server
 * state carries over from one test to the next.
 */
package testutil;

import org.junit.After;
import org.junit.Before;

import schoolapi.ApiServer;

/** Tests of one app, named by its package, each against a fresh API server stand-in. */
public abstract class ServerTests {
    protected final App app;
    protected ApiServer server;

    protected ServerTests(String pkg) {
        app = new App(pkg);
    }

    @Before
    public void startServer() {
        server = AppTest.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
