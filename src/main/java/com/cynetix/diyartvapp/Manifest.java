/*
 * Holds the full C2D_MESSAGE permission name under this app's package.
 */
package com.cynetix.diyartvapp;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.cynetix.diyartvapp.permission.C2D_MESSAGE";
    }
}
