// Stand-in for the unserved AndroidAutoSize library: the per-activity adaptation strategy.
package me.jessyan.autosize;

import android.app.Activity;

public interface AutoAdaptStrategy {
    void applyAdapt(Object target, Activity activity);
}
