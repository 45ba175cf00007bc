/*
 * Registers four share routes, each as a RouteMethod bound to ShareActions. Each route's invoke
 * pulls its arguments by name out of a Map, casts them, and forwards them to one static
 * ShareActions method. Every route declares __RouterId__ first, and every invoke reads the value
 * stored under the null key as an Activity. register only appends to the list it is given; it
 * keeps no state of its own.
 */
package com.lanvitor.android.router.core;

import android.app.Activity;

import app.share.action.ShareActions;
import app.lib.common.router.core.RouteMethod;
import app.lib.common.router.core.RouteModule;

import java.util.List;
import java.util.Map;

public class RouteModules$$WechatSharer extends RouteModule {

    /**
     * Adds exactly four entries to routeMethods in a fixed order: shareToSession,
     * shareToMimiProgram, shareToTimeline and shareTextToSession.
     */
    @Override
    public void register(List<RouteMethod> routeMethods) {
        // One variable is reused for every route; each entry is appended before the variable is
        // reassigned, so no route is lost.
        RouteMethod tempMethod;

        // The route name shareToSession differs from the method it calls (shareSmart). The third
        // Param argument is false only for __RouterId__; the nine share fields after it all pass
        // true.
        tempMethod = new RouteMethod(this, ShareActions.class, false, void.class, "shareToSession", new RouteMethod.Param[] {new RouteMethod.Param("__RouterId__", int.class, false), new RouteMethod.Param("isShareMiniProgram", Boolean.class, true), new RouteMethod.Param("miniProgramProps", String.class, true), new RouteMethod.Param("shareImageURLString", String.class, true), new RouteMethod.Param("showCallbackWindow", Boolean.class, true), new RouteMethod.Param("title", String.class, true), new RouteMethod.Param("desc", String.class, true), new RouteMethod.Param("shareURLString", String.class, true), new RouteMethod.Param("thumbURLString", String.class, true), new RouteMethod.Param("compressImage", Integer.class, true)}) {
            
@Override
public Object invoke(Map<String, Object> paramsMap) {
    // Each value is read by key and cast. A missing key yields null, which passes through as a
    // null Boolean, String or Integer. A value of the wrong type throws ClassCastException.
    // __RouterId__ is declared as int.class but read as Integer.
    ShareActions.shareSmart((Activity)paramsMap.get(null), (Integer)paramsMap.get("__RouterId__"), (Boolean)paramsMap.get("isShareMiniProgram"), (String)paramsMap.get("miniProgramProps"), (String)paramsMap.get("shareImageURLString"), (Boolean)paramsMap.get("showCallbackWindow"), (String)paramsMap.get("title"), (String)paramsMap.get("desc"), (String)paramsMap.get("shareURLString"), (String)paramsMap.get("thumbURLString"), (Integer)paramsMap.get("compressImage"));
    // Returns void.class rather than null, matching the void.class return type given to the
    // constructor.
    return void.class;
}
        };
        routeMethods.add(tempMethod);
        // The route is registered under the name shareToMimiProgram, spelled as it stands, and
        // forwards four arguments to shareMiniProgram.
        tempMethod = new RouteMethod(this, ShareActions.class, false, void.class, "shareToMimiProgram", new RouteMethod.Param[] {new RouteMethod.Param("__RouterId__", int.class, false), new RouteMethod.Param("miniProgramProps", String.class, true), new RouteMethod.Param("shareImageURLString", String.class, true), new RouteMethod.Param("showCallbackWindow", Boolean.class, true)}) {
            
@Override
public Object invoke(Map<String, Object> paramsMap) {
    ShareActions.shareMiniProgram((Activity)paramsMap.get(null), (Integer)paramsMap.get("__RouterId__"), (String)paramsMap.get("miniProgramProps"), (String)paramsMap.get("shareImageURLString"), (Boolean)paramsMap.get("showCallbackWindow"));
    return void.class;
}
        };
        routeMethods.add(tempMethod);
        // The shareToTimeline route calls shareLink. It takes the same image, title, URL, thumb
        // and compress fields as shareToSession, minus the mini-program, description and
        // callback-window fields.
        tempMethod = new RouteMethod(this, ShareActions.class, false, void.class, "shareToTimeline", new RouteMethod.Param[] {new RouteMethod.Param("__RouterId__", int.class, false), new RouteMethod.Param("shareImageURLString", String.class, true), new RouteMethod.Param("title", String.class, true), new RouteMethod.Param("shareURLString", String.class, true), new RouteMethod.Param("thumbURLString", String.class, true), new RouteMethod.Param("compressImage", Integer.class, true)}) {
            
@Override
public Object invoke(Map<String, Object> paramsMap) {
    ShareActions.shareLink((Activity)paramsMap.get(null), (Integer)paramsMap.get("__RouterId__"), (String)paramsMap.get("shareImageURLString"), (String)paramsMap.get("title"), (String)paramsMap.get("shareURLString"), (String)paramsMap.get("thumbURLString"), (Integer)paramsMap.get("compressImage"));
    return void.class;
}
        };
        routeMethods.add(tempMethod);
        // The text param passes false as its third argument, the same as __RouterId__, unlike the
        // share fields of the other routes.
        tempMethod = new RouteMethod(this, ShareActions.class, false, void.class, "shareTextToSession", new RouteMethod.Param[] {new RouteMethod.Param("__RouterId__", int.class, false), new RouteMethod.Param("text", String.class, false)}) {
            
@Override
public Object invoke(Map<String, Object> paramsMap) {
    // Only the Activity, the router id and the text reach shareText.
    ShareActions.shareText((Activity)paramsMap.get(null), (Integer)paramsMap.get("__RouterId__"), (String)paramsMap.get("text"));
    return void.class;
}
        };
        routeMethods.add(tempMethod);

    }
}
