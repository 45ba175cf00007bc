/*
 * Builds compose()-ready transformers that unwrap StdResponse envelopes. toObservable turns each
 * response into its data, an empty stream or an ApiException. The transformers then optionally
 * convert models through Transformable.transform and run the work on the io scheduler, with
 * results delivered on the Android main thread.
 */
package network.transform;

import android.os.Handler;
import android.os.Looper;

import com.lanvitor.android.iov.network.model.PageWrapperDTO;
import com.lanvitor.android.iov.network.model.PageWrapperVO;

import network.core.BaseUrlConfig;
import network.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

import com.lanvitor.android.iov.network.transform.Transformable;

import retrofit2.ext.bean.StdResponse;

/**
 * RxJava 转换器集合, 所有自定义 Observable 操作符推荐封装成 [ObservableTransformer]
 *
 * 引用扩展: [io.reactivex.Observable.compose]
 */
public final class RxTransformers {

    /**
     * - 将服务器的原始返回结果 [StdResponse] 解析为 [T]
     * - 发送异常 [ApiException]
     * - 转换 [Observable] 线程为异步io, 回调主线程
     */
    public static <T> ObservableTransformer<StdResponse<T>, T> responseUnwrapper() {
        // flatMap lets toObservable drop a response entirely, and any exception thrown inside it
        // reaches the observer as onError.
        return upstream -> upstream
                .flatMap(response -> toObservable(response))
                .compose(RxTransformers.<T>threadTransformer());
    }

    /**
     * 功能同 [responseUnwrapper], 并将解析结果转换为 [R]
     * @param switchThread 是否需要切换线程
     */
    public static <T extends Transformable<R>, R> ObservableTransformer<StdResponse<T>, R> modelUnwrapper(final boolean switchThread) {
        return upstream -> upstream
                .flatMap(response -> toObservable(response))
                .map(model -> model.transform())
                .compose(RxTransformers.<R>threadTransformer(switchThread));
    }

    /**
     * 解析列表结果, 逐项转换为 [R] 后重新收集为列表
     */
    public static <T extends Transformable<R>, R> ObservableTransformer<StdResponse<List<T>>, List<R>> listUnwrapper() {
        return upstream -> upstream
                .flatMap(response -> toObservable(response))
                .flatMap(list -> Observable.fromIterable(list))
                .map(item -> item.transform())
                .toList()
                .toObservable()
                .compose(RxTransformers.<List<R>>threadTransformer());
    }

    /**
     * 解析分页结果 [PageWrapperDTO] 为 [PageWrapperVO]
     */
    public static <T extends Transformable<R>, R> ObservableTransformer<StdResponse<PageWrapperDTO<T, R>>, PageWrapperVO<R>> pageUnwrapper() {
        // Same chain as modelUnwrapper with thread switching always on, written out directly.
        return upstream -> upstream
                .flatMap(response -> toObservable(response))
                .map(page -> page.transform())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 转换 Observable 线程为异步io, 回调主线程
     *
     * @param switchThread 是否需要切换线程
     */
    public static <T> ObservableTransformer<T, T> threadTransformer(boolean switchThread) {
        // The stream is returned unchanged and keeps whatever schedulers the caller chose.
        if (!switchThread) {
            return upstream -> upstream;
        } else {
            // subscribeOn moves the upstream work, including the request, to io; observeOn
            // delivers every later callback on the main thread.
            return upstream -> upstream
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    public static <T> ObservableTransformer<T, T> threadTransformer() {
        return threadTransformer(true);
    }

    /**
     * 成功时发送数据; 登录过期时在主线程通知回调并返回空 Observable; 其他情况抛出 [ApiException]
     */
    public static <T> ObservableSource<T> toObservable(final StdResponse<T> response) {
        Observable<T> observable;
        if (ResultCodes.isSuccessCode(response.getCode())) {
            // A success code with null data counts as a failure, e.g. code 200 with no data raises
            // ApiException with this fixed message.
            if (response.getData() == null) {
                throw new ApiException("data can not be null");
            }
            observable = Observable.just(response.getData());
        } else {
            if (!ResultCodes.isLoginExpired(response.getCode())) {
                // Any other code, e.g. 500, fails with the server's message.
                throw new ApiException(response.getMsg());
            }
            // Posted to the main looper because this can run on an io thread. The stream then
            // completes empty, so the observer gets onComplete with no onNext or onError.
            new Handler(Looper.getMainLooper()).post(() -> {
                Function1<String, Unit> errorCallback = BaseUrlConfig.INSTANCE.getErrorCallback();
                if (errorCallback != null) {
                    errorCallback.invoke(response.getMsg());
                }
            });
            observable = Observable.empty();
        }
        return observable;
    }
}
