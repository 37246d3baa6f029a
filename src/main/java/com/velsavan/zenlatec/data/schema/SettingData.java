/*
 * Saved settings; music and sound default on, and language defaults to 1.
 */
package com.velsavan.zenlatec.data.schema;

import java.io.Serializable;

public class SettingData implements Serializable{
    public boolean isMusicOn = true;
    public boolean isSoundOn = true;
    public int lang = 1;
}
