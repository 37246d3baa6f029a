/*
 * Carries the chapter id that RuleDialog.onShow uses to find the rule.
 */
package app.ui.dialog.rule;

import app.dialog.DialogArgs;

public class RuleDialogArgs extends DialogArgs {
	public int chapterId;
}
