// Stand-in for the unserved XUpdate library: what a prompter may ask of the running update (no download here).
package com.xuexiang.xupdate.proxy;

import android.content.Context;

public interface IUpdateProxy {
    Context getContext();

    String getUrl();
}
