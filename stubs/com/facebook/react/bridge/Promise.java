// Stand-in for the React Native host (react-android cannot run on the JVM): see README.
package com.facebook.react.bridge;

/** The JS promise of a call: settled once, with a value or an error. */
public interface Promise {

    void resolve(Object value);

    /**
     * React Native's Promise has more reject forms; this stub has one.
     */
    void reject(Throwable throwable);
}
