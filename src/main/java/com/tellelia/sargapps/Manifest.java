/*
 * Holds a single permission name string, exposed as a nested static constant.
 */
package com.tellelia.sargapps;

public final class Manifest
{
    public static final class permission {
        public static final String C2D_MESSAGE = "com.example.gamestudio.permission.C2D_MESSAGE";
    }
}
