/*
 * Root of the saved player state, bundling game, login and setting data plus per-chapter progress
 * keyed by integer.
 */
package com.velsavan.zenlatec.data.schema;

import java.io.Serializable;
import java.util.Hashtable;

public class PlayerData implements Serializable {
    public GameData game = new GameData();
    public LoginData login = new LoginData();
    public SettingData setting = new SettingData();
    public Hashtable<Integer, ChapterData> chapterTable = new Hashtable<>();
}
