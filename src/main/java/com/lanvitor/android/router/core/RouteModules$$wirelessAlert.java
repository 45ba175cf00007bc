/*
 * Registers one route, open, which shows an alert through WirelessAlert.show with a title, a body
 * text and an array of button labels.
 */
package com.lanvitor.android.router.core;

import android.content.Context;

import app.lib.common.plugin.wireless.action.WirelessAlert;
import app.lib.common.router.core.RouteMethod;
import app.lib.common.router.core.RouteModule;

import java.util.List;
import java.util.Map;

public class RouteModules$$wirelessAlert extends RouteModule {

    @Override
    public void register(List<RouteMethod> routeMethods) {
        RouteMethod tempMethod;

        // buttonArr passes false as its third argument, like __RouterId__, while title and text
        // pass true.
        tempMethod = new RouteMethod(this, WirelessAlert.class, false, void.class, "open", new RouteMethod.Param[] {new RouteMethod.Param("__RouterId__", int.class, false), new RouteMethod.Param("title", String.class, true), new RouteMethod.Param("text", String.class, true), new RouteMethod.Param("buttonArr", String[].class, false)}) {
            
@Override
public Object invoke(Map<String, Object> paramsMap) {
    // buttonArr is cast to String[], so a list or any other type under that key throws
    // ClassCastException.
    WirelessAlert.show((Context)paramsMap.get(null), (Integer)paramsMap.get("__RouterId__"), (String)paramsMap.get("title"), (String)paramsMap.get("text"), (String[])paramsMap.get("buttonArr"));
    return void.class;
}
        };
        routeMethods.add(tempMethod);

    }
}
