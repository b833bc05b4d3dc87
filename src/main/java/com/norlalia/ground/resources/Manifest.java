package com.norlalia.ground.resources;

public final class Manifest {
  public static final class permission {
    /**
     * Mirrors com.norlalia.ground.Manifest; any differing text would name a separate permission.
     */
    public static final java.lang.String C2D_MESSAGE = "com.norlalia.ground.permission.C2D_MESSAGE";
  }
}
