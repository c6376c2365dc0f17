// Stand-in for the LINE SDK's Scope, written from this app's calls: the permission asked for at login.
package com.linecorp.linesdk;

public class Scope {

    public static final Scope PROFILE = new Scope();

    private Scope() {
    }
}
