/*
 * Registers one route, open, which forwards a Context, the router id and eight string fields to
 * WheelPicker.show. The fields are the data and default value plus text, colour and size for the
 * right and left controls.
 */
package com.lanvitor.android.router.core;

import android.content.Context;

import app.lib.common.plugin.wireless.action.WheelPicker;
import app.lib.common.router.core.RouteMethod;
import app.lib.common.router.core.RouteModule;

import java.util.List;
import java.util.Map;

public class RouteModules$$rnOpenWheelPicker extends RouteModule {

    @Override
    public void register(List<RouteMethod> routeMethods) {
        RouteMethod tempMethod;

        // Every field after __RouterId__ passes true as its third argument. The key default is a
        // Java keyword, so it can only appear as a string key here, not as a name.
        tempMethod = new RouteMethod(this, WheelPicker.class, false, void.class, "open", new RouteMethod.Param[] {new RouteMethod.Param("__RouterId__", int.class, false), new RouteMethod.Param("data", String.class, true), new RouteMethod.Param("default", String.class, true), new RouteMethod.Param("rightText", String.class, true), new RouteMethod.Param("rightColor", String.class, true), new RouteMethod.Param("rightSize", String.class, true), new RouteMethod.Param("leftText", String.class, true), new RouteMethod.Param("leftColor", String.class, true), new RouteMethod.Param("leftSize", String.class, true)}) {
            
@Override
public Object invoke(Map<String, Object> paramsMap) {
    // The strings reach show in the order they are declared; a missing key arrives as null.
    WheelPicker.show((Context)paramsMap.get(null), (Integer)paramsMap.get("__RouterId__"), (String)paramsMap.get("data"), (String)paramsMap.get("default"), (String)paramsMap.get("rightText"), (String)paramsMap.get("rightColor"), (String)paramsMap.get("rightSize"), (String)paramsMap.get("leftText"), (String)paramsMap.get("leftColor"), (String)paramsMap.get("leftSize"));
    return void.class;
}
        };
        routeMethods.add(tempMethod);

    }
}
