/*
 * One read-only row of the game list, with image and title paths built on each access.
 */
package com.velsavan.zenlatec.config.game;

import com.velsavan.zenlatec.screen.ScreenKey;

import java.io.Serializable;

public class GameCfR implements Serializable {
    private static final long serialVersionUID = 2L;

    private int id;
    private String img;
    private String name;
    private int screenId;
    private int status;
    private String tittle;

    public int getId() {
        return id;
    }

    public String getImg() {
        // Both image getters prefix "avatar/" to the stored value, so a stored "x.png" comes back
        // as "avatar/x.png".
        return "avatar/" + img;
    }

    public String getName() {
        return name;
    }

    public ScreenKey getScreenId() {
        // Writes the raw number to standard output on every call before converting it.
        System.out.println(screenId);
        return ScreenKey.fromInt(screenId);
    }

    public int getStatus() {
        return status;
    }

    public String getTittle() {
        return "avatar/" + tittle;
    }
}
