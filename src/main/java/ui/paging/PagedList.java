/*
 * Scrolling grid that shows a list of items with a fixed pool of pages. setItems sizes the content
 * for all rows and lays the pages out. Each act finds the first index of the row at the scroll
 * position, and when that changes, refreshPages moves pages, reused by index modulo the pool size,
 * to that index and the ones after it and binds their items.
 */
package ui.paging;

import com.badlogic.gdx.math.Vector2;

import app.ui.OutlinedLabel;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class PagedList extends ScrollPane
{
  public PagedList(Class<? extends Page> pageClass, int pageCount, int columns)
  {
    // getContent casts this Group back, and createLayers adds the three layers to it.
    super(new Group());

    this.columns = columns;

    createPages(pageClass, pageCount);

    lastProgress = getScrollY();
  }


  @Override
  public void setHeight(float pre)
  {
    super.setHeight(pre);

    updateOffset();
  }


  @Override
  public void act(float delta)
  {
    super.act(delta);

    float newProgress = getScrollY();
    // Forward scrolling makes updatePage round up; backward scrolling makes it round down.
    scrolledForward = newProgress > lastProgress ? true : false;

    lastProgress = newProgress;

    // Nothing to lay out until setItems supplies items.
    if (pages.isEmpty()) return;
    if (items == null) return;

    updatePage();
  }


  @Override
  public void setSize(float x2, float y2)
  {
    super.setSize(x2, y2);

    // Field initializers run after the ScrollPane constructor, so pageSize is still null if
    // setSize is called from it.
    if (pageSize == null) return;

    updateOffset();
  }

  public void updateOffset()
  {
    // Item slots refreshed past the current row: visible rows rounded up, times columns, plus
    // baseOffset. Height 500, page height 200 and 2 columns give 3 * 2 = 6.
    this.pageOffset = ((MathUtils.ceil(getHeight() / pageSize.y))) * columns + baseOffset;
  }

  public final void createPages(Class<? extends Page> pageClass, int pageCount)
  {
    pages = new ArrayList<>();

    createLayers();

    try
    {
      for (int i = 0; i < pageCount; i++)
      {
        Page p = pageClass.getConstructor(PagedList.class).newInstance(this);
        pages.add(p);
      }

      // the size of a single page, taken from the first one
      Page first = pages.get(0);
      // All row math divides by pageSize.y, taken from the first page, so the page class must give
      // itself a size in its constructor.
      pageSize.set(first.getWidth(), first.getHeight());
    }
    catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e)
    {
      e.printStackTrace();
    }
  }

  public void addActor(Actor actor)
  {
    // outlined labels go to the backward layer, everything else to the forward layer
    boolean forwardLayer = !(actor instanceof OutlinedLabel);

    addActorToLayer(actor, forwardLayer);
  }

  public void addActorToLayer(Actor actor, boolean forwardLayer)
  {
    if (forwardLayer)
      this.forwardLayer.addActor(actor);
    else
      backwardLayer.addActor(actor);
  }

  public int getColumns()
  {
    return columns;
  }

  public Group getContent()
  {
    return (Group) getActor();
  }

  public float calculateContentHeight(List<? extends PageItem> items)
  {
    // 7 items in 3 columns give 3 rows of pageSize.y.
    return MathUtils.ceil(items.size() * 1.0f / columns) * pageSize.y;
  }

  public void setItems(List<? extends PageItem> items)
  {
    if (items == null) return;

    Actor c = getContent();

    float newHeight = calculateContentHeight(items);

    c.setHeight(newHeight);
    setLayerHeight(newHeight);

    this.items = items;

    setActor(c);

    int index = 0;
    for (Page p : pages)
    {
      if (index >= items.size())
      {
        p.setVisible(false);
        continue;
      }

      p.setVisible(true);
      p.placeAt(index++, c.getHeight());
    }

    // scroll to beginning
    scrollY(0);
    // A row start is never negative, so -1 forces updatePage to refresh.
    currentPage = -1;
    updatePage();
  }

  public void updatePage()
  {
    // At scroll 230, page height 100 and 2 columns the raw value is 4.6: forward gives 5 and
    // backward gives 4, and both snap to row start 4; negative scroll clamps to 0.
    int rawIndex = scrolledForward ? MathUtils.ceil((getScrollY() / pageSize.y * columns)) : MathUtils.floor((getScrollY() / pageSize.y * columns));
    // Integer division snaps to the first index of a row: rawIndex 7 with 3 columns gives 6.
    int rowStart = MathUtils.clamp(rawIndex / columns * columns, 0, Integer.MAX_VALUE);

    if (rowStart != currentPage)
    {
      currentPage = rowStart;

      refreshPages();
    }
  }

  public void createLayers()
  {
    forwardLayer = new Group();
    backwardLayer = new Group();
    idleLayer = new Group();

    getContent().addActor(forwardLayer);
    getContent().addActor(backwardLayer);
    getContent().addActor(idleLayer);
  }

  public void setLayerHeight(float height)
  {
    forwardLayer.setHeight(height);

    backwardLayer.setHeight(height);

    idleLayer.setHeight(height);
  }

  public void refreshPages()
  {
    // Capped at the item count so no index past the list is bound.
    int targetAmount = MathUtils.clamp(pageOffset + currentPage + 1, 0, items.size());

    for (int i = currentPage; i < targetAmount; i++)
    {
      // With 8 pages, index 10 reuses page 2.
      Page p = pages.get(i % pages.size());

      p.placeAt(i, getContent().getHeight());

      Page rawPage = pages.get(i % pages.size());
      PageItem dataItem = items.get(i);

      rawPage.bindItem(dataItem);
    }
  }

  public int columns = 1;
  public int baseOffset = 0;
  public int pageOffset = 0;

  public List<? extends PageItem> items;

  public List<Page> pages;

  public Group forwardLayer;
  public Group backwardLayer;
  public Group idleLayer;

  public Vector2 pageSize = new Vector2();

  public int currentPage = 0;

  public boolean scrolledForward;

  public float lastProgress;
}
