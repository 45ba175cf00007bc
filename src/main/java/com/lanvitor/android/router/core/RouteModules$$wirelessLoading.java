/*
 * Registers two routes on WirelessLoading: show and hide. Neither declares __RouterId__, unlike
 * the other modules.
 */
package com.lanvitor.android.router.core;

import android.content.Context;

import app.lib.common.plugin.wireless.action.WirelessLoading;
import app.lib.common.router.core.RouteMethod;
import app.lib.common.router.core.RouteModule;

import java.util.List;
import java.util.Map;

public class RouteModules$$wirelessLoading extends RouteModule {

    @Override
    public void register(List<RouteMethod> routeMethods) {
        RouteMethod tempMethod;

        // show declares only text and icon, both passing true; the Context is still read from the
        // null key in invoke.
        tempMethod = new RouteMethod(this, WirelessLoading.class, false, void.class, "show", new RouteMethod.Param[] {new RouteMethod.Param("text", String.class, true), new RouteMethod.Param("icon", String.class, true)}) {
            
@Override
public Object invoke(Map<String, Object> paramsMap) {
    WirelessLoading.show((Context)paramsMap.get(null), (String)paramsMap.get("text"), (String)paramsMap.get("icon"));
    return void.class;
}
        };
        routeMethods.add(tempMethod);
        // hide declares no params, so an empty Param array is passed.
        tempMethod = new RouteMethod(this, WirelessLoading.class, false, void.class, "hide", new RouteMethod.Param[0]) {
            
@Override
public Object invoke(Map<String, Object> paramsMap) {
    // hide is called with no arguments, so the map's contents are ignored.
    WirelessLoading.hide();
    return void.class;
}
        };
        routeMethods.add(tempMethod);

    }
}
