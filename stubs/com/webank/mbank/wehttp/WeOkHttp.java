// Stand-in for the unserved WeBank HTTP library: its only host is WeBank's face service, which is not reached from here; every request fails at once.
package com.webank.mbank.wehttp;

import java.io.IOException;

public class WeOkHttp {
    private final Config config = new Config();

    public Config config() {
        return config;
    }

    public BodyReq post(String url) {
        return new BodyReq(url);
    }

    public static class Config {
        public Config timeout(long connect, long read, long write) { return this; }
        public Config log(WeLog.Level level) { return this; }
    }

    /**
     * A POST. execute() reports onStart, then onFailed and onFinish on the calling thread (nothing
     * is sent).
     */
    public static class BodyReq implements WeReq<Object> {
        private final String url;
        private Object body;

        BodyReq(String url) {
            this.url = url;
        }

        @Override
        public String url() {
            return url;
        }

        public BodyReq bodyJson(Object body) {
            this.body = body;
            return this;
        }

        public <T> void execute(Class<T> resultType, WeReq.WeCallback<T> callback) {
            callback.onStart(this);
            try {
                callback.onFailed(this, FAIL_TYPE_NETWORK, -1, "face service is not reachable",
                        new IOException("face service is not reachable: " + url));
            } finally {
                callback.onFinish();
            }
        }
    }
}
