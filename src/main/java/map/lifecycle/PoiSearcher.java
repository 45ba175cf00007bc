package map.lifecycle;

import app.map.listener.PoiSearchListener;

/**
 * 地图要添加到业务的方法
 */
public interface PoiSearcher {
    /**
     * 销毁当前地图
     */
    void destroy();

    /**
     * 设置POI搜索
     *
     * @param keyword  关键词
     */
    void setKeyword(String keyword);

    /**
     * 设置关键词搜索的地点回调
     */
    void setPoiListener(PoiSearchListener poiListener);

    /**
     * 设置搜索框的placeHolder
     */
    void setPlaceholder(String placeholder) ;
}
