/*
 * Offers two buttons that each open a confirmation dialog and, on confirm, register a WPA/WPA2
 * pre-shared-key Wi-Fi network for the venue, switch Wi-Fi on if it is off and try to connect,
 * reporting each outcome by toast. The two click handlers differ only in the SSID they pass to
 * addWifiSpot, which runs on a background thread. addWifiSpot wraps its work in pushProgress and
 * popProgress, so the progress indicator is removed on every exit, including the early return when
 * the system rejects the network.
 */
package jp.co.alsarel.atmosphere2015.ui.main.place;

import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.alvavia.util.LogUtil;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.ui.common.AppAlertDialog;
import jp.co.alsarel.atmosphere2015.ui.main.BaseNavigationFragment;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_navigation_placeinformation)
public class PlaceInformationNavigationFragment extends BaseNavigationFragment {

    @Override
    protected void onAfterViews() {
        super.onAfterViews();
    }


    /**
     * A new dialog is built on each click; only the positive button starts setup, while the
     * negative button has no listener attached.
     */
    @Click(R.id.Navigation_PlaceInfo_WiFi_AutoSetup_5)
    void clickWifiAutosetup5() {
        AppAlertDialog dialog = new AppAlertDialog(getActivity());
        dialog.setTitle(R.string.Navigation_PlaceInfo_WiFi_AutoSetup_Title);
        dialog.setMessage(R.string.Navigation_PlaceInfo_WiFi_AutoSetup_Message);

        dialog.setPositiveButton(R.string.Navigation_PlaceInfo_WiFi_AutoSetup_Setup, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                addWifiSpot("Venue-Wifi1", "12345678");
            }
        });
        dialog.setNegativeButton(R.string.Navigation_PlaceInfo_WiFi_AutoSetup_Cancel, null);

        dialog.show();
    }

    /**
     * Same flow as clickWifiAutosetup5, but the network it registers uses the second venue SSID.
     */
    @Click(R.id.Navigation_PlaceInfo_WiFi_AutoSetup_24)
    void clickWifiAutosetup24() {
        AppAlertDialog dialog = new AppAlertDialog(getActivity());
        dialog.setTitle(R.string.Navigation_PlaceInfo_WiFi_AutoSetup_Title);
        dialog.setMessage(R.string.Navigation_PlaceInfo_WiFi_AutoSetup_Message);

        dialog.setPositiveButton(R.string.Navigation_PlaceInfo_WiFi_AutoSetup_Setup, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                addWifiSpot("Venue-Wifi2", "12345678");
            }
        });
        dialog.setNegativeButton(R.string.Navigation_PlaceInfo_WiFi_AutoSetup_Cancel, null);

        dialog.show();
    }

    /**
     * The Background annotation moves this method off the UI thread, so the dialog callback
     * returns at once while the network is added and connected.
     */
    @Background
    void addWifiSpot(String wifiSSID, String wifiPass) {
        try {
            pushProgress(R.string.Navigation_PlaceInfo_WiFi_AutoSetup_Progress);
            WifiManager wifiManager = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);

            WifiConfiguration conf = new WifiConfiguration();
            // WifiConfiguration expects a text SSID wrapped in double quotes; for example
            // Venue-Wifi1 is stored as "Venue-Wifi1" with the quote marks included.
            conf.SSID = "\"" + wifiSSID + "\"";
            // Enables both RSN (WPA2) and WPA with a pre-shared key, and both CCMP and TKIP
            // pairwise ciphers, so the entry can match an access point using either scheme.
            conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            conf.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);

            // The passphrase is quoted for the same reason as the SSID; a quoted value is taken as
            // an ASCII passphrase rather than as a hex key.
            conf.preSharedKey = "\"" + wifiPass + "\"";

            int networkId = wifiManager.addNetwork(conf);
            // -1: the system refused the network, so there is nothing to save or connect to.
            if (networkId == -1) {
                toast(R.string.Navigation_PlaceInfo_WiFi_AutoSetup_ConnectedWiFi_Failed);
                return;
            }
            wifiManager.saveConfiguration();
            wifiManager.updateNetwork(conf);
            toast(R.string.Navigation_PlaceInfo_WiFi_AutoSetup_AddedWifiConf);

            // Wi-Fi接続
            try {
                // Wi-Fi is switched on only when it is off; enableNetwork with true then asks the
                // system to connect to this entry and disable the other saved networks.
                if (!wifiManager.isWifiEnabled()) {
                    wifiManager.setWifiEnabled(true);
                }
                toast(wifiManager.enableNetwork(networkId, true) ? R.string.Navigation_PlaceInfo_WiFi_AutoSetup_ConnectedWiFi : R.string.Navigation_PlaceInfo_WiFi_AutoSetup_ConnectedWiFi_Failed);
            } catch (Exception e) {
                // A failure while connecting is logged and reported, but the network stays
                // registered because it was already saved above.
                LogUtil.log(e);
                toast(R.string.Navigation_PlaceInfo_WiFi_AutoSetup_ConnectedWiFi_Failed);
            }
        } finally {
            popProgress();
        }
    }
}
