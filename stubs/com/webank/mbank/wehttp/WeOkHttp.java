// Stand-in for the unserved WeBank HTTP library: its only host is WeBank's face service, which is not reached from here; every request fails at once,
// unless a test's own call to answerForTest gives the answer.
package com.webank.mbank.wehttp;

import java.io.IOException;

public class WeOkHttp {
    private final Config config = new Config();
    private static Object testAnswer;

    /** Test-only: requests answer with this object from now on; null makes them fail again. */
    public static void answerForTest(Object answer) {
        testAnswer = answer;
    }

    public Config config() {
        return config;
    }

    public BodyReq post(String url) {
        return new BodyReq(url);
    }

    public static class Config {
        /**
         * Timeouts and log level are ignored in this stub, while the real client applies them to
         * its connections.
         */
        public Config timeout(long connect, long read, long write) { return this; }
        public Config log(WeLog.Level level) { return this; }
    }

    /**
     * A POST. execute() reports onStart, then onFailed (or a test's answer) and onFinish on the calling thread (nothing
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
                if (resultType.isInstance(testAnswer)) {
                    callback.onSuccess(this, resultType.cast(testAnswer));
                    return;
                }
                callback.onFailed(this, FAIL_TYPE_NETWORK, -1, "face service is not reachable",
                        new IOException("face service is not reachable: " + url));
            } finally {
                callback.onFinish();
            }
        }
    }
}
