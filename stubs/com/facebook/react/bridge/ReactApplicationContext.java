// Stand-in for the React Native host (react-android cannot run on the JVM): see README.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

/** The host's context, wrapping the application's. */
public class ReactApplicationContext extends ContextWrapper {

    public ReactApplicationContext(Context context) {
        super(context);
    }
}
