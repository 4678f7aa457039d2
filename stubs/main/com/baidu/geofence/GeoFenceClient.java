// Stand-in for the Baidu geofence client (a device service that can't be had here): records fences and never fires on its own.
package com.baidu.geofence;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.geofence.model.DPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the fences a caller adds and the broadcast action it asked for. Nothing watches the device
 * here, so no fence event comes unless a test calls {@link #fireFenceStatus(String, int)}, which
 * sends the broadcast a fence event would (action from createPendingIntent, extras under the
 * GeoFence.BUNDLE_KEY_* keys).
 */
public class GeoFenceClient {

    /** Every client made, so a test can reach the fences an app screen added. */
    private static final List<GeoFenceClient> clients = new CopyOnWriteArrayList<>();

    private final Context context;
    private final List<GeoFence> fences = new CopyOnWriteArrayList<>();
    private String action;
    private int nextFenceId = 1;

    public GeoFenceClient(Context context) {
        this.context = context.getApplicationContext();
        clients.add(this);
    }

    /** Sets the action of the broadcast sent for fence events. */
    public void createPendingIntent(String action) {
        this.action = action;
    }

    /** Adds a round fence. */
    public void addGeoFence(DPoint center, String coordType, float radius, String customId) {
        fences.add(new GeoFence(String.valueOf(nextFenceId++), customId,
                center.getLatitude(), center.getLongitude(), radius, coordType));
    }

    /** The fences added and not removed, oldest first. */
    public List<GeoFence> getAllGeoFence() {
        return new ArrayList<>(fences);
    }

    /** Removes every fence. */
    public void removeGeoFence() {
        fences.clear();
    }

    private void send(GeoFence fence, int status) {
        Bundle extras = new Bundle();
        extras.putString(GeoFence.BUNDLE_KEY_FENCEID, fence.getFenceId());
        extras.putString(GeoFence.BUNDLE_KEY_CUSTOMID, fence.getCustomId());
        extras.putInt(GeoFence.BUNDLE_KEY_FENCESTATUS, status);
        extras.putParcelable(GeoFence.BUNDLE_KEY_FENCE, fence);
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtras(extras);
        context.sendBroadcast(intent);
    }

    // ---------------------------------------------------------------- test hooks

    /** Test hook: the fences of every client, oldest first. */
    public static List<GeoFence> getRecordedFences() {
        List<GeoFence> all = new ArrayList<>();
        for (GeoFenceClient client : clients) {
            all.addAll(client.fences);
        }
        return all;
    }

    /**
     * Test hook: the device crosses the fences with this custom id; each client holding one sends
     * its fence broadcast with the status (GeoFence.STATUS_IN, STATUS_OUT, STATUS_STAYED or an
     * error value).
     *
     * @return the number of broadcasts sent (clients without an action send none)
     */
    public static int fireFenceStatus(String customId, int status) {
        int sent = 0;
        for (GeoFenceClient client : clients) {
            if (client.action == null) {
                continue;
            }
            for (GeoFence fence : client.fences) {
                if (customId == null ? fence.getCustomId() == null
                        : customId.equals(fence.getCustomId())) {
                    client.send(fence, status);
                    sent++;
                }
            }
        }
        return sent;
    }

    /** Test hook: forgets every client and fence. */
    public static void reset() {
        clients.clear();
    }
}
