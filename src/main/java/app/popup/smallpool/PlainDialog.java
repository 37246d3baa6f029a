/*
 * Outlined label type pooled by SmallDialogPool, with no behavior of its own.
 */
package app.popup.smallpool;

import app.ui.OutlinedLabel;

public class PlainDialog extends OutlinedLabel {

	public PlainDialog (CharSequence text) {
		super(text);
	}
}
