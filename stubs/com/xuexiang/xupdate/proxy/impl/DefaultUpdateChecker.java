// Stand-in for the unserved XUpdate library: asks the app's IUpdateHttpService, parses with its IUpdateParser, prompts or reports no new version.
package com.xuexiang.xupdate.proxy.impl;

import android.util.Log;

import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateChecker;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

import java.util.Map;

public class DefaultUpdateChecker implements IUpdateChecker {

    @Override
    public void checkVersion(boolean isGet, String url, Map<String, Object> params, final IUpdateProxy updateProxy) {
        IUpdateHttpService http = XUpdate.get().getIUpdateHttpService();
        if (http == null) {
            noNewVersion(new IllegalStateException("no IUpdateHttpService set"));
            return;
        }
        IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                processCheckResult(result, updateProxy);
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed request is only logged in this stub, while the real checker also
                // reports it as an update error.
                Log.e("XUpdate", "update check failed", throwable);
            }
        };
        if (isGet) http.asyncGet(url, params, callback);
        else http.asyncPost(url, params, callback);
    }

    void processCheckResult(String result, final IUpdateProxy updateProxy) {
        IUpdateParser parser = XUpdate.get().getIUpdateParser();
        try {
            if (parser.isAsyncParser()) {
                parser.parseJson(result, entity -> onParsed(entity, updateProxy));
            } else {
                onParsed(parser.parseJson(result), updateProxy);
            }
        } catch (Exception e) {
            Log.e("XUpdate", "update answer could not be parsed", e);
        }
    }

    private void onParsed(UpdateEntity entity, IUpdateProxy updateProxy) {
        IUpdatePrompter prompter = XUpdate.get().getIUpdatePrompter();
        if (entity != null && entity.isHasUpdate() && prompter != null) {
            prompter.showPrompt(entity, updateProxy);
        } else {
            noNewVersion(null);
        }
    }

    @Override
    public void noNewVersion(Throwable throwable) {
        if (throwable != null) Log.i("XUpdate", "no new version: " + throwable.getMessage());
    }
}
