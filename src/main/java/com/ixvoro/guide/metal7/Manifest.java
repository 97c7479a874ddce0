/*
 * Exposes one string constant naming a package-scoped permission.
 */
package com.ixvoro.guide.metal7;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.ixvoro.guide.metal7.permission.C2D_MESSAGE";
    }
}
