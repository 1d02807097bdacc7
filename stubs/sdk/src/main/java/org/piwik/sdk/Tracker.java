// Stand-in for Tracker of the Piwik analytics SDK (not served by Maven Central). The project only
// declares a field of this type.
package org.piwik.sdk;

public class Tracker {
}
