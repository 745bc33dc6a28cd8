/*
 * Holds one process-wide map from string keys to objects behind a lazily created singleton, so one
 * part of the app can put an object under a key and another can later get, test or remove it.
 * Entries stay until they are removed.
 */
package com.lanvozo.shipper.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 大数据传输
 **/
public class BitDataManager {
    /**
     * Static, but filled in by the private constructor, so it stays null until getInstance first
     * builds the instance.
     */
    private static Map<String,Object> bigData = null;
    private static BitDataManager instance = null;

    private BitDataManager(){
        bigData = new HashMap<>();
    }

    public static BitDataManager getInstance() {
        if (instance == null){
            synchronized (BitDataManager.class){
                if(instance == null){
                    instance = new BitDataManager();
                }
            }
        }
        return instance;
    }

    public Object getData(String key){
        return bigData.get(key);
    }

    public Object remove(String key){
        return bigData.remove(key);
    }

    public boolean hasKey(String key){
        return bigData.containsKey(key);
    }

    public void putData(String key,Object data){
        bigData.put(key,data);
    }
}
