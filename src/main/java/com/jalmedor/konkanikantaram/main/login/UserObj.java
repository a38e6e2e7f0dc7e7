package com.jalmedor.konkanikantaram.main.login;

/**
 * The signed-in user as the backend sends it on login or register; token authorises the user's
 * requests (the payment check).
 */
public class UserObj {
    public String id;
    public String name;
    public String username;
    public String email;
    public String image;
    /**
     * Replaced on sign-in by the answer's login token when the answer has one.
     */
    public String token;

    public String getToken() {
        return token;
    }
}
