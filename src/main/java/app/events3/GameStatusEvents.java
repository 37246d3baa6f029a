package app.events3;

import com.velsavan.zenlatec.commonEvent.GameStatus;

import app.ui.dialog.result.ResultData;
import app.util.EventBus;

// GameStatusEvents: with params, no-returns
    // Sự kiện 2 tham số (GameStatus + ResultData) - Không trả về
public class GameStatusEvents {

    public static EventBus<Listener> listeners = new EventBus<>();

    /**
     * Both arguments go unchanged to every listener. A null status or result is passed through as
     * is, so listeners must handle it.
     */
    public static void dispatch(GameStatus status, ResultData param) {
        for (var listener : listeners.getAll()) {
            listener.invoke(status, param);
        }
    }

    public interface Listener {
        void invoke(GameStatus status, ResultData param);
    }
}
