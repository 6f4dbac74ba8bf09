/*
 * Carries the values of one DB_NET_CACHE entity as a plain bean with a getter and a setter per
 * field. The full constructor sets all nine fields at once, and the empty one leaves them for the
 * setters to fill.
 */
package com.alvavia.android.dao.net;

import java.util.Date;

/**
 * Entity mapped to table DB_NET_CACHE.
 */
public class DbNetCache {

    private String url;
    private int cacheType;
    /**
     * Kept apart from body; this class never compares it with the array's length.
     */
    private int bodySize;
    /**
     * Held by reference: the constructor, getBody and setBody pass the same array, so a caller's
     * later changes to it show in this entity.
     */
    private byte[] body;
    private String method;
    /**
     * cacheTime and cacheLimit are mutable Date objects stored as given, so changing a returned
     * Date changes the entity too.
     */
    private Date cacheTime;
    private Date cacheLimit;
    private String etag;
    private String hash;

    /**
     * Leaves every reference null and both ints zero until setters run.
     */
    public DbNetCache() {
    }

    /**
     * Arguments follow the field order; none of them is copied or checked.
     */
    public DbNetCache(String url, int cacheType, int bodySize, byte[] body, String method, Date cacheTime, Date cacheLimit, String etag, String hash) {
        this.url = url;
        this.cacheType = cacheType;
        this.bodySize = bodySize;
        this.body = body;
        this.method = method;
        this.cacheTime = cacheTime;
        this.cacheLimit = cacheLimit;
        this.etag = etag;
        this.hash = hash;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCacheType() {
        return cacheType;
    }

    public void setCacheType(int cacheType) {
        this.cacheType = cacheType;
    }

    public int getBodySize() {
        return bodySize;
    }

    public void setBodySize(int bodySize) {
        this.bodySize = bodySize;
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Date getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(Date cacheTime) {
        this.cacheTime = cacheTime;
    }

    public Date getCacheLimit() {
        return cacheLimit;
    }

    public void setCacheLimit(Date cacheLimit) {
        this.cacheLimit = cacheLimit;
    }

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

}
