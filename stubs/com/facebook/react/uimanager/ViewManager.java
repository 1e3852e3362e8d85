// Stand-in for the React Native host (react-android cannot run on the JVM): see README.
package com.facebook.react.uimanager;

/** A native view that a package hands to the host; this module has none. */
public abstract class ViewManager {
}
