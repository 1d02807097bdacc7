/*
 * Starts a JDK HttpServer whose single "/" context hands every request to serve. serve reads the
 * body, looks up the route, builds a Req and runs the handler while holding the Store's lock, so
 * the cached pool accepts requests in parallel but handlers never overlap. A Raw result keeps its
 * own status and content type; anything else is written as JSON. Unauthorized maps to 401,
 * NotFound (also thrown for unrouted paths) to 404, and any other exception to 500 with its stack
 * trace logged, each with an Api.fail body.
 */
package stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/*
 * Stand-in for the shop backend the app talks to (the calls of the app's model/request interfaces). Plain JDK
 * HTTP server on 127.0.0.1, JSON by fastjson, state in memory (Store), seeded from seed.json.
 *
 * How to add a route:
 *  1. Put the routes of one area in its own class (e.g. CartApi) with
 *       static void addRoutes(Router router) { router.post("api/client/cart", CartApi::add); ... }
 *     Paths are relative to the server root, as in the app's Retrofit annotations (a leading "/"
 *     is ignored); "{id}" segments are read with req.pathParam("id").
 *  2. Write the handler as  static Object add(Req req)  and return Api.ok(data), Api.ok(data, msg),
 *     Api.done(msg) (HttpResult4 commands) or Api.fail(msg) (HTTP 200, ret 0); any other JSON
 *     value is sent as is (the few unwrapped beans); an Api.Raw is sent as bytes.
 *  3. Read fields with req.param / intParam / tree() (bracket keys nested) / file("image"); the
 *     user with req.user() (no or unknown token → HTTP 401, as the app expects when logged out)
 *     or req.userOrNull() for optional tokens; data with req.store().table("products") etc.;
 *     absolute URLs with req.url("files/x.png").
 *  4. Add one line "CartApi.addRoutes(router);" in Server.start below.
 * Handlers run one at a time (synchronized on the Store), so they need no locking of their own.
 */
public final class Server {

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Router router = new Router();

    private Server(HttpServer http, ExecutorService pool, Store store) {
        this.http = http;
        this.pool = pool;
        this.store = store;
    }

    /**
     * Starts the server on 127.0.0.1:port (0 = any free port). The seed file is the system
     * property "backend.seed", else stubs/backend/seed.json under the working directory; mails go
     * to "backend.outbox", else target/backend-outbox.
     */
    public static Server start(int port) throws IOException {
        File seed = new File(System.getProperty("backend.seed", "stubs/backend/seed.json"));
        File outbox = new File(System.getProperty("backend.outbox", "target/backend-outbox"));
        Store store = new Store(seed, outbox);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService pool = Executors.newCachedThreadPool();
        Server server = new Server(http, pool, store);

        AccountApi.addRoutes(server.router);
        MessageApi.addRoutes(server.router);
        MiscApi.addRoutes(server.router);
        CartApi.addRoutes(server.router);
        CheckoutApi.addRoutes(server.router);
        PayApi.addRoutes(server.router);
        CouponApi.addRoutes(server.router);
        OrderApi.addRoutes(server.router);
        RefundApi.addRoutes(server.router);
        AddressApi.addRoutes(server.router);
        CatalogApi.addRoutes(server.router);
        ShopApi.addRoutes(server.router);
        FavoriteApi.addRoutes(server.router);
        ReviewApi.addRoutes(server.router);

        http.createContext("/", server::serve);
        http.setExecutor(pool);
        http.start();
        // The port is read back after start so that, with port 0, the Store holds the port the
        // system chose.
        store.setPort(http.getAddress().getPort());
        log("listening on http://127.0.0.1:" + store.port() + "/ (seed " + seed.getAbsolutePath() + ")");
        return server;
    }

    /** Port given on the command line, else system property "backend.port", else 8080. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.parseInt(System.getProperty("backend.port", "8080"));
        start(port);
    }

    public int port() {
        return store.port();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    static void log(String line) {
        System.out.println("[backend " + Api.dateTime(System.currentTimeMillis()) + "] " + line);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        try {
            byte[] body = readAll(ex.getRequestBody());
            Router.Match m = router.find(method, path);
            if (m == null) {
                throw new Api.NotFound(method + " " + path);
            }
            Req req = new Req(store, method, path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(),
                    body, ex.getRemoteAddress().getAddress().getHostAddress(), m.pathParams);
            Object result;
            synchronized (store) {
                result = m.handler.handle(req);
            }
            if (result instanceof Api.Raw) {
                Api.Raw raw = (Api.Raw) result;
                status = raw.status;
                type = raw.contentType;
                out = raw.body;
            } else {
                out = toJson(result);
            }
        } catch (Api.Unauthorized e) {
            status = 401;
            out = toJson(Api.fail("Unauthenticated."));
        } catch (Api.NotFound e) {
            status = 404;
            out = toJson(Api.fail("not found: " + e.getMessage()));
        } catch (Exception e) {
            status = 500;
            log("error in " + method + " " + path + ": " + e);
            e.printStackTrace(System.out);
            out = toJson(Api.fail(String.valueOf(e)));
        }
        log(method + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] toJson(Object o) {
        // No $ref back-references: rows shared by several answers are written out in full.
        return JSON.toJSONString(o, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }
}
