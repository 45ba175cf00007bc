package com.lanvitor.app.iov.module.track;

import com.lanvitor.android.iov.map.model.IMarker;
import com.lanvitor.android.iov.mvp.BaseContract$Presenter;
import com.lanvitor.app.iov.model.vo.DeviceVO;

import java.util.Date;

/**
 * 历史轨迹
 */
public interface PathContract$Presenter extends BaseContract$Presenter {
    /**
     * 显示设备轨迹
     *
     * @param startDate 开始时间
     * @param endDate   结束时间
     */
    void loadRange(Date startDate, Date endDate);

    /**
     * 获取结束时间
     */
    Date getEndDate();

    /**
     * 下一天
     */
    void nextDay();

    /**
     * 加载设备轨迹
     */
    void loadSelectedDay();

    /**
     * 获取开始时间
     */
    Date getStartDate();

    /**
     * 获取设备
     */
    DeviceVO getDevice();

    /**
     * 设置设备
     *
     * @param device 设备信息
     */
    void setDevice(DeviceVO device);

    /**
     * 设置切换速度时的档位总数
     *
     * @param selectedIndex 档位总数
     */
    void setSelectedIndex(int selectedIndex);

    /**
     * 加载今天的轨迹
     */
    void loadToday();

    /**
     * 上一天
     */
    void loadPrevDay();

    /**
     * 加载一周轨迹
     */
    void loadLastWeek();

    /**
     * 设置速度
     *
     * @param speed 速度
     */
    void setPlaybackSpeed(float speed);

    /**
     * 继续播放
     */
    void resumePlayback();

    /**
     * 开始播放
     */
    void stopPlayback();

    /**
     * 暂停播放
     */
    void pause();

    /**
     * 拖动后跳转到指定进度
     *
     * @param position 百分比
     */
    void seekTo(int position);

    /**
     * 切换播放速度
     */
    void switchSpeed();

    /**
     * 点击地图标记
     *
     * @param marker 标记
     */
    void onMarkerClick(IMarker marker);

    /**
     * 切换轨迹播放和暂停
     */
    void togglePlayback();
}
