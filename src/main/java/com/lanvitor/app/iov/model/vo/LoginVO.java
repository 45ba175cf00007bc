/*
 * Holds a login result: a token string and the UserVO for the signed-in user, both passed straight
 * through by their accessors.
 */
package com.lanvitor.app.iov.model.vo;

/**
 * 登录结果
 */
public class LoginVO {
    public String token;
    public UserVO user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserVO getUser() {
        return user;
    }

    public void setUser(UserVO user) {
        this.user = user;
    }
}
