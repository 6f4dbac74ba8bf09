/*
 * Concrete receiver adding nothing; all behavior is inherited from BaseGcmBroadcastReceiver.
 */
package jp.co.alsarel.atmosphere2015;

import jp.co.alsarel.atmosphere2015.gcm.BaseGcmBroadcastReceiver;

public class GcmBroadcastReceiver extends BaseGcmBroadcastReceiver {
}
