// Stand-in for the unserved Alibaba NUI speech SDK: its event and mode constants.
package com.alibaba.idst.nui;

public class Constants {
    public enum NuiEvent { EVENT_VAD_START, EVENT_VAD_END, EVENT_ASR_PARTIAL_RESULT, EVENT_ASR_RESULT, EVENT_ASR_ERROR }

    public enum AudioState { STATE_OPEN, STATE_PAUSE, STATE_CLOSE }

    public enum VadMode { TYPE_P2T, TYPE_VAD }

    public enum LogLevel { LOG_LEVEL_VERBOSE, LOG_LEVEL_DEBUG, LOG_LEVEL_INFO, LOG_LEVEL_WARNING, LOG_LEVEL_ERROR, LOG_LEVEL_NONE }

    public enum NuiVprEvent { VPR_EVENT_NONE }
}
