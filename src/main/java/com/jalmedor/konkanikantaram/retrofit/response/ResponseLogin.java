/*
 * Holds a login response: a token read from the JSON key login_token, and a UserObj, each reached
 * through a plain getter and setter.
 */
package com.jalmedor.konkanikantaram.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalmedor.konkanikantaram.main.login.UserObj;

public class ResponseLogin extends BaseModel{
    /**
     * The JSON key differs from the field name, so SerializedName maps login_token onto
     * loginToken.
     */
    @Expose
    @SerializedName("login_token")
    private String loginToken;
    private UserObj data;

    public UserObj getData() {
        return data;
    }

    public void setData(UserObj data) {
        this.data = data;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }
}
