/*
 * Image disk-cache constants: a 150 × 1024 × 1024 = 157,286,400 byte size limit and a folder name.
 */
package com.gitonway.lee.niftymodaldialogeffects.lib;

public class GlideCatchConfig  {
    /**
     * 磁盘数据缓存设计
     */
    public  static final int GLIDE_CATCH_SIZE = 150 * 1024 * 1024;
    /**
     * 文件夹存储
     */
    public  static final String IMAGE_CATCH_DIR = "image_catch";
}
