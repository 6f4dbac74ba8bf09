/*
 * Reads the iBeacon layout out of a BLE advertisement's manufacturer-specific data into an
 * immutable value, and builds the text key that identifies one beacon by UUID, major, minor and
 * MAC.
 */
package com.alvavia.android.bluetooth.beacon;

import java.util.Locale;

/**
 * iBeaconのアドバタイズデータ
 */
public class BeaconData {
    /**
     * iBeaconを載せるメーカー固有データの会社ID
     */
    public static final int MANUFACTURER_ID = 0x004C;

    private final String uuid;
    private final int major;
    private final int minor;
    private final int txPower;

    private BeaconData(String uuid, int major, int minor, int txPower) {
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
        this.txPower = txPower;
    }

    /**
     * 会社ID 0x004C のメーカー固有データ(0x02 0x15, UUID 16byte, major, minor, 1mでの電波強度)を読む。
     * iBeaconでなければnull。
     */
    public static BeaconData parse(byte[] manufacturerData) {
        // Needs 23 bytes: the two-byte 0x02 0x15 prefix, 16 bytes of UUID, two bytes each for
        // major and minor, and one for power; shorter data or another prefix means it is not an
        // iBeacon.
        if (manufacturerData == null || manufacturerData.length < 23 || manufacturerData[0] != 0x02 || manufacturerData[1] != 0x15) {
            return null;
        }
        StringBuilder uuid = new StringBuilder();
        for (int i = 2; i < 18; ++i) {
            // Hyphens before bytes 6, 8, 10 and 12 give the 8-4-4-4-12 hex grouping of a UUID.
            if (i == 6 || i == 8 || i == 10 || i == 12) {
                uuid.append('-');
            }
            uuid.append(String.format(Locale.US, "%02x", manufacturerData[i] & 0xFF));
        }
        // Big-endian and unsigned: for example, bytes 0x01 0x2C give 300.
        int major = ((manufacturerData[18] & 0xFF) << 8) | (manufacturerData[19] & 0xFF);
        int minor = ((manufacturerData[20] & 0xFF) << 8) | (manufacturerData[21] & 0xFF);
        // The power byte stays signed when widened to int, so 0xC5 reads as -59.
        return new BeaconData(uuid.toString(), major, minor, manufacturerData[22]);
    }

    public String getUuid() {
        return uuid;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getTxPower() {
        return txPower;
    }

    /**
     * ビーコンを特定するID。UUIDとMACの大文字小文字は区別しない。
     */
    public static String createUniqueID(String uuid, int major, int minor, String mac) {
        // String.valueOf turns a null UUID or MAC into "null", which is uppercased to "NULL"
        // instead of failing.
        return String.format(Locale.US, "%s/%d/%d/%s", String.valueOf(uuid).toUpperCase(Locale.US), major, minor, String.valueOf(mac).toUpperCase(Locale.US));
    }
}
