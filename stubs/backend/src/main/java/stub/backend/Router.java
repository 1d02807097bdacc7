/*
 * Keeps routes in the order they were added and matches a path by splitting both sides on slashes,
 * with leading and trailing slashes stripped. find makes two passes, literal routes first and then
 * patterns. A route needs an equal method and segment count, so "a/{id}" never matches "a" or
 * "a/b/c". Among routes of one kind, the first one added wins.
 */
package stub.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Routing table of the stand-in shop backend: method + path pattern → handler. Patterns are
 * relative to the server root ("api/client/order/{id}"; a leading slash is ignored) and may hold
 * {name} segments. Routes without parameters win over parameterised ones, so
 * "api/client/product/index_new_product" is found before "api/client/product/{id}".
 */
public final class Router {

    /** A route's code. Returns an envelope from {@link Api}, any other JSON value, or an {@link Api.Raw}. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean literal;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = split(pattern);
            this.handler = handler;
            this.literal = !pattern.contains("{");
        }
    }

    /** A found route with the values of its {name} segments. */
    static final class Match {
        final Handler handler;
        final Map<String, String> pathParams;

        Match(Handler handler, Map<String, String> pathParams) {
            this.handler = handler;
            this.pathParams = pathParams;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public void get(String pattern, Handler h) {
        add("GET", pattern, h);
    }

    public void post(String pattern, Handler h) {
        add("POST", pattern, h);
    }

    public void put(String pattern, Handler h) {
        add("PUT", pattern, h);
    }

    public void delete(String pattern, Handler h) {
        add("DELETE", pattern, h);
    }

    public void add(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, h));
    }

    /** The route for method and path (no query string), or null. */
    Match find(String method, String path) {
        String[] parts = split(path);
        for (int pass = 0; pass < 2; pass++) {
            for (Route r : routes) {
                if (r.literal != (pass == 0) || !r.method.equals(method) || r.parts.length != parts.length) {
                    continue;
                }
                Map<String, String> params = match(r.parts, parts);
                if (params != null) {
                    return new Match(r.handler, params);
                }
            }
        }
        return null;
    }

    private static Map<String, String> match(String[] pattern, String[] parts) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.startsWith("{") && p.endsWith("}")) {
                params.put(p.substring(1, p.length() - 1), parts[i]);
            } else if (!p.equals(parts[i])) {
                return null;
            }
        }
        return params;
    }

    private static String[] split(String path) {
        String p = path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.isEmpty() ? new String[0] : p.split("/");
    }
}
