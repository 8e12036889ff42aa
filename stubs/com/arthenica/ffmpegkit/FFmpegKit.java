/*
 * Replacement for FFmpegKit, whose Android native libraries cannot run here: it runs the
 * machine's ffmpeg program (Debian's package ffmpeg) with exactly the given arguments.
 */
package com.arthenica.ffmpegkit;

import java.io.File;
import java.io.IOException;

public class FFmpegKit {

    /**
     * Runs ffmpeg with the arguments, waits for it and returns a session holding its exit status.
     * ffmpeg reads no prompt answers: its standard input is empty.
     */
    public static FFmpegSession executeWithArguments(String[] arguments) {
        String[] command = new String[arguments.length + 1];
        command[0] = "ffmpeg";
        System.arraycopy(arguments, 0, command, 1, arguments.length);
        // Output and log are thrown away here, whereas FFmpegKit's session keeps the log for
        // reading afterwards.
        ProcessBuilder builder = new ProcessBuilder(command)
                .redirectInput(new File("/dev/null"))
                .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                .redirectError(ProcessBuilder.Redirect.DISCARD);
        try {
            return new FFmpegSession(new ReturnCode(builder.start().waitFor()));
        } catch (IOException e) {
            return new FFmpegSession(new ReturnCode(1));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return new FFmpegSession(new ReturnCode(ReturnCode.CANCEL));
        }
    }
}
