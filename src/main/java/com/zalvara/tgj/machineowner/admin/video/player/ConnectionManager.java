/*
 * Holds one shared PlaybackController and a StreamCallback that can be replaced. getInstance
 * lazily creates the shared manager. connect builds a new controller, stores the given listener,
 * and connects the controller with an internal callback. That callback forwards every stream event
 * to whichever listener is current when the event arrives. setListener swaps or clears that
 * listener without reconnecting, so a caller can detach by passing null, after which events are
 * dropped.
 */
package com.zalvara.tgj.machineowner.admin.video.player;

import android.content.Context;

import app.playback.PlaybackController;
import app.video.listener.StreamCallback;

import java.net.SocketAddress;

public class ConnectionManager {
    /**
     * Replaced on every connect and by setClient. It has package access, so other classes in this
     * package can read it directly.
     */
    PlaybackController client;
    private static ConnectionManager instance;
    /**
     * Read on each event rather than captured at connect time, so a setListener call affects all
     * later events of the current connection.
     */
    private StreamCallback listener;

    public ConnectionManager() {
    }

    public static ConnectionManager getInstance() {
        // The second check inside the lock stops two threads that both saw null from each creating
        // a manager.
        if (instance == null) {
            synchronized (ConnectionManager.class) {
                if (instance == null) {
                    instance = new ConnectionManager();
                }
            }
        }
        return instance;
    }

    public PlaybackController connect(Context context, StreamCallback listener,
                                      SocketAddress streamSocketAddress,
                                      SocketAddress heartbeatSocketAddress) {
        // Each call makes a fresh controller; the previous one is no longer referenced here, and
        // this method does not close it.
        client = new PlaybackController(context);
        this.listener = listener;
        // Forwards to the current listener, which may be replaced later via setListener
        client.connect(new StreamCallback() {
            @Override
            public void onVideoData(byte[] data, int offset, int length) {
                // Every forwarder re-reads the field and skips the event when no listener is set,
                // so a null listener silently drops data, errors and state changes alike.
                if (ConnectionManager.this.listener != null) {
                    ConnectionManager.this.listener.onVideoData(data, offset, length);
                }
            }

            @Override
            public void onAudioData(byte[] data, int offset, int length) {
                if(ConnectionManager.this.listener != null){
                    ConnectionManager.this.listener.onAudioData(data, offset, length);
                }
            }

            @Override
            public void onEnd() {
                if(ConnectionManager.this.listener != null){
                    ConnectionManager.this.listener.onEnd();
                }
            }

            @Override
            public void onError(int code, int extra, String reason) {
                if(ConnectionManager.this.listener != null){
                    ConnectionManager.this.listener.onError(code, extra, reason);
                }
            }

            @Override
            public void onOpen() {
                if(ConnectionManager.this.listener != null){
                    ConnectionManager.this.listener.onOpen();
                }
            }

            @Override
            public void onClose() {
                if(ConnectionManager.this.listener != null){
                    ConnectionManager.this.listener.onClose();
                }
            }

            @Override
            public void onStop() {
                if(ConnectionManager.this.listener != null){
                    ConnectionManager.this.listener.onStop();
                }
            }

            @Override
            public void onStatus(double kbps, String description) {
                if(ConnectionManager.this.listener != null){
                    ConnectionManager.this.listener.onStatus(kbps, description);
                }
            }
        }, streamSocketAddress, heartbeatSocketAddress);
        // Returns the same object now stored in client, so getClient gives the same controller
        // until the next connect or setClient.
        return client;
    }

    public PlaybackController getClient() {
        return client;
    }

    public void setClient(PlaybackController client) {
        this.client = client;
    }

    public void setListener(StreamCallback listener) {
        this.listener = listener;
    }
}
