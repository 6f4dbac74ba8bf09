/*
 * Alert dialog type used by the app's screens; it only forwards the context to
 * MaterialAlertDialog.
 */
package jp.co.alsarel.atmosphere2015.ui.common;

import android.content.Context;

import com.alvavia.material.widget.MaterialAlertDialog;

public class AppAlertDialog extends MaterialAlertDialog {
    public AppAlertDialog(Context context) {
        super(context);
    }
}
