/*
 * Supplies two Context values: provideContext returns the context held by AppComponentHolder, and
 * provideApplicationContext passes the stored Application through LanguageManager.wrapContext.
 */
package app.di4;

import android.app.Application;
import android.content.Context;
import app.AppComponentHolder;
import language.LanguageManager;

public class AppModule {


    private final Application application;


    public AppModule(Application application) {
        this.application = application;
    }

    Context provideContext() {
        return AppComponentHolder.getContext();
    }

    Context provideApplicationContext() {
        return LanguageManager.wrapContext(application);
    }
}
