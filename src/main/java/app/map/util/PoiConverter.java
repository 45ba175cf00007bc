/*
 * Maps Baidu search PoiInfo objects to the app's Poi, copying name, address and location; the list
 * form converts each item in order.
 */
package app.map.util;

import com.baidu.mapapi.search.core.PoiInfo;
import com.lanvitor.android.iov.map.model.Poi;

import java.util.ArrayList;
import java.util.List;

public class PoiConverter {

    /**
     * 转换百度地图的PoiInfo
     * @param poiInfo poi信息
     * @return 返回转换后的poi对象
     */
    public static Poi toPoi(PoiInfo poiInfo) {
        Poi poi = new Poi();
        poi.setName(poiInfo.name);
        poi.setAddress(poiInfo.address);
        // The location is copied with no datum shift, and a null poiInfo.location would fail
        // inside fromBaidu.
        poi.setLatLng(CoordinateUtils.fromBaidu(poiInfo.location));
        return poi;
    }

    /**
     * 将百度地图的PoiInfoList转为Poi的List
     * @param poiInfoList poi列表
     * @return 返回转换后的poi列表
     */
    public static List<Poi> toPoiList(List<PoiInfo> poiInfoList) {
        List<Poi> poiList = new ArrayList<>();
        for (PoiInfo poiInfo : poiInfoList) {
            Poi poi = toPoi(poiInfo);
            poiList.add(poi);
        }
        return poiList;
    }
}
