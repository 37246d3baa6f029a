package app.zenlaTec.ui.chapter;

import app.view.ViewArgs;

/**
 * View arguments carrying a chapter id and the next chapter id.
 */
public class ChapterState extends ViewArgs { public int chapterId, nextChapterId;
}
