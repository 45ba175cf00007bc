/*
 * Registers one route, open, which forwards only the router id to DefaultPickerItem.getDeviceData.
 */
package com.lanvitor.android.router.core;

import app.lib.common.plugin.wireless.action.DefaultPickerItem;
import app.lib.common.router.core.RouteMethod;
import app.lib.common.router.core.RouteModule;

import java.util.List;
import java.util.Map;

public class RouteModules$$wirelessDeviceData extends RouteModule {

    @Override
    public void register(List<RouteMethod> routeMethods) {
        RouteMethod tempMethod;

        tempMethod = new RouteMethod(this, DefaultPickerItem.class, false, void.class, "open", new RouteMethod.Param[] {new RouteMethod.Param("__RouterId__", int.class, false)}) {
            
@Override
public Object invoke(Map<String, Object> paramsMap) {
    // This is the one invoke in these modules that reads nothing from the null key, so no Context
    // or Activity is passed.
    DefaultPickerItem.getDeviceData((Integer)paramsMap.get("__RouterId__"));
    return void.class;
}
        };
        routeMethods.add(tempMethod);

    }
}
