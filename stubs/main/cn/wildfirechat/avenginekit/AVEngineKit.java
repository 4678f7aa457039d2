// Stand-in for the wildfirechat audio/video call engine (a device: no sound or picture is captured or sent here):
// it keeps the current call, its participants and its state, and reports state changes.
package cn.wildfirechat.avenginekit;

import java.util.ArrayList;
import java.util.List;

import cn.wildfirechat.model.Conversation;

/**
 * One call at a time. A call the user starts is Outgoing until the other side answers
 * (peerAnswered, what the server would report); a call that arrives (receiveCall) is Incoming
 * until the user answers. Ending a call makes the engine idle again.
 */
public class AVEngineKit {

    /**
     * There is no Connecting state in this stub, so answering or a peer's answer goes straight to
     * Connected. The real engine passes through Connecting first.
     */
    public enum CallState {
        Idle,
        Outgoing,
        Incoming,
        Connected
    }

    public interface OnReceiveCallListener {
        void onReceiveCall(CallSession session);
    }

    public interface CallSessionCallback {
        void onCallStateChanged(CallState state);
    }

    private static AVEngineKit instance;
    private CallSession currentSession;
    private OnReceiveCallListener receiveCallListener;

    /**
     * The engine is made on first use in this stub, whereas the real kit is first set up with
     * AVEngineKit.init and a context before Instance hands it out.
     */
    public static synchronized AVEngineKit Instance() {
        if (instance == null) {
            instance = new AVEngineKit();
        }
        return instance;
    }

    /** The call going on, or null. */
    public synchronized CallSession getCurrentSession() {
        return currentSession;
    }

    public void setOnReceiveCallListener(OnReceiveCallListener listener) {
        receiveCallListener = listener;
    }

    /** Calls the participants in the conversation; null when another call is going on. */
    public synchronized CallSession startCall(Conversation conversation, List<String> participants,
                                             boolean audioOnly) {
        if (currentSession != null) {
            return null;
        }
        currentSession = new CallSession(conversation, null, participants, audioOnly, CallState.Outgoing);
        return currentSession;
    }

    /**
     * What the server would report: inviter calls the user in the conversation with the other
     * participants. The receive-call listener hears of it; a call while another goes on is
     * dropped.
     */
    public CallSession receiveCall(String inviter, Conversation conversation, List<String> participants,
                                   boolean audioOnly) {
        CallSession session;
        synchronized (this) {
            if (currentSession != null) {
                return null;
            }
            session = new CallSession(conversation, inviter, participants, audioOnly, CallState.Incoming);
            currentSession = session;
        }
        if (receiveCallListener != null) {
            receiveCallListener.onReceiveCall(session);
        }
        return session;
    }

    /** Forgets the call going on; the receive-call listener stays. */
    public static synchronized void reset() {
        if (instance != null) {
            instance.currentSession = null;
        }
    }

    public class CallSession {
        private final Conversation conversation;
        private final String inviter;
        private final List<String> participants;
        private final boolean audioOnly;
        private CallState state;
        private boolean audioMuted;
        private boolean speakerOn;
        private long connectedTime;
        private CallSessionCallback callback;

        CallSession(Conversation conversation, String inviter, List<String> participants, boolean audioOnly,
                    CallState state) {
            this.conversation = conversation;
            this.inviter = inviter;
            this.participants = new ArrayList<>(participants);
            this.audioOnly = audioOnly;
            this.state = state;
        }

        public Conversation getConversation() {
            return conversation;
        }

        /** Who called, or null for a call the user started. */
        public String getInviter() {
            return inviter;
        }

        /** The other people in the call. */
        public List<String> getParticipantIds() {
            return new ArrayList<>(participants);
        }

        public boolean isAudioOnly() {
            return audioOnly;
        }

        public synchronized CallState getState() {
            return state;
        }

        public boolean isAudioMuted() {
            return audioMuted;
        }

        public boolean isSpeakerOn() {
            return speakerOn;
        }

        /** When the call was connected (System.currentTimeMillis), 0 before. */
        public long getConnectedTime() {
            return connectedTime;
        }

        public void setCallback(CallSessionCallback callback) {
            this.callback = callback;
        }

        public void muteAudio(boolean mute) {
            audioMuted = mute;
        }

        public void setSpeakerOn(boolean on) {
            speakerOn = on;
        }

        /** Answers an incoming call; other states stay as they are. */
        public void answerCall() {
            if (getState() == CallState.Incoming) {
                setState(CallState.Connected);
            }
        }

        /** What the server would report: the called side answered an outgoing call. */
        public void peerAnswered() {
            if (getState() == CallState.Outgoing) {
                setState(CallState.Connected);
            }
        }

        /** Hangs up, refuses or cancels the call. */
        public void endCall() {
            synchronized (AVEngineKit.this) {
                if (currentSession == this) {
                    currentSession = null;
                }
            }
            setState(CallState.Idle);
        }

        private void setState(CallState newState) {
            synchronized (this) {
                state = newState;
                if (newState == CallState.Connected) {
                    connectedTime = System.currentTimeMillis();
                }
            }
            if (callback != null) {
                callback.onCallStateChanged(newState);
            }
        }
    }
}
