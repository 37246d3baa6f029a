/*
 * Shows the bundle text for a key and registers a Signals listener that re-reads whatever key is
 * current, so a language change refreshes the text.
 */
package app.ui;

import app.asset.LocaleAssets;
import app.events2.Signals;

/**
 * A label showing the message for an i18n key (nothing for ""), shown anew when the language
 * changes.
 */
public class LocalizedLabel extends OutlinedLabel {
    public String key;

    public LocalizedLabel(String key) {
        super("");
        setKey(key);
        Signals.listeners.add(new Signals.Listener() {
            @Override
            public void invoke() {
                setKey(LocalizedLabel.this.key);
            }
        });
    }

    public void setKey(String key) {
        this.key = key;
        // An empty key clears the text without a bundle lookup.
        setText(key.isEmpty() ? "" : LocaleAssets.getBundle().get(key));
    }
}
