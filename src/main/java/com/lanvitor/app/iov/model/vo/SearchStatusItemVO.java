/*
 * Marks a non-data row in a search list as loading, no result or clear search records, fixed at
 * construction.
 */
package com.lanvitor.app.iov.model.vo;

/**
 * 搜索列表的状态行：加载中、无结果、清空搜索记录
 */
public class SearchStatusItemVO {

    public enum Type {
        LOADING, NO_RESULT, DELETE_RECORD
    }

    public final Type type;

    public SearchStatusItemVO(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
