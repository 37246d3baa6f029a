/*
 * Settings dialog registered under DialogIndex.SETTING. The constructor builds widgets through
 * SettingDialogContent and wires its controls: back hides the dialog, the sound area inverts the
 * stored sound and music flags, the two arrows step the stored language index, and the rate area
 * calls Analytics.showRate. All state changes go to GameProgress, and onShow does nothing.
 */
package app.ui.dialog.setting;

import com.dalsaro.core.ui.dialog.DialogIndex;

import app.audio.AudioManager;
import app.config.ConfigRepository;
import app.progress.GameProgress;
import app.screen2.GameStage;
import app.dialog.DialogArgs;
import app.dialog.DialogBase;
import app.dialog.DialogManager;
import app.dialog.transition.ShowHideTransition;
import app.util.Analytics;
import app.util.Callback;

public class SettingDialog extends DialogBase {
	public SettingDialogContent content;

	public SettingDialog(GameStage stage) {
		super(stage);
		content = new SettingDialogContent(this);
		content.backButton.setCallback(new Callback() {
			@Override
			public void invoke() {
				DialogManager.getInstance().hide(getIndex());
				AudioManager.instance.playSound("audio/uiClose.mp3");
			}
		});
		content.soundToggle.setCallback(new Callback() {
			@Override
			public void invoke() {
				// Each flag is inverted from its own current value, so sound and music are flipped
				// separately.
				GameProgress.getInstance().setSoundOn(!GameProgress.getInstance().isSoundOn());
				GameProgress.getInstance().setMusicOn(!GameProgress.getInstance().isMusicOn());
				AudioManager.instance.playSound("audio/btnClick.mp3");
			}
		});
		content.upArrow.setCallback(new Callback() {
			@Override
			public void invoke() {
				int lang;
				// Language indexes run from 1 to the number of language records; with 3 records,
				// stepping up from 3 gives 4, which wraps to 1.
				lang = GameProgress.getInstance().getLang() + 1;
				if (lang > ConfigRepository.getInstance().languageCf.records.size()) {
					lang = 1;
				}
				GameProgress.getInstance().setLang(lang);
				AudioManager.instance.playSound("audio/btnClick.mp3");
			}
		});
		content.downArrow.setCallback(new Callback() {
			@Override
			public void invoke() {
				int lang;
				// Stepping down from 1 gives 0, which wraps to the record count, 3 when there are
				// three records.
				lang = GameProgress.getInstance().getLang() - 1;
				if (lang <= 0) {
					lang = ConfigRepository.getInstance().languageCf.records.size();
				}
				GameProgress.getInstance().setLang(lang);
				AudioManager.instance.playSound("audio/btnClick.mp3");
			}
		});
		content.rateToggle.setCallback(new Callback() {
			@Override
			public void invoke() {
				Analytics.showRate();
			}
		});
		transition = new ShowHideTransition(this);
	}

	@Override
	public DialogIndex getIndex() {
		return DialogIndex.SETTING;
	}

	@Override
	public void onShow(DialogArgs args) {
	}

}
