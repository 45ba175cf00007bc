package app.iov.api;

import com.lanvitor.app.iov.model.vo.LoginVO;
import com.lanvitor.app.iov.model.vo.UserVO;

import e.a.j_2;

/**
 * 认证相关 API
 */
public interface AuthApi {

    /**
     * 验证码登录
     *
     * @param phone 手机号
     * @param code  验证码
     */
    j_2<LoginVO> loginByPhone(String phone, String code);

    /**
     * 用户注册
     *
     * @param phone    手机号
     * @param password 密码
     */
    j_2<Object> register(String phone, String password);

    /**
     * 获取验证码
     *
     * @param mobilePhone 手机号
     */
    j_2<String> getSmsCode(String mobilePhone);

    /**
     * 重置密码
     *
     * @param phone    手机号
     * @param code     验证码
     * @param password 新密码
     */
    j_2<String> resetPassword(String phone, String code, String password);

    /**
     * 登出
     */
    j_2<Object> logout();

    /**
     * 校验账户密码是否正确
     *
     * @param serialNum 账号
     * @param password  密码
     */
    j_2<Boolean> checkAccount(String serialNum, String password);

    /**
     * 修改密码
     *
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     */
    j_2<Object> changePassword(String oldPassword, String newPassword);

    /**
     * 密码登录
     *
     * @param serialNum 账号
     * @param password  密码
     */
    j_2<LoginVO> loginByPassword(String serialNum, String password);

    /**
     * 获取用户信息
     */
    j_2<UserVO> getCurrentUser();

}
