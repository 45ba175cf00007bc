package app.iov.api;

import com.lanvitor.app.iov.model.vo.CommandVO;

import io.reactivex.Observable;

import java.util.List;

/**
 * 设备命令相关 API
 */
public interface CommandApi {

    /**
     * 查询设备的命令
     *
     * @param imei 设备imei
     */
    Observable<List<CommandVO>> getCommands(String imei);

    /**
     * 查询设备支持的命令
     *
     * @param imei 设备imei
     */
    Observable<List<Integer>> getCommandCodes(String imei);

    /**
     * 向设备发送命令
     *
     * @param imei        设备 imei
     * @param commandCode 命令码
     * @param command     命令
     */
    Observable<Object> sendCommand(String imei, int commandCode, String command);

    /**
     * 获取命令详情
     *
     * @param commandId 命令 id
     */
    Observable<CommandVO> getCommand(long commandId);

}
