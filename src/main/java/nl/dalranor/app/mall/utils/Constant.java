/*
 * Holds one constant: the host prefix for relative resource paths.
 */
package nl.dalranor.app.mall.utils;

import nl.dalranor.app.mall.MyApplication;

public class Constant {
    /**
     * The host that relative image and file paths are joined to: the hostUrl preference, ending
     * in '/'. Read once, when this class is first used, so a changed host needs a restart.
     */
    public static final String URL = withSlash(MyApplication.getInstance().getHostUrl());

    /**
     * Adds a slash only if it is missing, so appending "img/a.png" to URL gives exactly one
     * separator.
     */
    private static String withSlash(String host) {
        return host.endsWith("/") ? host : host + "/";
    }
}
