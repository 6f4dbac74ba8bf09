package com.alvavia.android.framework.context;

import android.support.v4.content.ContextCompat;

import com.alvavia.android.framework.FrameworkCentral;
import com.alvavia.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * The application's resources, reachable without a Context.
 */
public final class Resources {

    private Resources() {
    }

    /**
     * A colour resource as an ARGB int.
     */
    public static int argb(int colorRes) {
        return ContextCompat.getColor(FrameworkCentral.getApplication(), colorRes);
    }

    /**
     * The whole raw resource, or null when it can't be read.
     */
    public static byte[] raw(int rawRes) {
        try {
            InputStream in = FrameworkCentral.getApplication().getResources().openRawResource(rawRes);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            LogUtil.log(e);
            return null;
        }
    }
}
