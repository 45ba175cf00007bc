package app.iov.api;

import com.lanvitor.app.iov.model.vo.LoginVO;
import com.lanvitor.app.iov.model.vo.UserVO;

import io.reactivex.Observable;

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
    Observable<LoginVO> loginByPhone(String phone, String code);

    /**
     * 用户注册
     *
     * @param phone    手机号
     * @param password 密码
     */
    Observable<Object> register(String phone, String password);

    /**
     * 获取验证码
     *
     * @param mobilePhone 手机号
     */
    Observable<String> getSmsCode(String mobilePhone);

    /**
     * 重置密码
     *
     * @param phone    手机号
     * @param code     验证码
     * @param password 新密码
     */
    Observable<String> resetPassword(String phone, String code, String password);

    /**
     * 登出
     */
    Observable<Object> logout();

    /**
     * 校验账户密码是否正确
     *
     * @param serialNum 账号
     * @param password  密码
     */
    Observable<Boolean> checkAccount(String serialNum, String password);

    /**
     * 修改密码
     *
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     */
    Observable<Object> changePassword(String oldPassword, String newPassword);

    /**
     * 密码登录
     *
     * @param serialNum 账号
     * @param password  密码
     */
    Observable<LoginVO> loginByPassword(String serialNum, String password);

    /**
     * 获取用户信息
     */
    Observable<UserVO> getCurrentUser();

}
