/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant.
 */
package ru.calritor.magicbook;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="ru.calritor.magicbook.permission.C2D_MESSAGE";
    }
}
