/*
 * Holds a server reply as a success flag, numeric code, message and payload of type F, and can
 * turn that payload into a T by reflection. performTransform passes data to the target class's
 * constructor that takes the payload class and stores the result in a transient field.
 * getDataTransformed therefore returns null until performTransform has run, and again after
 * deserialization.
 */
package retrofit2.ext.bean;

import java.io.Serializable;
import java.lang.reflect.Constructor;

public final class ConvertibleStdResponse<F, T> implements Serializable {
    public boolean success;
    public int code;
    public String msg;

    public F data;
    /**
     * 转换后的数据
     */
    public transient T mDataTransformed;

    /**
     * Looks up a constructor of dataCastClass declared with exactly one parameter of dataClass,
     * private ones included, and calls it with data, which may be null; for example, a
     * T(JSONObject) constructor with dataClass JSONObject.class.
     */
    public static <F, T> T transformUseConstructor(final F data,
                                                   final Class<F> dataClass,
                                                   final Class<T> dataCastClass) {
        // 利用反射调用 dataCastClass 以 dataClass 为参数的构造方法，根据 data 构建实例

        Constructor<T> paramsConstructor;
        try {
            paramsConstructor = dataCastClass.getDeclaredConstructor(dataClass);
            if (!paramsConstructor.isAccessible()) {
                paramsConstructor.setAccessible(true);
            }
        } catch (Exception e) {
            // A missing constructor and any other lookup failure both end here, naming both
            // classes.
            throw new IllegalArgumentException("Cannot find constructor with parameter <"
                    + dataClass.getName() + "> in class <" + dataCastClass.getName() + ">.");
        }

        try {
            return paramsConstructor.newInstance(data);
        } catch (Exception e) {
            // Any exception from the constructor, such as a rejection of the data, is reported
            // with this one message.
            throw new IllegalArgumentException("Check server data not pass.");
        }
    }

    public int getCode() {
        return code;
    }

    public F getData() {
        return data;
    }

    /**
     * 获得转换后的数据；
     * <p>
     * 需要先调用 {@link #performTransform(Class, Class)} 进行转换，否则返回 null
     */
    @SuppressWarnings({"unused", "unchecked"})
    public T getDataTransformed() {
        return mDataTransformed;
    }

    public String getMsg() {
        // A null message reads as an empty string.
        return msg != null ? msg : "";
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * 使用 transformClass 以 dataClass 为参数的构造方法将 data 字段的数据转换后保存，
     * 失败时抛出 IllegalArgumentException
     */
    public void performTransform(Class<F> dataClass, Class<T> transformClass) {
        mDataTransformed = transformUseConstructor(data, dataClass, transformClass);
    }

    @Override
    public String toString() {
        return "{" +
                "\"success\": " + success +
                ",\"code\": " + code +
                ",\"msg\": " + "\"" + msg + "\"" +
                ",\"data\": " + data +
                '}';
    }
}
