/*
 * Exposes one permission name as a constant for use in code.
 */
package com.ralvetor;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.ralvetor.permission.C2D_MESSAGE";
    }
}
