/*
 * Saved login state; lastLoginDate stays null until assigned.
 */
package com.velsavan.zenlatec.data.schema;

import java.io.Serializable;

public class LoginData implements Serializable{
    public boolean isLoginToday = false;
    public String lastLoginDate;
}
