// Stand-in for Tencent TRTC SDK TRTCCloud, written from this app's calls: enter/exit report to the listener on the main thread, controls keep state, no audio or video is carried.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCCloud {
    private static TRTCCloud instance;
    private TRTCCloudListener listener;
    private boolean inRoom;
    private boolean audioStarted;
    private boolean audioMuted;
    private int audioRoute;
    private boolean frontCamera;

    public static class TRTCViewMargin {
        public float leftMargin;
        public float rightMargin;
        public float topMargin;
        public float bottomMargin;

        public TRTCViewMargin(float leftMargin, float rightMargin, float topMargin, float bottomMargin) {
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
            this.topMargin = topMargin;
            this.bottomMargin = bottomMargin;
        }
    }

    public static TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    public static void destroySharedInstance() {
        instance = null;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /** Reports to the listener set when the callback runs, as the SDK does, on the main thread. */
    private void post(final Report report) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) report.to(listener);
        });
    }

    private interface Report {
        void to(TRTCCloudListener l);
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        inRoom = true;
        final long start = SystemClock.elapsedRealtime();
        // Unlike the SDK, whose onEnterRoom result is negative on failure, this stub ignores
        // params and scene and always reports success, with the milliseconds until the posted
        // callback runs (3 if it runs 3 ms later).
        post(l -> l.onEnterRoom(SystemClock.elapsedRealtime() - start));
    }

    public void exitRoom() {
        // Reason 0 is the SDK's code for an exit the app asked for; without an earlier enterRoom
        // this stub reports nothing.
        if (!inRoom) return;
        inRoom = false;
        audioStarted = false;
        post(l -> l.onExitRoom(0));
    }

    public void startLocalAudio() {
        audioStarted = true;
    }

    public void muteLocalAudio(boolean mute) {
        audioMuted = mute;
    }

    public void setAudioRoute(int route) {
        audioRoute = route;
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        this.frontCamera = frontCamera;
    }

    public void stopLocalPreview() {
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId) {
    }

    public void startRemoteSubStreamView(String userId, TXCloudVideoView view) {
    }

    public void stopRemoteSubStreamView(String userId) {
    }

    public void enableCustomVideoCapture(boolean enable) {
    }

    public void setBeautyStyle(int style, int beauty, int white, int ruddiness) {
    }

    public void setLocalViewFillMode(int mode) {
    }

    public void setLocalViewRotation(int rotation) {
    }

    public void setGSensorMode(int mode) {
    }

    public void setVideoEncoderMirror(boolean mirror) {
    }

    public void setDebugViewMargin(String userId, TRTCViewMargin margin) {
    }

    public void setRemoteViewFillMode(String userId, int mode) {
    }

    public void setRemoteSubStreamViewFillMode(String userId, int mode) {
    }

    public void setMixTranscodingConfig(TRTCCloudDef.TRTCTranscodingConfig config) {
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }

    public void setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam param) {
    }

    public void enableEncSmallVideoStream(boolean enable, TRTCCloudDef.TRTCVideoEncParam param) {
    }

    public void setPriorRemoteVideoStreamType(int streamType) {
    }

    /** What a device would show: microphone muted, audio route (0 speaker, 1 earpiece), front camera. */
    public boolean audioMuted() {
        return audioMuted;
    }

    public int audioRoute() {
        return audioRoute;
    }

    public boolean frontCamera() {
        return frontCamera;
    }
}
