/*
 * Keeps one shared static bus of quiz-result listeners; broadcast passes the same QuizResult
 * object, not a copy made here, to each listener returned by listeners.getAll().
 */
package zenlatec.events;

import app.util.EventBus;

import com.velsavan.zenlatec.quiz.QuizResult;

public class QuizResultBroadcaster {
    public interface QuizResultListener { void onResult(QuizResult result); }
    public static EventBus<QuizResultListener> listeners = new EventBus<>();

    public static void broadcast(QuizResult result) {
        for (QuizResultListener listener : listeners.getAll()) {
            listener.onResult(result);
        }
    }
}
