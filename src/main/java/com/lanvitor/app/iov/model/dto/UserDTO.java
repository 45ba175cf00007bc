/*
 * Maps a user record into a UserVO and renames two fields on the way: userPhone becomes tel and
 * displayName becomes userName. The id and department fields copy across unchanged.
 */
package com.lanvitor.app.iov.model.dto;

import com.lanvitor.app.iov.model.vo.UserVO;

import com.lanvitor.android.iov.network.transform.Transformable;

public class UserDTO implements Transformable<UserVO> {

    /**
     * A primitive, so it is 0 when absent; the empty UserDTO made by LoginDTO yields department id
     * 0 and null text fields.
     */
    public long departmentId;
    public String userPhone;
    public String userId;
    public String departmentName;
    public String displayName;

    @Override
    public UserVO transform() {
        UserVO vo = new UserVO();

        vo.setUserId(userId);
        vo.setTel(userPhone);
        vo.setUserName(displayName);
        vo.setDepartmentId(departmentId);
        vo.setDepartmentName(departmentName);

        return vo;
    }
}
