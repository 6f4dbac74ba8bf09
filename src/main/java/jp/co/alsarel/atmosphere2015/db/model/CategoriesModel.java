/*
 * Jackson model of the category sheet, holding a list of categories, each with a name and an icon
 * URL.
 */
package jp.co.alsarel.atmosphere2015.db.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CategoriesModel extends BaseDatasheetModel {
    @JsonProperty(required = true)
    public List<Category> categories;

    public static class Category {
        @JsonProperty(required = true)
        public String name;

        @JsonProperty(required = true)
        public String iconUrl;
    }
}
