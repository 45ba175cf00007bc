/*
 * Registers one route, open, which forwards a map of named arguments to DatePicker.show. The
 * Context comes from the map's null key.
 */
package com.lanvitor.android.router.core;

import android.content.Context;

import app.lib.common.plugin.wireless.action.DatePicker;
import app.lib.common.router.core.RouteMethod;
import app.lib.common.router.core.RouteModule;

import java.util.List;
import java.util.Map;

public class RouteModules$$datePicker extends RouteModule {

    @Override
    public void register(List<RouteMethod> routeMethods) {
        RouteMethod tempMethod;

        // Declares thirteen params: __RouterId__ followed by twelve fields that all pass true as
        // their third argument. The fields cover format, title, value and the date bounds, text,
        // colour and size for the right and left controls, and dateLabels. dateLabels is the only
        // array-typed param.
        tempMethod = new RouteMethod(this, DatePicker.class, false, void.class, "open", new RouteMethod.Param[] {new RouteMethod.Param("__RouterId__", int.class, false), new RouteMethod.Param("format", String.class, true), new RouteMethod.Param("title", String.class, true), new RouteMethod.Param("value", String.class, true), new RouteMethod.Param("minDate", String.class, true), new RouteMethod.Param("maxDate", String.class, true), new RouteMethod.Param("rightText", String.class, true), new RouteMethod.Param("rightColor", String.class, true), new RouteMethod.Param("rightSize", String.class, true), new RouteMethod.Param("leftText", String.class, true), new RouteMethod.Param("leftColor", String.class, true), new RouteMethod.Param("leftSize", String.class, true), new RouteMethod.Param("dateLabels", String[].class, true)}) {
            
@Override
public Object invoke(Map<String, Object> paramsMap) {
    // Arguments go to show in the same order as the Param array. dateLabels is cast to String[],
    // so a value of any other type throws ClassCastException.
    DatePicker.show((Context)paramsMap.get(null), (Integer)paramsMap.get("__RouterId__"), (String)paramsMap.get("format"), (String)paramsMap.get("title"), (String)paramsMap.get("value"), (String)paramsMap.get("minDate"), (String)paramsMap.get("maxDate"), (String)paramsMap.get("rightText"), (String)paramsMap.get("rightColor"), (String)paramsMap.get("rightSize"), (String)paramsMap.get("leftText"), (String)paramsMap.get("leftColor"), (String)paramsMap.get("leftSize"), (String[])paramsMap.get("dateLabels"));
    return void.class;
}
        };
        routeMethods.add(tempMethod);

    }
}
