// Stand-in for the unserved WeBank HTTP library: log levels.
package com.webank.mbank.wehttp;

public class WeLog {
    public enum Level {
        NONE, HEADERS, BODY
    }
}
