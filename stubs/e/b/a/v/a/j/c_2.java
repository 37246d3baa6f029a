package e.b.a.v.a.j;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/*
 * Alias of libGDX 1.11.0's ClickListener under its obfuscated name. The real callbacks run through
 * l (clicked), i (touchDown), j (touchDragged) and k (touchUp), which subclasses override.
 */
public class c_2 extends ClickListener {
    @Override
    public void clicked(InputEvent event, float x, float y) {
        l(event, x, y);
    }

    public void l(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return i(event, x, y, pointer, button);
    }

    public boolean i(InputEvent event, float x, float y, int pointer, int button) {
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) {
        j(event, x, y, pointer);
    }

    public void j(InputEvent event, float x, float y, int pointer) {
        super.touchDragged(event, x, y, pointer);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        k(event, x, y, pointer, button);
    }

    public void k(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
    }
}
