package flc.ast;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;

/** A test of a screen fed by the resource server replacement, which runs for each test. */
public abstract class ServerTest {
    protected HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = TestUtil.startServer();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }
}
