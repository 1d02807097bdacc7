// Stand-in for SHARE_MEDIA of the Umeng share SDK (not served by Maven Central): share targets.
package com.umeng.socialize.bean;

/**
 * Only two targets here; Umeng defines many more.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
