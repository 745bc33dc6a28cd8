/*
 * Holds the app's custom permission names as string constants in a nested permission class, each
 * prefixed with the app package name.
 */
package com.lanvozo.shipper;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.lanvozo.shipper.permission.JPUSH_MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.lanvozo.shipper.permission.MIPUSH_RECEIVE";

    public static final String PROCESS_PUSH_MSG = "com.lanvozo.shipper.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_PROVIDER = "com.lanvozo.shipper.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER = "com.lanvozo.shipper.permission.PUSH_WRITE_PROVIDER";
  }
}
