package com.lanvitor.android.iov.network.transform;

/**
 * 服务器数据模型 (DTO) 转换为界面数据模型 (VO)
 */
public interface Transformable<R> {

    /**
     * R is the view-side type built from this server model.
     */
    R transform();
}
