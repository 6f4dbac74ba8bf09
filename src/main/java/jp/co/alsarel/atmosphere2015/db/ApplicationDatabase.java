/*
 * Keeps the app's local SQLite store of conference data and answers every query the screens make
 * against it, using a greenDAO session held by the base class. Places, schedules, speakers,
 * categories and sponsors are fetched as JSON data sheets and written by the replace methods,
 * which delete a table and refill it. syncAllScheduleData waits for all of its sheets and then
 * writes them in one transaction. Beacons sync separately and keep each beacon's stamp-found count
 * across a refresh. Notifications are stored and read here too, and a static helper fills session
 * icons into a list row view.
 */
package jp.co.alsarel.atmosphere2015.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import com.androidquery.AQuery;
import com.alvavia.android.bluetooth.beacon.BeaconData;
import com.alvavia.android.db.BaseDatabase;
import com.alvavia.android.net.NetworkConnector;
import com.alvavia.android.net.NetworkResult;
import com.alvavia.android.net.NetworkResultGroup;
import com.alvavia.json.JSON;
import com.alvavia.util.EncodeUtil;
import com.alvavia.util.LogUtil;
import com.alvavia.util.StringUtil;
import com.alvavia.util.Util;

import de.greenrobot.dao.query.QueryBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.alsarel.atmosphere2015.BuildConfig;
import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.dao.app.DaoMaster;
import jp.co.alsarel.atmosphere2015.dao.app.DaoSession;
import jp.co.alsarel.atmosphere2015.dao.app.DbBeacon;
import jp.co.alsarel.atmosphere2015.dao.app.DbBeaconDao;
import jp.co.alsarel.atmosphere2015.dao.app.DbCategory;
import jp.co.alsarel.atmosphere2015.dao.app.DbNotification;
import jp.co.alsarel.atmosphere2015.dao.app.DbNotificationDao;
import jp.co.alsarel.atmosphere2015.dao.app.DbPlace;
import jp.co.alsarel.atmosphere2015.dao.app.DbPlaceDao;
import jp.co.alsarel.atmosphere2015.dao.app.DbSchedule;
import jp.co.alsarel.atmosphere2015.dao.app.DbScheduleDao;
import jp.co.alsarel.atmosphere2015.dao.app.DbSpeaker;
import jp.co.alsarel.atmosphere2015.dao.app.DbSpeakerDao;
import jp.co.alsarel.atmosphere2015.dao.app.DbSponsor;
import jp.co.alsarel.atmosphere2015.dao.app.DbSponsorDao;
import jp.co.alsarel.atmosphere2015.data.CategoryData;
import jp.co.alsarel.atmosphere2015.data.PlaceData;
import jp.co.alsarel.atmosphere2015.db.model.BaseDatasheetModel;
import jp.co.alsarel.atmosphere2015.db.model.BeaconsModel;
import jp.co.alsarel.atmosphere2015.db.model.CategoriesModel;
import jp.co.alsarel.atmosphere2015.db.model.PlacesModel;
import jp.co.alsarel.atmosphere2015.db.model.ScheduleModel;
import jp.co.alsarel.atmosphere2015.db.model.SpeakersModel;
import jp.co.alsarel.atmosphere2015.db.model.SponsorModel;

/**
 * Database wrapper whose public query, sync and replace methods all go through the inherited
 * session, so the base class must have opened it first (delete shows the open, drop, close order).
 */
public class ApplicationDatabase extends BaseDatabase<DaoSession> {
    /**
     * 毎日のログインボーナスのビーコンUUID
     */
    public static final String DAILY_BONUS_STAMP_PROXIMITY_UUID = "31033103-3103-3103-3103-310331033103";

    /**
     * サポートされるデータベースバージョン
     */
    private static final int SUPPORTED_DATABASE_VERSION = 16;

    /**
     * カテゴリアイコンテーブル
     */
    private static final int[] CATEGORY_ICON_TABLE = {
            R.drawable.session_category_test,
            R.drawable.session_category_goods,
            R.drawable.session_category_working,
            R.drawable.session_category_marketing,
            R.drawable.session_category_device,
            R.drawable.session_category_maps,
            R.drawable.session_category_education,
            R.drawable.session_category_sponsor,
            R.drawable.session_category_women,
            R.drawable.session_category_tohoku,
    };

    /**
     * Hands DaoMaster to the base class, which builds the DAO session over the helper from
     * createHelper.
     */
    public ApplicationDatabase(Context context) {
        super(context, DaoMaster.class);
    }

    /**
     * Builds the helper for "app.db" at SUPPORTED_DATABASE_VERSION, so raising that constant
     * triggers onUpgrade on devices that have an older file.
     */
    @Override
    protected SQLiteOpenHelper createHelper() {
        return new SQLiteOpenHelper(context, "app.db", null, SUPPORTED_DATABASE_VERSION) {
            // On any version change, every table is dropped (ifExists true) and rebuilt empty.
            // Notifications and stamp-found counts are lost with it, and schedule and beacon data
            // come back only on the next sync.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                DaoMaster.dropAllTables(db, true);
                DaoMaster.createAllTables(db, false);
            }

            // Fresh install: creates all greenDAO tables. The false flag means the statements are
            // not guarded with IF NOT EXISTS.
            @Override
            public void onCreate(SQLiteDatabase db) {
                DaoMaster.createAllTables(db, false);
            }
        };
    }

    /**
     * Placeをすべて結び付けて取得する
     *
     * @return
     */
    public Map<String, PlaceData> mapPlaces() {
        List<DbPlace> list = listPlaces();
        Map<String, PlaceData> result = new HashMap<>();

        for (DbPlace item : list) {
            PlaceData data = new PlaceData(item);
            result.put(data.getUniqueId(), data);
        }
        return result;
    }

    /**
     * Placeをすべて取得する
     *
     * @return
     */
    public List<DbPlace> listPlaces() {
        return session.getDbPlaceDao().queryBuilder()
                .orderAsc(DbPlaceDao.Properties.SortId)
                .list();
    }

    /**
     * Categoryをすべて結び付けて取得する
     *
     * @return
     */
    public Map<String, CategoryData> mapCategories() {
        List<DbCategory> list = listCategories();
        Map<String, CategoryData> result = new HashMap<>();

        for (DbCategory item : list) {
            CategoryData data = new CategoryData(item);
            result.put(data.getUniqueId(), data);
        }
        return result;
    }

    /**
     * Categoryをすべて取得する
     *
     * @return
     */
    public List<DbCategory> listCategories() {
        return session.getDbCategoryDao().loadAll();
    }

    /**
     * セッションのリストを取得する
     *
     * @return
     */
    public List<DbSchedule> listSessions() {
        QueryBuilder<DbSchedule> query = session.getDbScheduleDao().queryBuilder();
        return query.orderAsc(DbScheduleDao.Properties.SortId).list();
    }

    /**
     * 監査済みのセッションリストを取得する
     *
     * @return
     */
    public List<DbSchedule> listAuditSessions() {
        QueryBuilder<DbSchedule> query = session.getDbScheduleDao().queryBuilder();
        query.where(DbScheduleDao.Properties.Audit.eq(true));
        return query.orderAsc(DbScheduleDao.Properties.SortId).list();
    }

    /**
     * スピーカーからセッション一覧を取得する
     *
     * @param self
     * @return
     */
    public List<DbSchedule> listSessions(DbSpeaker self) {
        return session.getDbScheduleDao().queryBuilder()
                .where(DbScheduleDao.Properties.SpeakerIds.like("%" + self.getUniqueId() + "%"))
                .orderAsc(DbScheduleDao.Properties.SortId).list();
    }

    /**
     * ビーコンをロードする
     * @param beaconId
     * @return
     */
    public DbBeacon loadBeacon(String beaconId) {
        return session.getDbBeaconDao().load(beaconId);
    }

    /**
     * スピーカーをロードする
     *
     * @param speakerId
     * @return
     */
    public DbSpeaker loadSpeaker(String speakerId) {
        return session.getDbSpeakerDao().load(speakerId);
    }

    /**
     * スポンサーをロードする
     *
     * @param sponsorId
     * @return
     */
    public DbSponsor loadSponsor(String sponsorId) {
        return session.getDbSponsorDao().load(sponsorId);
    }

    /**
     * スポンサーからセッションを取得する
     *
     * @param sponsor
     * @return
     */
    public List<DbSchedule> listSessions(DbSponsor sponsor) {
        String sessionsJson = sponsor.getSessionIdJson();

        List<DbSchedule> result;
        String[] sessionIds = JSON.decodeOrNull(sessionsJson, String[].class);

        if (Util.isEmpty(sessionIds)) {
            result = new ArrayList<>();
        } else {
            result = new ArrayList<>();
            for (String sessionId : sessionIds) {
                DbSchedule session = loadSession(sessionId);

                if (session != null) {
                    result.add(session);
                }
            }
        }
        return result;
    }

    /**
     * スケジュールに登録されている情報からスピーカー一覧を取得する
     *
     * @param schedule
     * @return
     */
    public List<DbSpeaker> listSpeakers(DbSchedule schedule) {
        // SpeakerIds is the comma-joined string built in replaceSchedules. For example, "A1,B2"
        // yields two lookups, and any id with no speaker row is left out of the result.
        String[] speakerIds = schedule.getSpeakerIds().split(",");

        List<DbSpeaker> result = new ArrayList<>();
        for (String speakerId : speakerIds) {
            DbSpeaker speaker = loadSpeaker(speakerId);
            if (speaker != null) {
                result.add(speaker);
            }
        }
        return result;
    }

    /**
     * スケジュールID指定でスケジュールを取得する
     *
     * @param sessionId
     * @return
     */
    public DbSchedule loadSession(String sessionId) {
        return session.getDbScheduleDao().load(sessionId);
    }

    /**
     * 会場IDからPlaceを検索する
     *
     * @param placeId
     * @return
     */
    public DbPlace loadPlace(String placeId) {
        return session.getDbPlaceDao().load(placeId);
    }


    /**
     * リスト順のスピーカー一覧を取得する
     *
     * @return
     */
    public List<DbSpeaker> listSpeakers() {
        QueryBuilder<DbSpeaker> query = session.getDbSpeakerDao().queryBuilder();
        return query.orderAsc(DbSpeakerDao.Properties.SortIndex).list();
    }

    /**
     * Google Boothスポンサーの一覧を取得する
     *
     * @return
     */
    public List<DbSponsor> listGoogleBooth() {
        QueryBuilder<DbSponsor> query = session.getDbSponsorDao().queryBuilder();
        query.where(DbSponsorDao.Properties.Level.eq(SponsorModel.LevelType.google.name()));
        return query.orderAsc(DbSponsorDao.Properties.SortIndex).list();
    }

    /**
     * スポンサーの一覧を取得する
     *
     * @return
     */
    public List<DbSponsor> listSponsors() {
        QueryBuilder<DbSponsor> query = session.getDbSponsorDao().queryBuilder();
        query.where(DbSponsorDao.Properties.Level.notEq(SponsorModel.LevelType.google.name()));
        return query.orderAsc(DbSponsorDao.Properties.SortIndex).list();
    }

    @Deprecated
    public List<DbBeacon> listGpsBeacons() {
        QueryBuilder<DbBeacon> query = session.getDbBeaconDao().queryBuilder();
        query.where(DbBeaconDao.Properties.Type.eq("gps"));
        return query.orderAsc(DbBeaconDao.Properties.UniqueId).list();
    }

    /**
     * 今日のボーナススタンプを取得する
     *
     * @return
     */
    public DbBeacon loadTodayBonusStampBeacon() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        LogUtil.log("year(%d) month(%d) day(%d)", year, month, day);

        DbBeacon todayBeacon = null;

        if (year == 2015) {
            QueryBuilder<DbBeacon> query = session.getDbBeaconDao().queryBuilder();
            query.where(
                    DbBeaconDao.Properties.BeaconUuid.eq(DAILY_BONUS_STAMP_PROXIMITY_UUID),
                    DbBeaconDao.Properties.BeaconMajor.eq(month),
                    DbBeaconDao.Properties.BeaconMinor.eq(day)
            );

            List<DbBeacon> beacons = query.list();
            if (!beacons.isEmpty()) {
                todayBeacon = beacons.get(0);
            }
        }

        return todayBeacon;
    }

    /**
     * スタンプビーコン一覧を取得する
     *
     * @return
     */
    public List<DbBeacon> listStampBeacons() {
        QueryBuilder<DbBeacon> query = session.getDbBeaconDao().queryBuilder();
        query.where(DbBeaconDao.Properties.Type.eq("stamp"));
        return query.orderAsc(DbBeaconDao.Properties.StampSortIndex).list();
    }

    /**
     * Inserts or overwrites by primary key, for example to save a changed stamp-found count.
     */
    public void commit(DbBeacon beacon) {
        session.insertOrReplace(beacon);
    }

    /**
     * データシートのデータを取得する
     *
     * @param dataSheetName
     * @param <T>
     * @return
     * @throws IOException
     */
    private <T extends BaseDatasheetModel> NetworkResult<T> getDataSheet(final String dataSheetName, final Class<T> clazz)
            throws IOException {
        NetworkConnector connector = NetworkConnector.getDefaultConnector();
        return connector.get("https://conference-data.example/" + dataSheetName,
                new NetworkConnector.RequestParser<T>() {
                    @Override
                    public T parse(NetworkResult<T> sender, InputStream data) throws Exception {
                        return JSON.decode(data, clazz);
                    }
                },
                // 3時間キャッシュ
                BuildConfig.API_LOCALCACHE_TIME_MS
        );
    }

    /**
     * Like getDataSheet, but decodes into a plain map and caches for only 60 × 1000 = 60000 ms, so
     * a user's registration state is refetched far more often than the sheets.
     */
    private NetworkResult<Map<String, Object>> getUserRegister(final String dataSheetName) throws IOException {
        NetworkConnector connector = NetworkConnector.getDefaultConnector();
        return connector.get("https://conference-data.example/" + dataSheetName,
                new NetworkConnector.RequestParser<Map<String, Object>>() {
                    @Override
                    public Map<String, Object> parse(NetworkResult<Map<String, Object>> sender, InputStream data) throws Exception {
                        return JSON.decode(data, HashMap.class);
                    }
                },
                // 1分キャッシュ
                60L * 1000
        );
    }


    /**
     * 全てのスケジュール情報を同期する
     * <p/>
     * 実際に更新が行われた場合、trueを返す。また、更新が行われなかった場合はfalseを返す。
     *
     * @throws IOException
     */
    public boolean syncAllScheduleData(String userId) throws IOException {
        NetworkResultGroup group = new NetworkResultGroup();

        final NetworkResult<ScheduleModel> scheduleResult = group.add(getDataSheet("schedule", ScheduleModel.class));
        final NetworkResult<CategoriesModel> categoriesResult = group.add(getDataSheet("categories", CategoriesModel.class));
        final NetworkResult<PlacesModel> placeModelResult = group.add(getDataSheet("places", PlacesModel.class));
        final NetworkResult<SponsorModel> sponsorResult = group.add(getDataSheet("sponsors", SponsorModel.class));
        final NetworkResult<Map<String, Object>> userRegisterResult = group.add(getUserRegister("session/get/" + userId));

        final ScheduleModel scheduleModel = scheduleResult.await();
        final CategoriesModel categoriesModel = categoriesResult.await();
        final PlacesModel placesModel = placeModelResult.await();
        final SponsorModel sponsorModel = sponsorResult.await();
        final Map<String, Object> userRegisterMap = userRegisterResult.await();

        if (group.isDataModified() == false) {
            LogUtil.log("syncAllScheduleData(data not modified)");
            return false;
        } else {

            // 会場情報とプログラムの関連付け
            {
                // Rewrites each schedule sortId as sortId × 100 + place sortId. For example, a
                // schedule at 3 in a place sorted 2 becomes 302, which orders by time slot and
                // then by room, as long as place sort ids stay below 100.
                Map<String, Integer> map = new HashMap<>();
                for (PlacesModel.Place p : placesModel.places) {
                    map.put(p.uniqueId, p.sortId);
                }

                for (ScheduleModel.Schedule s : scheduleModel.schedule) {
                    s.sortId *= 100;
                    s.sortId += map.get(s.placeId);
                }
            }


            // The replace calls pass tx=false (replaceSponsors runs inline) so that all four
            // tables change inside this one transaction. A failure part way rolls back every table
            // together.
            session.runInTx(new Runnable() {
                @Override
                public void run() {
                    replacePlaces(placesModel, false);
                    replaceSchedules(scheduleModel, userRegisterMap, false);
                    replaceCategories(categoriesModel, false);
                    replaceSponsors(sponsorModel);
                }
            });

            LogUtil.log("syncAllScheduleData");
            return true;
        }
    }

    /**
     * 全てのスケジュール情報を同期する
     * <p/>
     * 実際に更新が行われた場合、trueを返す。また、更新が行われなかった場合はfalseを返す。
     *
     * @throws IOException
     */
    public boolean syncAllScheduleData() throws IOException {
        return syncAllScheduleData(Settings.getInstance().getUserProp().getUserLoginId());
    }

    /**
     * すべてのビーコンを同期する
     *
     * @return
     */
    public boolean syncBeacons() throws IOException {
        NetworkResult<BeaconsModel> netBeacons = getDataSheet("beacons", BeaconsModel.class);
        BeaconsModel beaconsModel = netBeacons.await();

        if (!netBeacons.isDataModified()) {
            LogUtil.log("syncBeacons not modified");
            return false;
        } else {
            replaceBeacons(beaconsModel);

            LogUtil.log("syncBeacons");
            return true;
        }
    }

    /**
     * スタンプポイント上限を取得する
     *
     * @return
     */
    public int loadMaxStampPoints() {
        int result = 0;
        for (DbBeacon beacon : listStampBeacons()) {
            result += beacon.getStampPoint();
        }
        return result;
    }

    /**
     * スタンプ取得済みの分のみのポイントを取得する
     *
     * @return
     */
    public int loadCurrentStampPoints() {
        int result = 0;
        for (DbBeacon beacon : listStampBeacons()) {
            if (beacon.getStampFoundCount() > 0) {
                result += beacon.getStampPoint();
            }
        }
        return result;
    }

    /**
     * 古いスピーカー情報を削除してから、データベースを入れ替える
     *
     * @param model
     */
    @Deprecated
    private void replaceSpeakers(final SpeakersModel model, boolean tx) {
        final Runnable runner = new Runnable() {
            @Override
            public void run() {
                session.getDbSpeakerDao().deleteAll();

                int sortIndex = 0;
                for (SpeakersModel.Speaker speaker : model.speakers) {
                    DbSpeaker s = new DbSpeaker();
                    s.setUniqueId(nameToUniqueId(speaker.name));
                    s.setName(speaker.name);
                    s.setSortIndex(sortIndex++);
                    s.setCompany(speaker.company);
                    s.setPost(speaker.post);
                    s.setDetail(StringUtil.isEmpty(speaker.detail) ? "" : speaker.detail);
                    s.setIconUrl(StringUtil.isEmpty(speaker.iconUrl) ? "" : speaker.iconUrl);
                    session.insert(s);
                }
            }
        };

        if (tx) {
            session.runInTx(runner);
        } else {
            runner.run();
        }
    }

    /**
     * 古い場所情報を削除してから、データベースを入れ替える
     *
     * @param model
     */
    public void replacePlaces(final PlacesModel model, boolean tx) {
        final Runnable runner = new Runnable() {
            @Override
            public void run() {
                session.getDbPlaceDao().deleteAll();

                for (PlacesModel.Place place : model.places) {
                    DbPlace p = new DbPlace();
                    p.setUniqueId(place.uniqueId);
                    p.setSortId(place.sortId);
                    p.setName(place.name);
                    p.setMaxPeople(place.maxPeople);
                    p.setPoiId(place.poiId);

                    session.insert(p);
                }
            }
        };

        if (tx) {
            session.runInTx(runner);
        } else {
            runner.run();
        }
    }

    /**
     * 古いカテゴリ情報を削除してから、データベースを入れ替える
     *
     * @param model
     */
    public void replaceCategories(final CategoriesModel model, boolean tx) {
        final Runnable runner = new Runnable() {
            @Override
            public void run() {
                session.getDbCategoryDao().deleteAll();

                for (CategoriesModel.Category c : model.categories) {
                    DbCategory category = new DbCategory();
                    category.setUniqueId(nameToUniqueId(c.name));
                    category.setName(c.name);
                    category.setIconUrl(c.iconUrl);
                    session.insert(category);
                }
            }
        };


        if (tx) {
            session.runInTx(runner);
        } else {
            runner.run();
        }
    }

    /**
     * 古いスポンサーのデータを削除してから入れ替える
     *
     * @param model
     */
    public void replaceSponsors(final SponsorModel model) {
        final Runnable runner = new Runnable() {
            // One counter shared by both addAll calls, so booth entries continue numbering after
            // the last regular sponsor.
            int sortIndex = 0;

            @Override
            public void run() {
                session.getDbSponsorDao().deleteAll();

                // スポンサー一覧を追加する
                addAll(model.sponsors);

                // boothを追加する
                addAll(model.google_booth);
            }

            // SortIndex is level ordinal × 100 + running counter. For example, the fifth item
            // (counter 4) at a level with ordinal 1 gets 104, which keeps levels grouped if fewer
            // than 100 sponsors are added.
            void addAll(List<SponsorModel.Sponsor> sponsors) {
                for (SponsorModel.Sponsor item : sponsors) {
                    DbSponsor dbBean = new DbSponsor();
                    dbBean.setUniqueId(nameToUniqueId(item.name));
                    dbBean.setSortIndex(item.level.ordinal() * 100 + (sortIndex++));
                    dbBean.setName(item.name);
                    dbBean.setLevel(item.level.name());
                    dbBean.setBoothId(item.boothId);

                    // HTTP形式の画像URL以外は受け付けない
                    if (!StringUtil.isEmpty(item.logoUrl) && item.logoUrl.startsWith("http")) {
                        // Logo and link values that do not start with "http" are skipped, leaving
                        // those columns unset.
                        dbBean.setIconUrl(item.logoUrl);
                    }

                    // HTTP形式のLinkURL以外は受け付けない
                    if (!StringUtil.isEmpty(item.linkUrl) && item.linkUrl.startsWith("http")) {
                        dbBean.setLinkUrl(item.linkUrl);
                    }
                    dbBean.setDetail(item.detail);

                    if (!Util.isEmpty(item.sessionId)) {
                        // セッションIDをJSON形式に変換する
                        dbBean.setSessionIdJson(JSON.encodeOrNull(item.sessionId));
                    } else {
                        // セッション情報がない場合は、設定側の関連付けを行わない。
                        dbBean.setSessionIdJson("");
                    }

                    // insertOrReplace, so two sponsors whose names hash to the same id collapse
                    // into one row, and the later one wins.
                    session.insertOrReplace(dbBean);
                }
            }
        };

        runner.run();
    }

    /**
     * Runs in its own transaction. It snapshots the existing rows first because deleteAll would
     * otherwise erase each beacon's stampFoundCount.
     */
    public void replaceBeacons(final BeaconsModel model) {
        session.runInTx(new Runnable() {
            @Override
            public void run() {
                // 履歴保存用
                final List<DbBeacon> all = session.getDbBeaconDao().loadAll();
                final Map<String, DbBeacon> pointMapping = Util.asMap(all, new Util.KeyCreator<String, DbBeacon>() {
                    @Override
                    public String createKey(DbBeacon value) {
                        return value.getUniqueId();
                    }
                });


                // Safe to clear now: every old row is held in pointMapping, keyed by unique id.
                session.getDbBeaconDao().deleteAll();

                // ビーコンを入れ替える
                for (BeaconsModel.Beacon item : model.beacons) {
                    DbBeacon dbBean = new DbBeacon();
                    dbBean.setType(item.type);
                    dbBean.setBeaconUuid(item.beaconUuid);
                    dbBean.setBeaconMajor(item.beaconMajor);
                    dbBean.setBeaconMinor(item.beaconMinor);
                    dbBean.setBeaconMac(item.beaconMac);
                    dbBean.setStampHint(item.stampHintText);
                    dbBean.setStampPoint(item.stampPoint);
                    dbBean.setStampSortIndex(item.stampSortId);
                    dbBean.setGpsLatitude(item.gpsLatitude);
                    dbBean.setGpsLongitude(item.gpsLongitude);

                    // The id is rebuilt from UUID, major, minor and MAC. A beacon whose identity
                    // fields change in the sheet is treated as new, and its found count starts
                    // over.
                    dbBean.setUniqueId(BeaconData.createUniqueID(dbBean.getBeaconUuid(), dbBean.getBeaconMajor(), dbBean.getBeaconMinor(), dbBean.getBeaconMac()));

                    if (pointMapping.get(dbBean.getUniqueId()) != null) {
                        DbBeacon before = pointMapping.get(dbBean.getUniqueId());
                        dbBean.setStampFoundCount(before.getStampFoundCount());
                    }

                    session.insert(dbBean);
                }
            }
        });
    }

    /**
     * Replaces schedules and speakers together, since both come from the schedule sheet. auditMap
     * is the user-register response, whose values mark sessions the user is registered for.
     */
    public void replaceSchedules(final ScheduleModel model, final Map<String, Object> auditMap, boolean tx) {
        Runnable runner = new Runnable() {
            @Override
            public void run() {

                // Speakers are cleared here as well, because listSpeakers(schedule) resolves ids
                // that this method writes from the same sheet.
                session.getDbScheduleDao().deleteAll();
                session.getDbSpeakerDao().deleteAll();

                {
                    int sortIndex = 0;
                    for (SpeakersModel.Speaker speaker : model.speakers) {
                        DbSpeaker s = new DbSpeaker();

                        // Entries with an empty name are skipped without using a sortIndex, so
                        // indices stay contiguous. A missing company or post is stored as "-".
                        if (!StringUtil.isEmpty(speaker.name)) {

                            if (StringUtil.isEmpty(speaker.company)) {
                                // 会社名がない場合
                                speaker.company = "-";
                            }

                            if (StringUtil.isEmpty(speaker.post)) {
                                // Postがない場合
                                speaker.post = "-";
                            }

                            // The id hashes only the bare name, while the displayed name may carry
                            // the footer. Schedule speaker names must therefore match the bare
                            // name for their ids to resolve.
                            s.setUniqueId(nameToUniqueId(speaker.name));
                            if (StringUtil.isEmpty(speaker.nameFooter)) {
                                s.setName(speaker.name);
                            } else {
                                s.setName(speaker.name + " " + speaker.nameFooter);
                            }
                            s.setSortIndex(sortIndex++);
                            s.setCompany(speaker.company);
                            s.setPost(speaker.post);
                            s.setDetail(StringUtil.isEmpty(speaker.detail) ? "" : speaker.detail);
                            s.setIconUrl(StringUtil.isEmpty(speaker.iconUrl) ? "" : speaker.iconUrl);
                            // insertOrReplace makes duplicate names collapse to one row holding
                            // the later entry's data.
                            session.insertOrReplace(s);
                        }
                    }
                }

                for (ScheduleModel.Schedule schedule : model.schedule) {
                    DbSchedule s = new DbSchedule();
                    s.setUniqueId(schedule.uniqueId);
                    s.setDay(schedule.day);
                    s.setSessionRow(schedule.sessionRow);

                    {
                        // 時間をHHmm形式に変換
                        String[] spl = schedule.startHour.split(":");
                        // Pads the minute part to two digits before joining, so "9:5" becomes
                        // "905" and parses to 905, and "13:30" becomes 1330. The result is an HHmm
                        // integer that sorts by time.
                        if (spl[1].length() < 2) {
                            spl[1] = "0" + spl[1];
                        }
                        s.setStartTime(Integer.parseInt(spl[0] + spl[1]));
                    }
                    s.setSessionTimeMinutes(schedule.sessionTimeMinutes);
                    s.setPlaceId(schedule.placeId);
                    s.setTitle(schedule.title);
                    s.setCategoryId(schedule.category);
                    s.setCategoryNumber(schedule.category_number);

                    String speakerIds = "";

                    {
                        // Flattens every name across all speaker groups of the session, keeping
                        // their order.
                        final List<String> names = new ArrayList<>();
                        for (ScheduleModel.SpeakerItemModel i : schedule.speakers) {
                            for (String n : i.names) {
                                names.add(n);
                            }
                        }


                        // Builds a comma-separated list of hashed ids, skipping empty names. Two
                        // names give "ID1,ID2", and a session with no named speakers stores "".
                        for (String speakerName : names) {
                            if (StringUtil.isEmpty(speakerName) == false) {
                                if (speakerIds.isEmpty() == false) {
                                    speakerIds += ",";
                                }

                                // スピーカー情報をUniqueIDに変換する
                                String uniqueId = nameToUniqueId(speakerName);
                                speakerIds += uniqueId;
                            }
                        }
                    }
                    s.setSpeakerIds(speakerIds);
                    // Keeps the full speaker group structure as JSON alongside the flat id list,
                    // which serves the LIKE queries and lookups.
                    s.setSpeakerInfoJson(JSON.encodeOrNull(schedule.speakers));
                    s.setDetail(schedule.sessionDetail);
                    s.setSortId(schedule.sortId);
                    s.setInterpreting(schedule.interpreting);

                    // Boolean.TRUE.equals means a missing key, null or any non-Boolean value
                    // leaves Audit unset. Only a literal true marks the session.
                    if (Boolean.TRUE.equals(auditMap.get(s.getUniqueId()))) {
                        s.setAudit(true);
                    }


                    // Web向けのみのセッションは登録しない
                    if (!schedule.private_only) {
                        session.insertOrReplace(s);
                    }
                }
            }
        };

        if (tx) {
            session.runInTx(runner);
        } else {
            runner.run();
        }
    }

    // 通知一覧を取得する
    public List<DbNotification> listNotifications(boolean unreadOnly) {
        QueryBuilder<DbNotification> query = session.getDbNotificationDao().queryBuilder();

        if (unreadOnly) {
            query.where(DbNotificationDao.Properties.Readed.eq(false));
        }
        query.orderDesc(DbNotificationDao.Properties.Time);
        return query.list();
    }

    // idで指定された通知を取得する
    public DbNotification loadNotification(String uniqueId) {
        return session.getDbNotificationDao().load(uniqueId);
    }

    // idで指定された通知を更新する
    public void update(DbNotification notification) {
        session.insertOrReplace(notification);
    }

    /**
     * Narrows greenDAO's long row count to int.
     */
    public int countNotifications() {
        return (int) session.getDbNotificationDao().count();
    }

    /**
     * The id is "send" plus the time, so two notifications with the same time share an id and the
     * later replaces the earlier. A dbNumber of 0 is replaced by the current row count, taken
     * before this insert (for example, 3 when three rows exist).
     */
    public void addUnreadedNotification(DbNotification notification) {
        notification.setUniqueId("send" + notification.getTime());
        notification.setReaded(false);

        if (notification.getDbNumber() == 0) {
            notification.setDbNumber(countNotifications());
        }

        session.insertOrReplace(notification);
    }

    /**
     * データベースを消去する
     *
     * @param context
     */
    public static void delete(Context context) {
        ApplicationDatabase db = new ApplicationDatabase(context);
        try {
            db.open();
            db.drop();
        } finally {
            db.close();
        }
    }

    /**
     * 名前をユニークIDに変換する
     *
     * @param name
     * @return
     */
    final static public String nameToUniqueId(String name) {
        return EncodeUtil.genMD5(name.toUpperCase().getBytes()).toUpperCase();
    }

    /**
     * Fills a schedule row view: it writes the session id into a text field, picks the category
     * icon, and toggles the interpretation icon.
     */
    static public void initSessionIcon(Context context, View view, DbSchedule schedule) {
        AQuery query = new AQuery(view);

        query.id(R.id.Navigation_Schedule_Session_UniqueId).text(schedule.getUniqueId());

        // カテゴリの設定をする
        query.id(R.id.Navigation_Schedule_Session_Icon_Category);
        // Only category numbers 0 to 9 (the table's ten entries) get an icon. Any other value,
        // negative included, hides the view rather than indexing out of range.
        if (0 <= schedule.getCategoryNumber() && schedule.getCategoryNumber() < CATEGORY_ICON_TABLE.length) {
            query.visible().image(CATEGORY_ICON_TABLE[schedule.getCategoryNumber()]);
        } else {
            query.gone();
        }

        // 通訳の設定をする
        query.id(R.id.Navigation_Schedule_Session_Icon_Interpretation);
        // Shows the interpretation marker only for sessions whose interpreting flag is true, and
        // removes it from the layout otherwise.
        if (schedule.getInterpreting()) {
            query.visible();
        } else {
            query.gone();
        }
    }
}
