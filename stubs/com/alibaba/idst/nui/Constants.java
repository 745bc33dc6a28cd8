// Stand-in for the unserved Alibaba NUI speech SDK: its event and mode constants.
package com.alibaba.idst.nui;

public class Constants {
    /** A class of constants, not an enum: the app's when-statements over it name only the events they handle. */
    public static final class NuiEvent {
        public static final NuiEvent EVENT_VAD_START = new NuiEvent("EVENT_VAD_START");
        public static final NuiEvent EVENT_VAD_END = new NuiEvent("EVENT_VAD_END");
        public static final NuiEvent EVENT_ASR_PARTIAL_RESULT = new NuiEvent("EVENT_ASR_PARTIAL_RESULT");
        public static final NuiEvent EVENT_ASR_RESULT = new NuiEvent("EVENT_ASR_RESULT");
        public static final NuiEvent EVENT_ASR_ERROR = new NuiEvent("EVENT_ASR_ERROR");

        private final String name;

        private NuiEvent(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public enum AudioState { STATE_OPEN, STATE_PAUSE, STATE_CLOSE }

    public enum VadMode { TYPE_P2T, TYPE_VAD }

    public enum LogLevel { LOG_LEVEL_VERBOSE, LOG_LEVEL_DEBUG, LOG_LEVEL_INFO, LOG_LEVEL_WARNING, LOG_LEVEL_ERROR, LOG_LEVEL_NONE }

    public enum NuiVprEvent { VPR_EVENT_NONE }
}
