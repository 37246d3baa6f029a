/*
 * Carries the chapter id that SolutionDialog.onShow uses to find the solution.
 */
package app.ui.dialog.solution;

import app.dialog.DialogArgs;

public class SolutionDialogArgs extends DialogArgs {
	public int chapterId;
}
