/*
 * Runs GET and POST requests on a shared pool of daemon threads and hands each caller a
 * NetworkResult to wait on. A GET first loads the URL's row from netcache.db and parses it while
 * its limit is ahead of now. Otherwise request() downloads the body, the parser reads it, and
 * storeCache saves it with its MD5 hash and a new limit. The modified flag joins that hash
 * comparison with the per-process delivered set. Each database access opens and closes
 * CacheDatabase under the connector's lock, so parallel requests never use it at once.
 */
package com.alvavia.android.net;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

import com.alvavia.android.dao.net.DaoMaster;
import com.alvavia.android.dao.net.DaoSession;
import com.alvavia.android.dao.net.DbNetCache;
import com.alvavia.android.db.BaseDatabase;
import com.alvavia.android.framework.FrameworkCentral;
import com.alvavia.android.util.ImageUtil;
import com.alvavia.util.EncodeUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * HTTP client: each request runs on a background thread and its NetworkResult is awaited. A GET's
 * body is kept in the cache table DB_NET_CACHE (file netcache.db) and served from there for the
 * cache time the caller gives; an HTTP error status fails the request.
 */
public class NetworkConnector {
    /**
     * Reads the data from the input stream.
     */
    public interface RequestParser<T> {
        /**
         * sender is the NetworkResult that the parsed value will be finished into. An exception
         * thrown here fails that result.
         */
        T parse(NetworkResult<T> sender, InputStream data) throws Exception;
    }

    /**
     * Ignores the body.
     */
    public static final RequestParser<Void> VOID_PARSER = new RequestParser<Void>() {
        @Override
        public Void parse(NetworkResult<Void> sender, InputStream data) {
            // The stream is left unread, so await() gives null. The request itself still has to
            // succeed.
            return null;
        }
    };

    /**
     * Decodes an image, scales it to width x height and gives it the alpha of the mask drawable.
     */
    public static class ScaledAlphaImageParser implements RequestParser<Bitmap> {
        private final Context context;
        private final int width;
        private final int height;
        private final int maskDrawableRes;

        public ScaledAlphaImageParser(Context context, int width, int height, int maskDrawableRes) {
            this.context = context;
            this.width = width;
            this.height = height;
            this.maskDrawableRes = maskDrawableRes;
        }

        @Override
        public Bitmap parse(NetworkResult<Bitmap> sender, InputStream data) throws Exception {
            Bitmap origin = ImageUtil.decode(data);
            // The image is scaled to the exact target size, then copied as a mutable ARGB_8888
            // bitmap, because a Canvas can only draw into a mutable bitmap and the alpha channel
            // is needed for the mask. The copy is always a new bitmap, so recycling origin can't
            // recycle result even when scaling returned origin itself.
            Bitmap result = Bitmap.createScaledBitmap(origin, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
            origin.recycle();

            Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Drawable drawable = context.getResources().getDrawable(maskDrawableRes);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(new Canvas(mask));

            Paint paint = new Paint();
            // DST_IN keeps the image's colours and multiplies their alpha by the mask's. A mask
            // alpha of 0 makes the pixel transparent, 255 leaves it as it is, and about 128 halves
            // it.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            new Canvas(result).drawBitmap(mask, 0, 0, paint);
            mask.recycle();
            return result;
        }
    }

    /**
     * A cached pool starts a thread whenever none is idle, so requests never queue behind one
     * another. Daemon threads don't keep the VM from exiting.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "NetworkConnector");
            thread.setDaemon(true);
            return thread;
        }
    });

    private static NetworkConnector defaultConnector;

    /**
     * The application's connector.
     */
    public static synchronized NetworkConnector getDefaultConnector() {
        Context application = FrameworkCentral.getApplication();
        // The connector is rebuilt whenever FrameworkCentral reports a different application
        // object, so the connector and its database always belong to the current one.
        if (defaultConnector == null || defaultConnector.context != application) {
            defaultConnector = new NetworkConnector(application);
        }
        return defaultConnector;
    }

    /**
     * [key1, value1, key2, value2, ...] as a map.
     */
    public static Map<String, String> asMap(List<String> keyValues) {
        Map<String, String> result = new LinkedHashMap<>();
        // Pairs are read two at a time, and an odd trailing key is dropped, so [a, 1, b] gives
        // {a=1}. A repeated key keeps its first position but takes the last value. The insertion
        // order is the order post() sends the fields in.
        for (int i = 0; i + 1 < keyValues.size(); i += 2) {
            result.put(keyValues.get(i), keyValues.get(i + 1));
        }
        return result;
    }

    private final Context context;

    private final CacheDatabase cache;

    /**
     * URLs delivered since this process started: the first delivery of each counts as modified, so
     * a database emptied behind a still valid cache is filled again.
     */
    private final Set<String> delivered = Collections.synchronizedSet(new HashSet<String>());

    private NetworkConnector(Context context) {
        this.context = context;
        this.cache = new CacheDatabase(context);
    }

    /**
     * GETs the URL, or takes its body from the cache while the cached copy is younger than cacheMillis.
     */
    public <T> NetworkResult<T> get(final String url, final RequestParser<T> parser, final long cacheMillis) {
        final NetworkResult<T> result = new NetworkResult<>();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    long now = System.currentTimeMillis();
                    DbNetCache cached = loadCache(url);
                    // A body is served from the cache only while its limit is strictly after now.
                    // With cacheMillis 60000, a body stored at time t is reused until t + 60000;
                    // with cacheMillis 0 or less it is never reused.
                    if (cached != null && cached.getCacheLimit().getTime() > now && cached.getBody() != null) {
                        T data = parser.parse(result, new ByteArrayInputStream(cached.getBody()));
                        result.finish(data, delivered.add(url));
                        return;
                    }

                    // A non-2xx status throws here, and the parse below also runs before
                    // storeCache. So a failed download or parse leaves any earlier row untouched.
                    byte[] body = request(url, "GET", null);
                    T data = parser.parse(result, new ByteArrayInputStream(body));
                    String hash = EncodeUtil.genMD5(body);
                    // A first download counts as modified. After that only a changed MD5 does,
                    // even when the old row had expired.
                    boolean modified = cached == null || !hash.equals(cached.getHash());
                    // The body is stored with the fetch time and a limit of now + cacheMillis,
                    // replacing any existing row with the same key.
                    storeCache(new DbNetCache(url, 0, body.length, body, "GET", new Date(now),
                            new Date(now + cacheMillis), null, hash));
                    // delivered.add is evaluated first, so the URL is always recorded. With the
                    // operands swapped, a modified body would short-circuit and skip recording it.
                    result.finish(data, delivered.add(url) || modified);
                } catch (Exception e) {
                    result.fail(e);
                }
            }
        });
        return result;
    }

    /**
     * POSTs the form (application/x-www-form-urlencoded, UTF-8); nothing is cached.
     */
    public <T> NetworkResult<T> post(final String url, final RequestParser<T> parser, final Map<String, String> form) {
        final NetworkResult<T> result = new NetworkResult<>();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Entries are joined as k=v pairs with '&', each side URL-encoded as UTF-8, so
                    // {q="a b", n="1"} becomes q=a+b&n=1. A null key or value makes encode throw
                    // and fails the request.
                    StringBuilder text = new StringBuilder();
                    for (Map.Entry<String, String> entry : form.entrySet()) {
                        if (text.length() > 0) {
                            text.append('&');
                        }
                        text.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                    }
                    byte[] body = request(url, "POST", text.toString().getBytes("UTF-8"));
                    // POST responses always report modified, since there is no cached copy to
                    // compare with.
                    result.finish(parser.parse(result, new ByteArrayInputStream(body)), true);
                } catch (Exception e) {
                    result.fail(e);
                }
            }
        });
        return result;
    }

    /**
     * Empties the cache.
     */
    public synchronized void deleteCacheDb() {
        // This is synchronized with loadCache and storeCache, so a running request can't open or
        // use the database while it is being dropped.
        cache.open();
        try {
            cache.drop();
        } finally {
            cache.close();
        }
    }

    private synchronized DbNetCache loadCache(String url) {
        cache.open();
        try {
            // load gives null for a URL with no row, and get() treats that as not cached.
            return cache.session().getDbNetCacheDao().load(url);
        } finally {
            cache.close();
        }
    }

    private synchronized void storeCache(DbNetCache entry) {
        cache.open();
        try {
            cache.session().insertOrReplace(entry);
        } finally {
            cache.close();
        }
    }

    private static byte[] request(String url, String method, byte[] form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Allows 15 s to connect and 30 s between reads. Either timeout surfaces as an
            // IOException that fails the result.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod(method);
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(form);
                } finally {
                    out.close();
                }
            }
            int status = connection.getResponseCode();
            // Only 2xx counts as success. Unfollowed redirects, 4xx and 5xx all fail, with the
            // status, method and URL in the message.
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " " + method + " " + url);
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at the end of the stream. The whole body is buffered in memory
                // before the parser sees it.
                while ((n = in.read(buffer)) > 0) {
                    body.write(buffer, 0, n);
                }
                return body.toByteArray();
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * netcache.db.
     */
    private static final class CacheDatabase extends BaseDatabase<DaoSession> {
        CacheDatabase(Context context) {
            super(context, DaoMaster.class);
        }

        @Override
        protected SQLiteOpenHelper createHelper() {
            // The helper uses the generated schema's version, so a schema change reaches
            // onUpgrade.
            return new SQLiteOpenHelper(context, "netcache.db", null, DaoMaster.SCHEMA_VERSION) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    DaoMaster.createAllTables(db, false);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // An upgrade drops and recreates every table, discarding all cached bodies.
                    // The next GET of each URL downloads again.
                    DaoMaster.dropAllTables(db, true);
                    DaoMaster.createAllTables(db, false);
                }
            };
        }

        DaoSession session() {
            return session;
        }
    }
}
