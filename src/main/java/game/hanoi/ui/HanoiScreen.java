package game.hanoi.ui;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.dalsaro.core.ui.dialog.DialogIndex;
import com.dalsaro.core.ui.view.ViewIndex;
import com.velsavan.zenlatec.commonEvent.GameStatus;

import app.audio.AudioManager;
import app.events3.ActionEvents;
import app.events3.FloatEvents;
import app.events3.GameStatusEvents;
import app.events3.IntEvents;
import app.events3.PlainEvents;
import app.ui.dialog.result.ResultData;
import app.screen.action.ActionFactory;
import app.screen.action.RunnableAction;
import app.asset.LocaleAssets;
import app.screen2.GameStage;
import app.dialog.DialogManager;
import app.view.ViewArgs;
import app.view.ViewBase;
import app.util.Callback;
import app.util.MathUtil;

import e.b.a.t.e_2;
import e.b.a.t.f_2;
import e.b.a.v.a.h.k_2;

/**
 * The game screen reacts to game events: it shows the move count and timer, plays the start and
 * complete banners, and wires the buttons.
 */
public class HanoiScreen extends ViewBase {
    public HanoiHud hud = new HanoiHud(this);
    public k_2 startAnimation;
    public k_2 completeAnimation;
    public ResultData result = new ResultData();

    public HanoiScreen(GameStage stage) {
        super(stage);

        // Each banner sequence makes the full-screen background touchable in its first step and
        // untouchable in its last, so taps are caught while the banner plays.
        startAnimation = new k_2();
        startAnimation.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                hud.background.V0(Touchable.enabled);
                hud.bannerLabel.k1(0f);
            }
        }, 1.5f));

        startAnimation.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                AudioManager.instance.playSound("audio/start.mp3");
                hud.bannerLabel.Q(ActionFactory.create(2.2f, 2.2f, 0.5f, e_2.O));
            }
        }, 1.5F));

        startAnimation.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                hud.bannerLabel.Q(ActionFactory.create(0f, 0f, 0.4f, e_2.N));
            }
        }, 0.5F));

        startAnimation.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                hud.background.V0(Touchable.disabled);
            }
        }, 0.1f));

        completeAnimation = new k_2();
        completeAnimation.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                hud.background.V0(Touchable.enabled);
                hud.bannerLabel.k1(0);
            }
        }, 0.5F));

        completeAnimation.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                AudioManager.instance.playSound("audio/get.mp3");
                hud.bannerLabel.Q(ActionFactory.create(2.2f, 2.2f, 0.5f, e_2.O));
            }
        }, 1.5f));

        completeAnimation.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                hud.bannerLabel.Q(ActionFactory.create(0, 0, 0.4F, e_2.N));
            }
        }, 0.5F));

        completeAnimation.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                hud.background.V0(Touchable.disabled);
                // The result dialog opens only after the banner ends, using the ResultData stored
                // by the COMPLETE listener.
                DialogManager.getInstance().showWith(DialogIndex.RESULT, result);
            }
        }, 0.1F));

        // Move counts come from HanoiGameLogic, and 0 arrives on every level start.
        IntEvents.listeners.add(new IntEvents.Listener() {
            @Override
            public void invoke(int value) {
                hud.moveLabel.o1(value);
            }
        });

        // The game sends elapsed time every frame during play.
        FloatEvents.listeners.add(new FloatEvents.Listener() {
            @Override
            public void invoke(float value) {
                int seconds = f_2.i(value);
                hud.timerLabel.n1(MathUtil.formatTime(seconds));
            }
        });

        hud.replayButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                AudioManager.instance.playSound("audio/btnClick.mp3");
                ActionEvents.dispatch();
            }
        });

        hud.homeButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                AudioManager.instance.playSound("audio/btnClick.mp3");
                PlainEvents.dispatch();
            }
        });

        GameStatusEvents.listeners.add(new GameStatusEvents.Listener() {
            @Override
            public void invoke(GameStatus status, ResultData result) {
                switch (status) {
                    case START:
                        hud.bannerLabel.n1(LocaleAssets.getBundle().get("txtStart"));
                        startAnimation.c();
                        // The same sequence object is reused for every START.
                        hud.bannerLabel.Q(startAnimation);
                        break;
                    case COMPLETE:
                        hud.bannerLabel.n1(LocaleAssets.getBundle().get("txtComplete"));
                        // Kept in a field so the last step of completeAnimation can hand it to the
                        // result dialog.
                        HanoiScreen.this.result = result;
                        completeAnimation.c();
                        hud.bannerLabel.Q(HanoiScreen.this.completeAnimation);
                        break;
                    default:

                        break;
                }

            }
        });
    }

    @Override
    public ViewIndex getViewIndex() {
        return ViewIndex.HANOI_TOWER_GAME;
    }

    @Override
    public void onShow(ViewArgs args) {

    }
}
