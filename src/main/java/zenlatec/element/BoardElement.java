/*
 * Holds a board piece's position and depth; setPosition and setDepth store the new values and then
 * call the matching hook, so subclasses can move their actors. Subclasses supply actor placement,
 * reset and width.
 */
package zenlatec.element;

import app.update.Activatable;

import com.badlogic.gdx.scenes.scene2d.Group;

public abstract class BoardElement extends Activatable {
    public float posX;
    public float posY;

    public float getPosX(){
        return posX;
    }

    public float getPosY(){
        return posY;
    }

    public float depth;
    public void onPositionChanged(){};
    public void onDepthChanged(){};
    public void setPosition(float x, float y){
        posX = x;
        posY = y;
        onPositionChanged();
    }

    public void setDepth(float depth){
        this.depth = depth;
        onDepthChanged();
    }

    public abstract void addToGroup(Group group);

    public abstract void reset();

    public abstract float getWidth();

}
