// Stand-in for com.smp.soundtouchandroid (not served by any registry; the real one decodes and plays audio through a native SoundTouch build): a plain player with no sound device.
package com.smp.soundtouchandroid;

import java.io.IOException;

/**
 * Keeps the file, tempo and listener it is given. No audio is decoded or played here: the
 * duration is 0, the play loop ends at once, start, pause and stop have nothing to switch, and
 * the listener is never called.
 */
public class SoundStreamAudioPlayer implements Runnable {

    private final int sessionId;
    private final String fileName;
    private final float pitchSemi;
    private float tempo;
    private SoundStreamFileWriter.FileWritingListener onProgressChangedListener;

    /**
     * @throws IOException where no file name is given
     */
    public SoundStreamAudioPlayer(int sessionId, String fileName, float tempo, float pitchSemi) throws IOException {
        // Only a null or empty name fails. A path to a missing or undecodable file is accepted
        // here, while the library's player opens the file in its constructor and throws
        // IOException then.
        if (fileName == null || fileName.isEmpty()) {
            throw new IOException("no audio file given");
        }
        this.sessionId = sessionId;
        this.fileName = fileName;
        this.tempo = tempo;
        this.pitchSemi = pitchSemi;
    }

    /**
     * Length of the audio in microseconds; 0 here, as nothing is decoded.
     */
    public long getDuration() {
        return 0;
    }

    public void setTempo(float tempo) {
        this.tempo = tempo;
    }

    public void setOnProgressChangedListener(SoundStreamFileWriter.FileWritingListener listener) {
        this.onProgressChangedListener = listener;
    }

    @Override
    public void run() {
        // No audio device: nothing to play.
    }

    public void start() {
        // No audio device: nothing to start.
    }

    public void pause() {
        // No audio device: nothing to pause.
    }

    public void stop() {
        // No audio device: nothing to stop.
    }
}
