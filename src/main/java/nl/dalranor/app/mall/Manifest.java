/*
 * Holds the custom push-message permission name as a constant string.
 */
package nl.dalranor.app.mall;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="nl.dalranor.app.mall.permission.JPUSH_MESSAGE";
    }
}
