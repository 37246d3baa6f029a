/*
 * Shows a chapter's solution text in a modal dialog registered under DialogIndex.SOLUTION. The
 * constructor builds the widgets through SolutionDialogContent and wires OK to hide this dialog
 * through DialogManager and play a close sound. Each onShow then looks up the chapter config and
 * puts its solve key into the message label.
 */
package app.ui.dialog.solution;

import com.dalsaro.core.ui.dialog.DialogIndex;
import com.velsavan.zenlatec.config.chapter.ChapterCfR;

import app.audio.AudioManager;
import app.config.ConfigRepository;
import app.screen2.GameStage;
import app.dialog.DialogArgs;
import app.dialog.DialogBase;
import app.dialog.DialogManager;
import app.dialog.transition.ShowHideTransition;
import app.util.Callback;

public class SolutionDialog extends DialogBase {
	public SolutionDialogContent content;

	public SolutionDialog(GameStage stage) {
		super(stage);
		content = new SolutionDialogContent(this);
		content.okButton.setCallback(new Callback() {
			@Override
			public void invoke() {
				DialogManager.getInstance().hide(getIndex());
				AudioManager.instance.playSound("audio/uiClose.mp3");
			}
		});
		transition = new ShowHideTransition(this);
	}

	@Override
	public DialogIndex getIndex() {
		return DialogIndex.SOLUTION;
	}

	@Override
	public void onShow(DialogArgs args) {
		// The caller must pass SolutionDialogArgs; any other DialogArgs subtype throws
		// ClassCastException on this cast.
		SolutionDialogArgs solutionArgs = (SolutionDialogArgs) args;
		ChapterCfR chapter = ConfigRepository.getInstance().chapterCf.getById(solutionArgs.chapterId);
		content.messageLabel.setKey(chapter.getSolve());
	}

}
