/*
 * Loads the translation bundle for the language saved in game progress and reloads it when that
 * setting changes. init reads the saved language id, maps it to a language config row, loads the
 * bundle, then subscribes to the setting/lang channel. Each reload ends by calling
 * Signals.fireAll.
 */
package app.asset;

import com.badlogic.gdx.utils.I18NBundle;
import com.velsavan.zenlatec.config.lang.LanguageCfR;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.I18NBundleLoader;

import app.config.ConfigRepository;
import app.events.ObjectChannel;
import app.events2.Signals;
import app.progress.GameProgress;

import java.util.Locale;

public class LocaleAssets {

    public static AssetManager manager;

    public static void init() {

        int langId = GameProgress.getInstance().getLang();

        LanguageCfR language = ConfigRepository.getInstance().languageCf.getById(langId);

        loadBundle(language);

        // The listener ignores arg and reads the language id from progress again.
        GameProgress.getInstance().subscribe("setting/lang", new ObjectChannel.Listener() {
            @Override
            public void invoke(Object arg) {
                LanguageCfR language = ConfigRepository.getInstance().languageCf.getById(GameProgress.getInstance().getLang());
                changeLanguage(language);
            }
        });
    }

    public static void changeLanguage(LanguageCfR language) {
        loadBundle(language);
    }

    public static I18NBundle getBundle() {
        return manager.get("i18n/Lang");
    }

    public static void setManager(AssetManager manager) {
        LocaleAssets.manager = manager;
    }

    public static void loadBundle(LanguageCfR language) {
        // If the path is already present it is dropped before load registers it again with the new
        // locale.
        if (manager.contains("i18n/Lang")) manager.unload("i18n/Lang");

        // The same key fills both language and country, so a key of "en" gives the Locale en_EN.
        Locale locale = new Locale(language.getKey(), language.getKey());
        manager.load("i18n/Lang", I18NBundle.class, new I18NBundleLoader.I18NBundleParameter(locale, "UTF-8"));
        // Blocks so that getBundle works as soon as this returns; any other queued assets also
        // finish here.
        manager.finishLoading();

        Signals.fireAll();
    }
}
