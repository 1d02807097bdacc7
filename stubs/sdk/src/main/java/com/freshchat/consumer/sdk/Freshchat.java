// Stand-in for Freshchat of the Freshchat chat SDK (not served by Maven Central). There is no chat
// service here: it keeps the config and user it is given, and showConversations opens nothing.
package com.freshchat.consumer.sdk;

import android.content.Context;

public class Freshchat {

    private static Freshchat instance;

    private FreshchatConfig config;
    private FreshchatUser user = new FreshchatUser();

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat();
        }
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public FreshchatUser getUser() {
        return user;
    }

    public void setUser(FreshchatUser user) {
        this.user = user;
    }

    /**
     * Opens nothing in this stub; in the Freshchat SDK it shows the conversation list.
     */
    public static void showConversations(Context context) {
    }
}
