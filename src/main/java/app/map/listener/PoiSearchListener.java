/*
 * Callback for keyword POI searches, reporting the search start, the list of POIs found, or an
 * error text.
 */
package app.map.listener;

import com.lanvitor.android.iov.map.model.Poi;

import java.util.List;

public interface PoiSearchListener {
    /**
     * 开始搜索
     */
    void onStart();

    /**
     * 接收到关键词搜索的POI结果
     *
     * @param poiList keyword的搜索结果
     */
    void onPoiResult(List<Poi> poiList);

    /**
     * 发生错误
     */
    void onSearchError(String errorInfo);
}
