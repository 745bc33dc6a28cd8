package com.lanvozo.shipper;

/**
 * Each constant is a binding variable id, and DataBinderMapperImpl.InnerBrLookup maps them back to
 * these names.
 */
public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int data = 2;

  public static final int poi = 3;
}
