/*
 * Wraps a DbCategory row in the public raw field; getUniqueId forwards to it with no null check.
 */
package jp.co.alsarel.atmosphere2015.data;

import jp.co.alsarel.atmosphere2015.dao.app.DbCategory;

/**
 * セッションのカテゴリ
 */
public class CategoryData {
    public final DbCategory raw;

    public CategoryData(DbCategory raw) {
        this.raw = raw;
    }

    public String getUniqueId() {
        return raw.getUniqueId();
    }
}
