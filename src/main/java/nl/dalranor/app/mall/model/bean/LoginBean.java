/*
 * Only the token is read from the login and registration replies.
 */
package nl.dalranor.app.mall.model.bean;

/**
 * Result of login and registration.
 */
public class LoginBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
