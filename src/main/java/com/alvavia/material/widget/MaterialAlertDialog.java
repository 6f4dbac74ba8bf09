package com.alvavia.material.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * An alert dialog with a title, a message and up to three buttons; every button closes it.
 */
public class MaterialAlertDialog extends AlertDialog {

    public MaterialAlertDialog(Context context) {
        super(context);
    }

    public void setMessage(int messageRes) {
        setMessage(getContext().getString(messageRes));
    }

    /**
     * A null listener only closes the dialog.
     */
    public void setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
        setButton(BUTTON_POSITIVE, getContext().getString(textRes), listener);
    }

    public void setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
        setButton(BUTTON_NEGATIVE, getContext().getString(textRes), listener);
    }

    public void setNeutralButton(int textRes, DialogInterface.OnClickListener listener) {
        setButton(BUTTON_NEUTRAL, getContext().getString(textRes), listener);
    }
}
