/*
 * Registers one route, open, which passes a Context, the router id and one data string to
 * ContactsImporter.importContacts.
 */
package com.lanvitor.android.router.core;

import android.content.Context;

import app.contacts.ContactsImporter;
import app.lib.common.router.core.RouteMethod;
import app.lib.common.router.core.RouteModule;

import java.util.List;
import java.util.Map;

public class RouteModules$$saveContacts extends RouteModule {

    @Override
    public void register(List<RouteMethod> routeMethods) {
        RouteMethod tempMethod;

        // Both params pass false as their third argument. The route name open matches that of the
        // exporter module but is bound to a different class.
        tempMethod = new RouteMethod(this, ContactsImporter.class, false, void.class, "open", new RouteMethod.Param[] {new RouteMethod.Param("__RouterId__", int.class, false), new RouteMethod.Param("data", String.class, false)}) {
            
@Override
public Object invoke(Map<String, Object> paramsMap) {
    ContactsImporter.importContacts((Context)paramsMap.get(null), (Integer)paramsMap.get("__RouterId__"), (String)paramsMap.get("data"));
    return void.class;
}
        };
        routeMethods.add(tempMethod);

    }
}
