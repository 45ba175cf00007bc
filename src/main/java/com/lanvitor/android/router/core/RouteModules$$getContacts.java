/*
 * Registers one route, open, which hands a Context and the router id to
 * ContactsExporter.exportContacts.
 */
package com.lanvitor.android.router.core;

import android.content.Context;

import app.contacts.ContactsExporter;
import app.lib.common.router.core.RouteMethod;
import app.lib.common.router.core.RouteModule;

import java.util.List;
import java.util.Map;

public class RouteModules$$getContacts extends RouteModule {

    @Override
    public void register(List<RouteMethod> routeMethods) {
        RouteMethod tempMethod;

        // __RouterId__ is the only declared param; the Context is not declared but is still read
        // from the null key in invoke.
        tempMethod = new RouteMethod(this, ContactsExporter.class, false, void.class, "open", new RouteMethod.Param[] {new RouteMethod.Param("__RouterId__", int.class, false)}) {
            
@Override
public Object invoke(Map<String, Object> paramsMap) {
    ContactsExporter.exportContacts((Context)paramsMap.get(null), (Integer)paramsMap.get("__RouterId__"));
    return void.class;
}
        };
        routeMethods.add(tempMethod);

    }
}
