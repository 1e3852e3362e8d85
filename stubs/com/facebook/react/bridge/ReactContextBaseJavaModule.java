// Stand-in for the React Native host (react-android cannot run on the JVM): see README.
package com.facebook.react.bridge;

/** Base of a native module that is bound to the host's context. */
public abstract class ReactContextBaseJavaModule implements NativeModule {

    /**
     * Drops the context, unlike React Native, which keeps it for getReactApplicationContext.
     */
    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
    }
}
