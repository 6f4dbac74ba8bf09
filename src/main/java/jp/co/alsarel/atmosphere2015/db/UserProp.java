/*
 * Key-value property store backed by a properties database file, props.db unless another name is
 * given. It holds the user login id and the last sent GCM token as string properties.
 */
package jp.co.alsarel.atmosphere2015.db;

import android.content.Context;

import com.alvavia.android.db.BasePropertiesDatabase;

public class UserProp extends BasePropertiesDatabase {
    public UserProp(Context context) {
        super(context, "props.db");
        _initialize();
    }

    public UserProp(Context context, String dbFileName) {
        super(context, dbFileName);
        _initialize();
    }

    /**
     * Both constructors call this. It registers the two properties with empty defaults and then
     * loads the stored values.
     */
    protected void _initialize() {
        addProperty(ID_USERLOGINID, "");
        addProperty(ID_LASTSENDGCMTOKEN, "");

        this.load();
    }

    // -- properties -- //

    public void setUserLoginId(String set) {
        setProperty(ID_USERLOGINID, set);
    }

    public String getUserLoginId() {
        return getStringProperty(ID_USERLOGINID);
    }

    public static final String ID_USERLOGINID = "UserProp.userLoginId";

    public void setLastSendGcmToken(String set) {
        setProperty(ID_LASTSENDGCMTOKEN, set);
    }

    public String getLastSendGcmToken() {
        return getStringProperty(ID_LASTSENDGCMTOKEN);
    }

    public static final String ID_LASTSENDGCMTOKEN = "UserProp.lastSendGcmToken";
}
