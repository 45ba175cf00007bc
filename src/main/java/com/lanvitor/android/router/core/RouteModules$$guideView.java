/*
 * Registers one route, open, which passes a Context, the router id and one configuration string to
 * GuideView.show.
 */
package com.lanvitor.android.router.core;

import android.content.Context;

import app.lib.common.plugin.wireless.action.GuideView;
import app.lib.common.router.core.RouteMethod;
import app.lib.common.router.core.RouteModule;

import java.util.List;
import java.util.Map;

public class RouteModules$$guideView extends RouteModule {

    @Override
    public void register(List<RouteMethod> routeMethods) {
        RouteMethod tempMethod;

        // The key guideConigs is used as it stands, and invoke reads the same spelling. It passes
        // false as its third argument, like __RouterId__.
        tempMethod = new RouteMethod(this, GuideView.class, false, void.class, "open", new RouteMethod.Param[] {new RouteMethod.Param("__RouterId__", int.class, false), new RouteMethod.Param("guideConigs", String.class, false)}) {
            
@Override
public Object invoke(Map<String, Object> paramsMap) {
    GuideView.show((Context)paramsMap.get(null), (Integer)paramsMap.get("__RouterId__"), (String)paramsMap.get("guideConigs"));
    return void.class;
}
        };
        routeMethods.add(tempMethod);

    }
}
