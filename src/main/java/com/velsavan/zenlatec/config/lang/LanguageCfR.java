/*
 * One language row with a numeric id, a key string and a display name, exposed only through
 * getters.
 */
package com.velsavan.zenlatec.config.lang;

import java.io.Serializable;

public class LanguageCfR implements Serializable {
    private static final long serialVersionUID = 2L;

    private int id;
    private String key;
    private String langName;

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getLangName() {
        return langName;
    }
}
