/*
 * Wraps a server reply as a success flag, code, message, payload and an optional caller tag.
 * create builds one from JSON text with a JSONObject payload. performTransformIfNeed converts a
 * Transformable payload once and caches the result in a transient field, which both
 * getDataTransformed methods read.
 */
package retrofit2.ext.bean;

import java.io.Serializable;

import com.lanvitor.android.iov.network.transform.Transformable;

import org.json.JSONObject;

public final class StdResponse<T> implements Serializable {
    public boolean success;
    public int code;
    public String msg;

    public T data;
    /**
     * 转换后的数据
     */
    public transient Object mDataTransformed;
    public Object tag;


    /**
     * Returns null instead of throwing on any failure: bad JSON, missing success or code, an
     * unparsable code, or a data field that is not an object.
     */
    public static StdResponse<JSONObject> create(String json) {
        try {
            // {"success": true, "code": 200, "data": {}, "msg": ""}
            JSONObject jo = new JSONObject(json);
            StdResponse response = new StdResponse();
            // Boolean.parseBoolean yields true only for the text true in any letter case, and
            // false for anything else.
            response.success = Boolean.parseBoolean(jo.getString("success"));
            response.code = Integer.parseInt(jo.getString("code"));
            response.msg = jo.optString("msg", "");
            // Absent data and JSON null both leave data null, while a nested object is kept as is.
            Object obj = jo.opt("data");
            if (obj == null || obj == JSONObject.NULL || obj instanceof JSONObject) {
                response.data = obj instanceof JSONObject ? (JSONObject) obj : null;
            } else {
                // 'data' 字段存在但不是 JSONObject 时解析失败，返回 null
                throw new IllegalArgumentException("exist 'data' field but is not a JSONObject");
            }
            return response;
        } catch (Exception e) {
            // nothing to do.
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    /**
     * 获得转换后的数据；
     * <p>
     * 当 T 是 {@link Transformable} 时
     * 可以使用 {@link #performTransformIfNeed()} 方法将 data 字段的数据转换，
     * 但该方法不会抛出异常
     */
    @SuppressWarnings({"unused", "unchecked"})
    public <R> R getDataTransformed() {
        // Unchecked cast, so a wrong R fails with ClassCastException only where the caller uses
        // the value.
        return (R) mDataTransformed;
    }

    /**
     * 获得转换后的数据
     *
     * @param transformedType 转换后的数据类型
     * @param <R>             转换后的数据类型
     * @return 类型转换后的数据，若未执行数据转换则返回 null；类型不匹配时抛出 ClassCastException
     */
    @SuppressWarnings("unused")
    public <R> R getDataTransformed(Class<R> transformedType) {
        return transformedType.cast(mDataTransformed);
    }


    public String getMsg() {
        return msg != null ? msg : "";
    }

    public Object getTag() {
        return tag;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * 当 T 是 {@link Transformable} 且尚未转换时，
     * 将 data 字段的数据转换后保存
     */
    @SuppressWarnings("unchecked")
    public void performTransformIfNeed() {
        // A transform that returns null leaves the field null, so the next call runs it again.
        if (mDataTransformed == null) {
            if (data instanceof Transformable) {
                mDataTransformed = ((Transformable) data).transform();
            }
        }
    }

    @SuppressWarnings("unused")
    public void setTag(Object tag) {
        this.tag = tag;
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
