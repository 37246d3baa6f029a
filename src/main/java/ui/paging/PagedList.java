package ui.paging;

import com.badlogic.gdx.math.Vector2;

import app.ui.OutlinedLabel;

import e.b.a.t.f_2;
import e.b.a.v.a.b_2;
import e.b.a.v.a.e_2;
import e.b.a.v.a.i.k_2;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Scrolling grid that reuses a fixed pool of Page objects. Item i is bound to pages[i % pageCount]
 * as the view moves.
 */
public class PagedList extends k_2
{
  public PagedList(Class<? extends Page> pageClass, int pageCount, int columns)
  {
    // getContent casts this e_2 back, and createLayers adds the three layers to it.
    super(new e_2());

    this.columns = columns;

    createPages(pageClass, pageCount);

    lastProgress = L1();
  }


  @Override
  public void H0(float pre)
  {
    super.H0(pre);

    updateOffset();
  }


  @Override
  public void P(float delta)
  {
    super.P(delta);

    float newProgress = L1();
    // Direction is tracked every frame, before the early returns, so it is current once items
    // arrive. Equal progress counts as not forward.
    scrolledForward = newProgress > lastProgress ? true : false;

    lastProgress = newProgress;

    if (pages.isEmpty()) return;
    if (items == null) return;

    updatePage();
  }


  @Override
  public void T0(float x2, float y2)
  {
    super.T0(x2, y2);

    if (pageSize == null) return;

    updateOffset();
  }

  public void updateOffset()
  {
    this.pageOffset = ((f_2.c(d0() / pageSize.y))) * columns + baseOffset;
  }

  /**
   * pageCount must be at least 1, because pages.get(0) throws IndexOutOfBoundsException and the
   * catch does not handle it. pageSize is read only here, so a page class must set its size in its
   * constructor.
   */
  public final void createPages(Class<? extends Page> pageClass, int pageCount)
  {
    pages = new ArrayList<>();

    createLayers();

    try
    {
      for (int i = 0; i < pageCount; i++)
      {
        // If pageClass has no public constructor with a single PagedList parameter, the error is
        // only printed and pages stays short.
        Page p = pageClass.getConstructor(PagedList.class).newInstance(this);
        pages.add(p);
      }

      // the size of a single page, taken from the first one
      Page first = pages.get(0);
      pageSize.set(first.getWidth(), first.getHeight());
    }
    catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e)
    {
      e.printStackTrace();
    }
  }

  public void addActor(com.badlogic.gdx.scenes.scene2d.Actor actor)
  {
    // outlined labels go to the backward layer, everything else to the forward layer
    boolean forwardLayer = !(actor instanceof OutlinedLabel);

    addActorToLayer((b_2) actor, forwardLayer);
  }

  public void addActorToLayer(b_2 actor, boolean forwardLayer)
  {
    if (forwardLayer)
      this.forwardLayer.d1(actor);
    else
      backwardLayer.d1(actor);
  }

  public int getColumns()
  {
    return columns;
  }

  public e_2 getContent()
  {
    return (e_2) F1();
  }

  public float calculateContentHeight(List<? extends PageItem> items)
  {
    // The extent comes from the page height (pageSize.y), applied once for each group of columns
    // items.
    return f_2.c(items.size() * 1.0f / columns) * pageSize.y;
  }

  public void setItems(List<? extends PageItem> items)
  {
    if (items == null) return;

    b_2 c = getContent();

    float newHeight = calculateContentHeight(items);

    c.H0(newHeight);
    setLayerHeight(newHeight);

    this.items = items;

    Q1(c);

    int index = 0;
    for (Page p : pages)
    {
      if (index >= items.size())
      {
        p.setVisible(false);
        continue;
      }

      p.setVisible(true);
      p.placeAt(index++, c.d0());
    }

    // scroll to beginning
    P1(0);
    // Reset so that updatePage sees a changed page and binds the new items.
    currentPage = -1;
    updatePage();
  }

  public void updatePage()
  {
    int rawIndex = scrolledForward ? f_2.c((L1() / pageSize.y * columns)) : f_2.i((L1() / pageSize.y * columns));
    // Integer division snaps to the first index of a row: rawIndex 7 with 3 columns gives 6.
    int rowStart = f_2.f(rawIndex / columns * columns, 0, Integer.MAX_VALUE);

    if (rowStart != currentPage)
    {
      currentPage = rowStart;

      refreshPages();
    }
  }

  public void createLayers()
  {
    forwardLayer = new e_2();
    backwardLayer = new e_2();
    idleLayer = new e_2();

    getContent().d1(forwardLayer);
    getContent().d1(backwardLayer);
    getContent().d1(idleLayer);
  }

  public void setLayerHeight(float height)
  {
    forwardLayer.H0(height);

    backwardLayer.H0(height);

    idleLayer.H0(height);
  }

  public void refreshPages()
  {
    int targetAmount = f_2.f(pageOffset + currentPage + 1, 0, items.size());

    for (int i = currentPage; i < targetAmount; i++)
    {
      // Pages are recycled modulo the pool size, so with 4 pages, item 5 reuses page 1.
      Page p = pages.get(i % pages.size());

      p.placeAt(i, getContent().d0());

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

  public e_2 forwardLayer;
  public e_2 backwardLayer;
  public e_2 idleLayer;

  public Vector2 pageSize = new Vector2();

  public int currentPage = 0;

  public boolean scrolledForward;

  public float lastProgress;
}
