package com.lanvitor.app.iov.module.track;

import com.lanvitor.android.iov.map.model.IMarker;
import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.android.iov.mvp.BaseContract;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.model.vo.GpsVO;

import java.util.Date;
import java.util.List;

/**
 * Constraints from PathActivity's implementation. drawMovingPath needs a non-empty first list.
 * showMovingPoint and showPointSegment need the car marker that drawMovingPath creates, while
 * showFirstPoint simply returns without it. onRangeChanged with hasEnoughPoint false clears the
 * drawn route and shows the empty tip. setSelectedIndex receives the number of speed labels, not
 * an index, and any index given to showSpeedType must stay below it. seekTo receives SeekBar
 * progress only from user drags.
 */
public interface PathContract {

    /**
     * Screen side of the track page. The presenter calls these methods and expects the view to be
     * attached when they run.
     */
    interface View extends BaseContract.View {
        /**
         * 绘制路线
         *
         * @param latLngs 轨迹点
         */
        void drawPath(List<LatLng> latLngs);

        /**
         * 清除轨迹
         */
        void clearPath();

        /**
         * 重置图标
         *
         * @param marker 标记
         */
        void refreshMarker(IMarker marker);

        /**
         * 设置速度文本
         *
         * @param speed 速度
         */
        void setSpeedText(Float speed);

        /**
         * 播放结束
         */
        void onPlayStopped();

        /**
         * 播放开始
         */
        void onPlayStarted();

        /**
         * 提示轨迹数据为空
         */
        void showEmptyTip();

        /**
         * 显示起止时间改变
         *
         * @param startDate      开始时间
         * @param endDate        结束时间
         * @param hasEnoughPoint 是否有足够的数据
         */
        void onRangeChanged(Date startDate, Date endDate, boolean hasEnoughPoint);

        /**
         * 移动镜头
         *
         * @param position 位置坐标
         * @param animate  是否过渡动画
         * @param zoom     缩放
         */
        void moveCamera(LatLng position, boolean animate, Float zoom);

        /**
         * 提示时间跨度太长
         */
        void showRangeTooLongTip();

        /**
         * 提示开始时间应该至少早于结束时间
         */
        void showInvalidRangeTip();

        /**
         * 设置近期轨迹参考时间
         *
         * @param selectedDay 选中日期
         */
        void showRecentlyDate(Date selectedDay);

        /**
         * 输入是否有效
         *
         * @return 是/否
         */
        boolean isInputValid();

        /**
         * 显示轨迹起点信息
         *
         * @param gpsVO 轨迹数据
         */
        void showFirstPoint(GpsVO gpsVO);

        /**
         * 显示移动中轨迹点信息
         *
         * @param progress       进度
         * @param latLngPosition 位置
         * @param point          轨迹数据
         * @param endPoints      未走过的点集合
         * @param segmentDistance 片段距离
         */
        void showMovingPoint(int progress, LatLng latLngPosition, GpsVO point, List<LatLng> endPoints, Float segmentDistance);

        /**
         * 显示路线片段标记
         *
         * @param point           位置
         * @param subPoints       路线数据
         * @param segmentDistance 片段距离
         */
        void showPointSegment(GpsVO point, List<LatLng> subPoints, Float segmentDistance);

        /**
         * 绘制移动中的轨迹
         *
         * @param endLatLngs 全部轨迹点
         * @param subPoints  全部轨迹坐标
         * @param stayPoints 停留点
         */
        void drawMovingPath(List<GpsVO> endLatLngs, List<LatLng> subPoints, List<GpsVO> stayPoints);

        /**
         * 点击轨迹点位信息
         *
         * @param point 轨迹点位数据
         */
        void showPointInfo(GpsVO point);

        /**
         * 显示速度类型
         *
         * @param speedIndex 速度
         */
        void showSpeedType(int speedIndex);
    }

    /**
     * 历史轨迹
     */
    interface Presenter extends BaseContract.Presenter {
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
}
