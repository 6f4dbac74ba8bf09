/*
 * Beacon record whose id, point and maximum transmit power are filled by Gson from the beacon
 * service's JSON; scan data can be attached later to estimate distance.
 */
package com.zendabex.position;

import com.zendabex.models.Point;

import org.altbeacon.beacon.Beacon;

public class MPBeacon {

		private Beacon beaconData;
        private Point geometry;
        private String id;
        private double maxTxPower;

        private double distance;

        public MPBeacon() {
                distance = Double.MIN_VALUE;
        }
        public Point getPoint() {
                return geometry;
        }

        public double getMaxTxPower() {
                return maxTxPower;
        }

        public String getId() {
                return id;
        }

        public Beacon getBeaconData(){
                return beaconData;
        }

        public void setBeaconData(Beacon aBeaconData) {
                beaconData = aBeaconData;
        }

        /**
         * Joins the scanned beacon's three identifiers with dashes, e.g. "x-1-2", and compares the
         * result case-insensitively with this id.
         */
        public boolean beaconEquals(Beacon b) {
                String beaconId = String.valueOf(b.getId1()) + "-" + String.valueOf(b.getId2()) + "-" + String.valueOf(b.getId3());
                return beaconId.toLowerCase().equals(this.getId().toLowerCase());
        }

        /**
         * Refreshes the stored distance from scan data when present; otherwise returns the last
         * value, or Double.MIN_VALUE if none was ever read.
         */
        public double getDistanceBasedOnRSSI() {
                if (this.beaconData != null) {
                        distance = beaconData.getDistance();
                }
                return distance;
        }

}
