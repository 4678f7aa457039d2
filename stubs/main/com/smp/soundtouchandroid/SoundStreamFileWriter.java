// Stand-in for com.smp.soundtouchandroid (not served by any registry; the real one wraps a native SoundTouch build): the progress listener type.
package com.smp.soundtouchandroid;

public class SoundStreamFileWriter {

    public interface FileWritingListener {
        void onProgressChanged(int track, double currentPercentage, long position);

        void onTrackEnd(int track);

        void onExceptionThrown(String string);

        void onFinishedWriting(boolean success);

        void onGetData(Short value);
    }
}
