// Stand-in for JPushMessage of the JPush push SDK (not served by Maven Central): the result of a
// tag/alias operation.
package cn.jpush.android.api;

/**
 * JPushMessage in the JPush SDK also carries the alias, tags and sequence; this stub keeps only
 * the error code.
 */
public class JPushMessage {

    private final int errorCode;

    public JPushMessage(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
