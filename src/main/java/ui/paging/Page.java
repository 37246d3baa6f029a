/*
 * Position, size and visibility of one cell in a PagedList grid; placeAt derives x and y from an
 * item index and the parent's column count, then calls the empty onPlaced hook.
 */
package ui.paging;

import com.badlogic.gdx.math.MathUtils;

public class Page
{
  public float x;
  public float y;
  public float width;
  public float height;

  public boolean visible;

  /**
   * PagedList finds this constructor by reflection.
   */
  public Page(PagedList parent)
  {
    this.parent = parent;
  }

  public float getHeight()
  {
    return height;
  }

  public float getWidth()
  {
    return width;
  }

  public float getX()
  {
    return x;
  }

  public float getY()
  {
    return y;
  }

  public void setHeight(float height)
  {
    this.height = height;
  }

  /**
   * With 3 columns, width 100, height 50 and maxHeight 200, index 4 lands at x 100, y 100.
   */
  public void placeAt(int index, float maxHeight)
  {
    setX((index % parent.getColumns()) * getWidth());
    setY(maxHeight - ((MathUtils.floor(index * 1.0f / parent.getColumns())) + 1) * getHeight());

    onPlaced();
  }

  public void setSize(float width, float height)
  {
    setWidth(width);
    setHeight(height);
  }

  public void setVisible(boolean visible)
  {
    this.visible = visible;
  }

  public void setWidth(float width)
  {
    this.width = width;
  }

  public void setX(float x)
  {
    this.x = x;
  }

  public void setY(float y)
  {
    this.y = y;
  }

  public void bindItem(PageItem item)
  {

  }

  public void onPlaced()
  {

  }

  public PagedList parent;
}
