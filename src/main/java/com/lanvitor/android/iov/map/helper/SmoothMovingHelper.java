/*
 * Animates a position along a route by interpolating points between consecutive waypoints and
 * reporting each step to an OverlayEvents listener. setPoints supplies the route and resets the
 * indexes, and start posts stepRunnable on the main-thread handler. Every 16 ms the runnable
 * either advances within currentPath, which buildPath fills with points stepSize apart, or moves
 * on to the next waypoint, then reports progress and the route covered so far. pause, stop and
 * onDestroy remove pending posts, stop also rewinds to the first point, and seekToProgress jumps
 * to a waypoint; all of them share pointIndex and segmentIndex with the runnable.
 */
package com.lanvitor.android.iov.map.helper;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lanvitor.android.iov.map.model.LatLng;

import app.map.location.OverlayEvents;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图平滑移动帮助类
 */
public class SmoothMovingHelper implements DefaultLifecycleObserver {
    /**
     * 每次移动步长值{0.001:最快，0.00048:适中, 0.00018:最慢}
     */
    public static final double[] STEP_SIZES = new double[]{
            0.001, 0.00048, 0.00018
    };
    /**
     * 每次移动的步长
     */
    public double stepSize = STEP_SIZES[0];

    /**
     * 轨迹点
     */
    public List<LatLng> points = new ArrayList<>();
    /**
     * 当前位于points的索引
     */
    public int pointIndex = 0;

    /**
     * 2个轨迹点之间的轨迹折线段
     */
    public List<LatLng> currentPath = new ArrayList<>();
    /**
     * 当前位于currentPath的索引
     */
    public int segmentIndex = -1;

    /**
     * Bound to the main looper, so stepRunnable and every listener callback run on the UI thread.
     */
    public Handler handler;

    /**
     * Guards start and pause against repeated calls and decides whether stepRunnable posts itself
     * again.
     */
    public boolean running;

    /**
     * 移动进度刷新监听
     */
    public OverlayEvents movingListener;

    /**
     * 每 16ms 推进一个点，并回调移动进度
     */
    public Runnable stepRunnable = new Runnable() {
        @Override
        public void run() {
            LatLng notifyPoint;

            // A segmentIndex of -1 means no segment is in progress and the next one must be built
            // from points.
            if (segmentIndex >= 0) {
                // 还在当前线段中
                if (segmentIndex + 1 < currentPath.size()) {
                    notifyPoint = currentPath.get(++segmentIndex);
                } else {
                    // 位于线段末端
                    pointIndex++;
                    segmentIndex = -1;
                    // At the end of a segment the waypoint itself is reported, so point b is hit
                    // exactly even when the interpolated points stop short of it.
                    notifyPoint = points.get(pointIndex);
                }
            } else {
                // 还需要寻找下一段线
                if (pointIndex + 1 >= points.size()) {
                    // 已经到达终点，停止运行
                    pause();
                    // pause clears running, so nothing is reposted after the last waypoint.
                    return;
                }
                // 计算当前点到下一点的线段
                currentPath = buildPath(points.get(pointIndex), points.get(pointIndex + 1));
                if (!currentPath.isEmpty()) {
                    // 能画就尽量画
                    segmentIndex = 0;
                    notifyPoint = currentPath.get(segmentIndex);
                } else {
                    // 挑下一段吧
                    notifyPoint = points.get(++pointIndex);
                }
            }
            if (movingListener != null) {
                // points的前面N段点，currentPath中的前M段点，都视为已完成的线。
                List<LatLng> historyRoute = new ArrayList<>(points.subList(0, pointIndex + 1));
                if (segmentIndex >= 0) {
                    historyRoute.addAll(currentPath.subList(0, segmentIndex + 1));
                }
                movingListener.drawWaypoint(getProgress(), notifyPoint, pointIndex, historyRoute);
            }
            // Rescheduling happens after the callback, and not when pause() or stop() ran inside it.
            if (running) {
                handler.postDelayed(stepRunnable,16L);
            }
        }
    };

    public SmoothMovingHelper(@Nullable LifecycleOwner lifecycleOwner) {
        this.handler = new Handler(Looper.getMainLooper());
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    /**
     * 计算A、B两点的角度
     * @param a A 起点
     * @param b B 终点
     */
    public double computeAngle(LatLng a, LatLng b) {
        // Returns degrees counterclockwise from north, with north 0, south 180, east -90 and west
        // 90; for example (1,1) to (2,2) gives atan(1) = 45, minus 90 = -45, and moving west adds
        // 180 because the sign test reduces to the sign of the longitude change.
        double slope = computeSlope(a, b);
        if (slope == Double.MAX_VALUE) {
            // a b 位于同一条经线
            if (b.getLat() > a.getLat()) {
                return 0;
            } else {
                return 180;
            }
        }
        if (slope == 0) {
            // a b 位于同一条纬线
            if (b.getLng() > a.getLng()) {
                return -90;
            } else {
                return 90;
            }
        } else {
            float baseAngle = 0;
            if ((b.getLat() - a.getLat()) * slope < 0) {
                baseAngle = 180;
            }
            double originAngle = Math.atan(slope);
            // 弧度转角度
            return originAngle / Math.PI * 180 + baseAngle - 90;
        }
    }

    /**
     * 构建线段a·b上的坐标点集合
     */
    public final List<LatLng> buildPath(LatLng a, LatLng b) {
        List<LatLng> subPath = new ArrayList<>();
        double slope = computeSlope(a, b);
        boolean startBIsLarger = a.getLat() > b.getLat();
        boolean startAIsLarger = a.getLng() > b.getLng();
        double intercept = computeIntercept(slope, a);
        LatLng tempLatLng;
        double currentLat = a.getLat();
        double currentLng = a.getLng();
        // In the general case only currentLat moves and currentLng stays at a's longitude, so the
        // loop ends once latitude passes b's.
        while ((currentLat > b.getLat()) == startBIsLarger && (currentLng > b.getLng()) == startAIsLarger) {
            double xStep = computeXStep(slope);
            if (!startAIsLarger) {
                xStep *= -1;
            }
            // The step signs point toward b; for example, a=(1,1) and b=(1.003,1.004) give slope
            // 0.75 and a yStep of 0.0006, so the latitudes are 1, 1.0006, 1.0012 and so on, each
            // with longitude (lat-0.25)/0.75, about 0.001 apart along the line.
            double yStep = startBIsLarger ? computeYStep(slope) : -1 * computeYStep(slope);
            if (slope == Double.MAX_VALUE) {
                // lat 计算， lng 不变
                tempLatLng = new LatLng(currentLat, currentLng);
                currentLat -= yStep;
            } else if (slope == 0) {
                // lng 计算，
                currentLng -= xStep;
                // Unlike the other branches, the point is taken after stepping, so a horizontal
                // path starts one step past a.
                tempLatLng = new LatLng(currentLat, currentLng);
            } else {
                // 由直线方程求 lng
                tempLatLng = new LatLng(currentLat, (currentLat - intercept) / slope);
                currentLat -= yStep;
            }
            // Points at exactly latitude 0 and longitude 0 are dropped.
            if (tempLatLng.getLat() != 0f || tempLatLng.getLng() != 0f) {
                subPath.add(tempLatLng);
            }
        }
        return subPath;
    }

    /**
     * 通过y=kx+b知道b了
     */
    public final double computeIntercept(double slope, LatLng a) {
        return a.getLat() - slope * a.getLng();
    }

    public int getProgress() {
        // progress 进度 + 1，再除以总坐标点个数
        return (int) (1f * (pointIndex + 1) / points.size() * 100);

    }

    public final double computeSlope(LatLng a, LatLng b) {
        if (b.getLng() == a.getLng()) {
            // Equal longitudes mark a north-south line with the MAX_VALUE sentinel, which callers
            // test by equality.
            return Double.MAX_VALUE;
        } else {
            return (b.getLat() - a.getLat()) / (b.getLng() - a.getLng());
        }
    }

    public final double computeXStep(double k) {
        if (k == Double.MAX_VALUE || k == 0) {
            return stepSize;
        } else {
            // Equal to stepSize times |cos| of the line's angle, while computeYStep gives stepSize
            // times |sin|, so each step covers stepSize in degree space.
            return Math.abs(stepSize * 1 / k / Math.sqrt(1 / (k * k) + 1));
        }
    }

    public final double computeYStep(double k) {
        if (k == Double.MAX_VALUE || k == 0) {
            return stepSize;
        } else {
            return Math.abs(stepSize * k / Math.sqrt(k * k + 1));
        }
    }

    public boolean isRunning() {
        return running;
    }

    public void stop() {
        handler.removeCallbacks(stepRunnable);
        running = false;
        pointIndex = 0;
        segmentIndex = -1;
        if (movingListener != null) {
            movingListener.pause();
        }
    }

    public void setPoints(@NonNull List<LatLng> points) {
        if (points.size() < 2) {
            // At least two points are needed to form a segment.
            throw new IllegalArgumentException("points size < 2!");
        }
        this.points = points;
        // A new route starts from its first point; indexes into the old one would overrun it.
        pointIndex = 0;
        segmentIndex = -1;
        if (movingListener != null) {
            movingListener.resume();
        }
    }

    public void setStepSize(int index) {
        // Only indexes 0 to 2 of STEP_SIZES are valid.
        this.stepSize = STEP_SIZES[index];
    }

    public void start() {
        if (running) {
            return;
        }
        if (getProgress() == 100) {
            // A finished run is rewound to the first point before it starts again.
            stop();
        }
        handler.post(stepRunnable);
        running = true;
        if (movingListener != null) {
            movingListener.start();
        }
    }

    public void seekToProgress(int progress) {
        // For example, 11 points at progress 50 give index 5, and progress 100 gives the last
        // index.
        int percentPointIndex = (int) ((points.size() - 1) * progress / 100f);
        pointIndex = percentPointIndex;
        segmentIndex = -1;
        if (movingListener != null) {
            movingListener.drawRoute(percentPointIndex, points.subList(0, percentPointIndex + 1));
        }
    }

    public void pause() {
        if (!running) {
            return;
        }
        handler.removeCallbacks(stepRunnable);
        running = false;
        if (movingListener != null) {
            movingListener.stop();
        }
    }


    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Unlike pause, this does not notify the listener.
        handler.removeCallbacks(stepRunnable);
        running = false;
    }

    public void setOnMovingListener(OverlayEvents l) {
        movingListener = l;
    }

}
