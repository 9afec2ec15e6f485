/*
 * Holds the app's C2D_MESSAGE permission name as a constant that code can reference.
 */
package com.ps.simcherchor;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.ps.simcherchor.permission.C2D_MESSAGE";
    }
}
