// Stand-in for firebase-iid's InstanceIdResult (a token from Google's servers can't be had here).
package com.google.firebase.iid;

/**
 * Lacks the library's getId().
 */
public interface InstanceIdResult {
    String getToken();
}
