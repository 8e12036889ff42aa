/*
 * Replacement for FFmpegKit's return code: ffmpeg's exit status (see FFmpegKit).
 */
package com.arthenica.ffmpegkit;

public class ReturnCode {
    static final int SUCCESS = 0;
    /** The status of a run that was cancelled, as ffmpeg exits when it is interrupted. */
    static final int CANCEL = 255;

    private final int value;

    ReturnCode(int value) {
        this.value = value;
    }

    public static boolean isSuccess(ReturnCode returnCode) {
        return returnCode != null && returnCode.value == SUCCESS;
    }

    public static boolean isCancel(ReturnCode returnCode) {
        return returnCode != null && returnCode.value == CANCEL;
    }
}
