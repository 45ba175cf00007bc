/*
 * Builds a LoginVO from the token and the user.
 */
package com.lanvitor.app.iov.model.dto;

import com.lanvitor.app.iov.model.vo.LoginVO;

import com.lanvitor.android.iov.network.transform.Transformable;

public class LoginDTO implements Transformable<LoginVO> {

    public String token;
    public UserDTO user;


    @Override
    public LoginVO transform() {
        LoginVO vo = new LoginVO();
        vo.setToken(token);
        // A missing user is replaced by an empty UserDTO that is also stored back into this field,
        // so the VO always carries a UserVO.
        if (user == null) {
            user = new UserDTO();
        }
        vo.setUser(user.transform());

        return vo;
    }
}
