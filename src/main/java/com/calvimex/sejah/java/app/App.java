/*
 * Publishes the Application as a static Context when it is created; the field stays null until
 * onCreate runs.
 */
package com.calvimex.sejah.java.app;

import android.app.Application;
import android.content.Context;

public class App extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
