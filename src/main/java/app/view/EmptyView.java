/*
 * View for ViewIndex.EMPTY whose onShow and show do nothing, so no effect plays and onShown never
 * runs.
 */
package app.view;

import com.dalsaro.core.ui.view.ViewIndex;

import app.screen2.GameStage;

public class EmptyView extends ViewBase {
	public EmptyView(GameStage stage) {
		super(stage);
	}

	@Override
	public ViewIndex getViewIndex() {
		return ViewIndex.EMPTY;
	}

	@Override
	public void onShow(ViewArgs args) {
	}

	@Override
	public void show() {
	}
}
