package app.zenlaTec.ui.chapter;

import app.view.ViewArgs;

/**
 * View arguments carrying a chapter index and a stage number.
 */
public class ChapterState extends ViewArgs { public int chapterIndex, stage;
}
