/*
 * Opens an installed map app with driving directions from the current position to a destination.
 * showMapDialog shows a bottom menu of two apps and passes the choice to the matching
 * address-based launcher. Each launcher builds a deep-link intent, asks checkIntent whether any
 * activity can handle it, and starts it only then. The address variants report failure by toast,
 * while the coordinate variants report it through their boolean result.
 */
package com.lanvozo.shipper.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialogx.dialogs.BottomMenu;

import java.net.URISyntaxException;
import java.util.List;

public class NavigationUtils {
    public static void showMapDialog(Context context,String address) {
        BottomMenu.show(new String[]{"百度地图导航", "高德地图导航"})
                .setMessage("选择导航方式")
                .setOnMenuItemClickListener((dialog, text, which) -> {
                    // Index 0 is the first menu entry; any other index, including the second
                    // entry, goes to the Gaode branch.
                    switch (which){
                        case 0:
                            startBaiduMap(context, address);
                            break;
                        default:
                            startGaodeMap(context, address);
                            break;
                    }
                    return false;
                });
    }
    public static void startBaiduMap(Context context, String address) {
        try {
            // The address is encoded, so characters such as & or # in it stay part of the
            // destination. The #Intent;...;end suffix makes parseUri set the scheme and pin the
            // target package.
            Intent intent = Intent.parseUri("baidumap://map/direction?origin=我的位置" +
                    "&destination=" + Uri.encode(address) +
                    "&mode=driving" +
                    "&src=#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end", 0);
            // Checking first gives the "not installed" toast without relying on an exception; the
            // ActivityNotFoundException catch below shows the same toast if startActivity still
            // finds no target.
            if (checkIntent(context,intent)) {
                context.startActivity(intent);
            }else
                ToastUtils.showShort("没有安装百度地图", 2000);
        } catch (ActivityNotFoundException anfe) {//没有安装此应用
            ToastUtils.showShort("没有安装百度地图", 2000);
        } catch (Exception e) {
            // This catch also takes the URISyntaxException that parseUri can throw, and shows the
            // "failed to open" toast instead.
            e.printStackTrace();
            ToastUtils.showShort("百度地图打开失败", 2000);
        }
    }

    public static void startGaodeMap(Context context, String address) {
        try {
            // With no #Intent suffix, parseUri returns a plain ACTION_VIEW intent for this URI;
            // dlat and dlon are left empty, so only dname names the destination.
            Intent intent = Intent.parseUri("amapuri://route/plan/?sourceApplication=softname&sname=我的位置" +
                    "&dlat=&dlon=" +
                    "&dname=" + Uri.encode(address) +
                    "&dev=0&m=0&t=0", 0);
            if (checkIntent(context,intent)) {
                context.startActivity(intent);
            }else
                ToastUtils.showShort("没有安装高德地图", 2000);
        } catch (ActivityNotFoundException anfe) {//没有安装此应用
            ToastUtils.showShort("没有安装高德地图", 2000);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("高德地图打开失败", 2000);
        }
    }

    /**
     * Returns true only when a handler was found and started; an unresolved intent or a URI that
     * fails to parse gives false. The coordinates are joined by double's toString, so latitude
     * 30.5 and longitude 114.3 give dlat=30.5&dlon=114.3.
     */
    public static boolean startGaodeMap(Context context, double latitude, double longitude){//高德地图导航
        try {
            Intent intent = Intent.parseUri("androidamap://route?sourceApplication=softname&sname=我的位置" +
                    "&dlat=" + latitude +
                    "&dlon=" + longitude +
                    "&dev=0&m=0&t=0", 0);
            if (checkIntent(context,intent)) {
                // NEW_TASK lets startActivity work when the context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Uri.parse throws no checked exception, so unlike the Gaode variant this needs no try; the
     * result is true only when the intent resolved and was started.
     */
    public static boolean startBaiduMap(Context context, double latitude, double longitude){//百度地图导航
        Intent intent = new Intent();
        // The coordinates go in as destination, and bd09ll marks them as
        // Baidu-corrected coordinates.
        intent.setData(Uri.parse("baidumap://map/direction?destination="
                +latitude+","+longitude
                +"&coord_type=bd09ll" //wgs84ll为无修正，bd09ll为修正
                +"&mode=driving&src=andr.example.shipper"));
        if(checkIntent(context,intent)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * True when at least one activity that accepts CATEGORY_DEFAULT (required by
     * MATCH_DEFAULT_ONLY) can handle the intent; an empty result list gives false.
     */
    public static boolean checkIntent(Context context,Intent intent){
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return (resolveInfo.size() > 0);
    }
}
