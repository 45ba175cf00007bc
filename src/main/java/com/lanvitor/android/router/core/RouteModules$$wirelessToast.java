/*
 * Registers one route, open, which forwards a Context, the router id, an icon, text, a duration
 * and a QR-code text to WirelessToast.show.
 */
package com.lanvitor.android.router.core;

import android.content.Context;

import app.lib.common.plugin.wireless.action.WirelessToast;
import app.lib.common.router.core.RouteMethod;
import app.lib.common.router.core.RouteModule;

import java.util.List;
import java.util.Map;

public class RouteModules$$wirelessToast extends RouteModule {

    @Override
    public void register(List<RouteMethod> routeMethods) {
        RouteMethod tempMethod;

        // text is the only field besides __RouterId__ that passes false as its third argument.
        // duration is declared as the boxed Integer.
        tempMethod = new RouteMethod(this, WirelessToast.class, false, void.class, "open", new RouteMethod.Param[] {new RouteMethod.Param("__RouterId__", int.class, false), new RouteMethod.Param("icon", String.class, true), new RouteMethod.Param("text", String.class, false), new RouteMethod.Param("duration", Integer.class, true), new RouteMethod.Param("qrcodeText", String.class, true)}) {
            
@Override
public Object invoke(Map<String, Object> paramsMap) {
    // duration is cast to Integer and passed on as is, so a missing key reaches show as null.
    WirelessToast.show((Context)paramsMap.get(null), (Integer)paramsMap.get("__RouterId__"), (String)paramsMap.get("icon"), (String)paramsMap.get("text"), (Integer)paramsMap.get("duration"), (String)paramsMap.get("qrcodeText"));
    return void.class;
}
        };
        routeMethods.add(tempMethod);

    }
}
