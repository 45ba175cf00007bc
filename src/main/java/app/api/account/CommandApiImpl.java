package app.api.account;

import com.lanvitor.app.iov.model.vo.CommandVO;

import com.fleet.android.iov.network.ApiManager;
import network.transform.RxTransformers;
import app.iov.api.CommandApi;
import app.device2.SpecialStatusCodes;
import app.iov.network.ApiService;

import e.a.j_2;
import e.a.u.d_2;
import e.a.u.e_2;

import java.util.List;

/**
 * Stateless singleton for device command requests.
 */
public final class CommandApiImpl implements CommandApi {

    final public static CommandApiImpl INSTANCE = new CommandApiImpl();

    @Override
    public j_2<List<CommandVO>> getCommands(String imei) {
        return ApiManager.from(ApiService.class)
                .getLatestCommand(imei)
                .l(RxTransformers.composeTransformable());
    }

    @Override
    public j_2<List<Integer>> getCommandCodes(String imei) {
        // Keeps only the codes listed in SpecialStatusCodes.codes and drops any others the server
        // returns. The order of the server list is kept.
        return ApiManager.from(ApiService.class)
                .checkCommandType(imei)
                .l(RxTransformers.composeTransformable())
                .s(new d_2<List<Integer>, j_2<Integer>>() {
                    @Override
                    public j_2<Integer> apply(List<Integer> it) {
                        return j_2.B(it);
                    }
                })
                .r(new e_2<Integer>() {
                    @Override
                    public boolean test(Integer it) {
                        // Duplicate codes from the server survive the filter. An empty result is
                        // returned as an empty list, not as an error.
                        return SpecialStatusCodes.codes.contains(it);
                    }
                })
                .X()
                .g();
    }

    @Override
    public j_2<Object> sendCommand(String imei, int commandCode, String command) {
        return ApiManager.from(ApiService.class)
                .addCommand(imei, commandCode, command)
                .l(RxTransformers.responseUnwrapper());
    }

    @Override
    public j_2<CommandVO> getCommand(long commandId) {
        return ApiManager.from(ApiService.class)
                .getCommandDetail(commandId)
                .l(RxTransformers.composeTransformable());
    }
}
