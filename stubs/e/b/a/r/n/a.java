package e.b.a.r.n;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/* Alias of libGDX 1.11.0's Batch under its obfuscated name: the batch the stages draw with, a SpriteBatch. */
public class a extends SpriteBatch {
}
