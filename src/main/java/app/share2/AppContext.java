/*
 * Stores the Application for the share module. init must run before getApplication, which throws
 * while the field is unset.
 */
package app.share2;

import android.app.Application;

import app.share.ShareSdk;

import kotlin.jvm.internal.Intrinsics;

public final class AppContext {
    public static final AppContext instance = new AppContext();
    public static Application application;

    public final Application getApplication() {
        Application app = application;
        if (app != null) {
            return app;
        }
        Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
        throw null;
    }

    public final void init(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        AppContext.application = application;
        // ShareSdk.init runs only after the application field has been assigned.
        ShareSdk.init();
    }
}
