/*
 * Binds to BeaconScanService through the application context and registers the caller's callback
 * once the connection arrives. connect() stores the callback and starts the bind, which completes
 * later. onServiceConnected then passes the binder to onServiceBinded(), which registers the
 * callback. disconnect() unregisters while a service is held and then unbinds if the bind
 * succeeded.
 */
package com.alvavia.android.bluetooth.beacon.data;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.alvavia.android.bluetooth.beacon.BeaconScanService;
import com.alvavia.android.bluetooth.beacon.IBeaconScanCallback;
import com.alvavia.android.bluetooth.beacon.IBeaconScanService;
import com.alvavia.util.LogUtil;

/**
 * BeaconScanServiceへバインドし、コールバックを登録する
 */
public class BeaconScanServiceController {

    private final Context context;

    private IBeaconScanCallback callback;

    private IBeaconScanService service;

    private boolean bound = false;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The cast works only if the service's binder implements IBeaconScanService; otherwise
            // it throws ClassCastException.
            onServiceBinded((IBeaconScanService) binder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the service reference is cleared here. bound stays true, so a later
            // disconnect() still unbinds.
            service = null;
        }
    };

    public BeaconScanServiceController(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * サービスへ接続し、スキャン結果をcallbackへ届ける
     */
    public void connect(IBeaconScanCallback callback) {
        // The callback is stored before binding because registration happens later, on the
        // connection callback.
        this.callback = callback;
        bound = context.bindService(new Intent(context, BeaconScanService.class), connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * サービスへ接続できた
     */
    protected void onServiceBinded(IBeaconScanService service) {
        this.service = service;
        try {
            service.registerCallback(callback);
        } catch (RemoteException e) {
            LogUtil.log(e);
        }
    }

    /**
     * スキャン結果の受け取りをやめ、切断する
     */
    public void disconnect() {
        if (service != null) {
            try {
                service.unregisterCallback(callback);
            } catch (RemoteException e) {
                LogUtil.log(e);
            }
            service = null;
        }
        // bound is false when bindService failed, and unbinding a connection that was never bound
        // throws IllegalArgumentException.
        if (bound) {
            context.unbindService(connection);
            bound = false;
        }
    }
}
