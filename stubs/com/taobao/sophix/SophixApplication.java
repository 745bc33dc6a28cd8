// Stand-in for the unserved Alibaba Sophix hot-fix SDK: the bootstrap application base (no patching here).
package com.taobao.sophix;

import android.app.Application;

/**
 * Empty here, whereas Sophix's base starts the application class named by SophixEntry.
 */
public abstract class SophixApplication extends Application {
}
