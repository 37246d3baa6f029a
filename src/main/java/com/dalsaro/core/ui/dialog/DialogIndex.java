/*
 * Seven constants that serve as keys for dialogs, in declaration order.
 */
package com.dalsaro.core.ui.dialog;

public enum DialogIndex {
    RESULT,
    RULE,
    GET,
    SOLUTION,
    SETTING,
    ADS,
    NOTIFY
}
