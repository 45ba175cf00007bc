/*
 * Copies a device model record into a ModelVO. Both createTime and updateTime are parsed with the
 * pattern yyyy-MM-dd HH:mm:ss through DateKt.parseOrNow, and the other fields pass through
 * unchanged.
 */
package com.lanvitor.app.iov.model.dto;

import com.lanvitor.app.iov.model.vo.ModelVO;

import app.util.DateKt;

import com.lanvitor.android.iov.network.transform.Transformable;

public class ModelDTO implements Transformable<ModelVO> {

    public long id;
    public String createTime;
    public String detail;
    public long length;
    public String model;
    public String prefix;
    public String protocol;
    public int type;
    public String updateTime;

    @Override
    public ModelVO transform() {
        ModelVO vo = new ModelVO();

        vo.setId(id);
        vo.setCreateTime(DateKt.parseOrNow(createTime, "yyyy-MM-dd HH:mm:ss"));
        vo.setDetail(detail);
        vo.setLength(length);
        vo.setModel(model);
        vo.setPrefix(prefix);
        vo.setProtocol(protocol);
        vo.setType(type);
        // updateTime uses the same pattern as createTime, so both server strings must share that
        // format.
        vo.setUpdateTime(DateKt.parseOrNow(updateTime, "yyyy-MM-dd HH:mm:ss"));

        return vo;
    }
}
