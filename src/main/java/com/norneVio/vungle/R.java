package com.norneVio.vungle;

/**
 * Wrapper class for Android resources, for supported resource types.
 */
public final class R {
  public static final class xml {
    public static final int vungle_backup_rule = 0x7f0d0003;
  }
}
