/*
 * Reads the raw resource named licenses as one UTF-8 string. It shows that string in a padded
 * TextView inside a ScrollView, so long text can scroll.
 */
package com.alvavia.android.framework.support.ui.license;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.InputStream;
import java.util.Scanner;

/**
 * Shows the open source licences: the app's plain text resource res/raw/licenses.
 */
public class LicenseViewActivity extends Activity {
    static final String LICENSE_TEXT_RESOURCE = "licenses";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Converts 16 dp to pixels: density 2.0 gives 32, and the cast drops fractions, so 1.33
        // gives 21.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        TextView text = new TextView(this);
        text.setPadding(padding, padding, padding, padding);
        text.setText(loadLicenseText());

        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }

    String loadLicenseText() {
        // The resource is looked up by name at run time. With no such resource the id is 0 and
        // openRawResource throws Resources.NotFoundException.
        int id = getResources().getIdentifier(LICENSE_TEXT_RESOURCE, "raw", getPackageName());
        InputStream in = getResources().openRawResource(id);
        // The \A delimiter (start of input) makes the whole stream one token. An empty resource
        // has no token and gives "". Closing the scanner also closes the stream.
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        try {
            return scanner.hasNext() ? scanner.next() : "";
        } finally {
            scanner.close();
        }
    }

    public static void startContent(Context context) {
        context.startActivity(new Intent(context, LicenseViewActivity.class));
    }
}
