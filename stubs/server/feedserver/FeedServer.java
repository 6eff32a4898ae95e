/*
 * Stand-in for the feed servers, which can't be reached from here: a small HTTP server on
 * 127.0.0.1 that serves the files of one folder by request path and query, so that
 * "/xml/a?k=1" is the file "xml/a?k=1", and answers 404 for anything it doesn't hold.
 */
package feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class FeedServer implements HttpHandler {

    private final File mRoot;
    private final HttpServer mServer;

    /** Starts serving the folder on the port, or on a free one for port 0. */
    public FeedServer(File root, int port) throws IOException {
        mRoot = root.getCanonicalFile();
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this);
        mServer.start();
    }

    /** The address to give DownloadTask.FEED_SERVER_PROPERTY, e.g. "http://127.0.0.1:8765". */
    public String getAddress() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String name = exchange.getRequestURI().getPath() + (query == null ? "" : "?" + query);
        File file = new File(mRoot, name).getCanonicalFile();
        boolean found = file.isFile() && file.getPath().startsWith(mRoot.getPath() + File.separator);
        byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
        exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
