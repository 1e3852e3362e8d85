// Stand-in for the React Native host (react-android cannot run on the JVM): see README.
package com.facebook.react.bridge;

/** A module that JS reaches through NativeModules under its name. */
public interface NativeModule {

    String getName();
}
