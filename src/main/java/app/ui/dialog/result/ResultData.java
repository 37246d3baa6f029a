/*
 * Bundles the values ResultDialog.onShow reads: the quiz outcome, level name, star count, which of
 * replay or back is shown, and the navigation callbacks.
 */
package app.ui.dialog.result;

import com.velsavan.zenlatec.quiz.QuizResult;

import app.dialog.DialogArgs;
import app.util.Callback;

public class ResultData extends DialogArgs {
    public QuizResult result;
    public int levelNumber;
    public String levelName;
    public int starCount;
    public boolean hideReplay;

    public Callback onHome;
    public Callback onReplay;
    public Callback onNext;
}
