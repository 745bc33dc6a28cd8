// Stand-in for the unserved XUpdate library: global settings and the update builder; the check runs through the app's own services, with no download.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xupdate.proxy.IUpdateChecker;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker;

import java.util.LinkedHashMap;
import java.util.Map;

public class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();

    private Application context;
    private boolean isGet;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private IUpdateHttpService httpService;
    private IUpdateParser parser;
    private IUpdatePrompter prompter;

    public static XUpdate get() {
        return INSTANCE;
    }

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    /**
     * debug, isWifiOnly and supportSilentInstall are ignored in this stub; the real XUpdate
     * applies them to logging and the update flow.
     */
    public XUpdate debug(boolean debug) { return this; }
    public XUpdate isWifiOnly(boolean wifiOnly) { return this; }
    public XUpdate isGet(boolean isGet) { this.isGet = isGet; return this; }
    public XUpdate supportSilentInstall(boolean silent) { return this; }
    public XUpdate param(String key, Object value) { params.put(key, value); return this; }
    public XUpdate setIUpdateHttpService(IUpdateHttpService service) { this.httpService = service; return this; }
    public XUpdate setIUpdateParser(IUpdateParser parser) { this.parser = parser; return this; }
    public XUpdate setIUpdatePrompter(IUpdatePrompter prompter) { this.prompter = prompter; return this; }

    public void init(Application application) {
        this.context = application;
    }

    public IUpdateHttpService getIUpdateHttpService() { return httpService; }
    public IUpdateParser getIUpdateParser() { return parser; }
    public IUpdatePrompter getIUpdatePrompter() { return prompter; }

    /** One update check: global params plus this build's params, sent to url. */
    public static class Builder implements IUpdateProxy {
        private final Context context;
        private String url;
        private final Map<String, Object> params = new LinkedHashMap<>(INSTANCE.params);
        private IUpdateChecker checker;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String url) { this.url = url; return this; }
        public Builder param(String key, Object value) { params.put(key, value); return this; }
        public Builder updateChecker(IUpdateChecker checker) { this.checker = checker; return this; }

        public void update() {
            IUpdateChecker c = checker != null ? checker : new DefaultUpdateChecker();
            c.checkVersion(INSTANCE.isGet, url, params, this);
        }

        @Override
        public Context getContext() { return context; }

        @Override
        public String getUrl() { return url; }
    }
}
