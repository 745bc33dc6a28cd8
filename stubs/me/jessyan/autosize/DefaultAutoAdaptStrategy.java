// Stand-in for the unserved AndroidAutoSize library: scales density so the screen is design_width_in_dp wide.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

/**
 * Reads the design width from the manifest meta-data {@code design_width_in_dp}; without it the
 * activity keeps the system density.
 */
public class DefaultAutoAdaptStrategy implements AutoAdaptStrategy {
    @Override
    public void applyAdapt(Object target, Activity activity) {
        // The target argument is ignored here, unlike AndroidAutoSize, which checks it for custom
        // or cancelled adaptation before scaling.
        int designWidth = 0;
        try {
            ApplicationInfo info = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) designWidth = info.metaData.getInt("design_width_in_dp", 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (designWidth <= 0) return;
        DisplayMetrics system = activity.getApplication().getResources().getDisplayMetrics();
        int width = Math.min(system.widthPixels, system.heightPixels);
        float density = width / (float) designWidth;
        float scaledDensity = density * (system.scaledDensity / system.density);
        for (DisplayMetrics m : new DisplayMetrics[]{activity.getResources().getDisplayMetrics(), system}) {
            m.density = density;
            m.scaledDensity = scaledDensity;
            m.densityDpi = (int) (density * 160);
        }
    }
}
