/*
 * Lazily created singleton that wraps one static HashMap. putData, getData, hasKey and remove act
 * on that map directly, so a value stays until it is removed or replaced.
 */
package com.lanvozo.shipper.util;

import java.util.HashMap;
import java.util.Map;

/** 大数据bigData 传递 */
public class BitDataManager {

  private static Map<String, Object> bigData;
  private static BitDataManager instance;

  private BitDataManager() {
    // The map is static but is created in the constructor, so it exists only after getInstance has
    // run once.
    bigData = new HashMap<String, Object>();
  }

  public static BitDataManager getInstance() {
    if (instance == null) {
      synchronized (BitDataManager.class) {
        if (instance == null) {
          instance = new BitDataManager();
        }
      }
    }
    return instance;
  }

  public Object getData(String key) {
    return bigData.get(key);
  }

  public Object remove(String key) {
    return bigData.remove(key);
  }

  public boolean hasKey(String key) {
    return bigData.containsKey(key);
  }

  public void putData(String key, Object data) {
    bigData.put(key, data);
  }


}
