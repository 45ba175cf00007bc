/*
 * Wraps the device command endpoints of ApiService for CommandApi. getCommandCodes post-filters
 * the server's supported codes to those listed in SpecialStatusCodes.codes, keeping server order
 * and duplicates. The other methods only unwrap responses.
 */
package app.api.account;

import com.lanvitor.app.iov.model.vo.CommandVO;

import network.core.ServiceCache;
import network.transform.RxTransformers;
import app.iov.api.CommandApi;
import app.device2.SpecialStatusCodes;
import app.iov.network.ApiService;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

public final class CommandApiImpl implements CommandApi {

    final public static CommandApiImpl INSTANCE = new CommandApiImpl();

    @Override
    public Observable<List<CommandVO>> getCommands(String imei) {
        return ServiceCache.getService(ApiService.class)
                .getLatestCommand(imei)
                .compose(RxTransformers.modelUnwrapper(true));
    }

    @Override
    public Observable<List<Integer>> getCommandCodes(String imei) {
        return ServiceCache.getService(ApiService.class)
                .checkCommandType(imei)
                .compose(RxTransformers.modelUnwrapper(true))
                .flatMap(new Function<List<Integer>, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> apply(List<Integer> it) {
                        return Observable.fromIterable(it);
                    }
                })
                .filter(new Predicate<Integer>() {
                    @Override
                    public boolean test(Integer it) {
                        // Example: server codes [1, 5, 9], with 5 and 9 in the set, yield [5, 9].
                        // No match, or an empty list, yields an empty list rather than an error.
                        return SpecialStatusCodes.codes.contains(it);
                    }
                })
                .toList()
                .toObservable();
    }

    @Override
    public Observable<Object> sendCommand(String imei, int commandCode, String command) {
        return ServiceCache.getService(ApiService.class)
                .addCommand(imei, commandCode, command)
                .compose(RxTransformers.responseUnwrapper());
    }

    @Override
    public Observable<CommandVO> getCommand(long commandId) {
        return ServiceCache.getService(ApiService.class)
                .getCommandDetail(commandId)
                .compose(RxTransformers.modelUnwrapper(true));
    }
}
