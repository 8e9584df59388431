// Stand-in for SMSSDK's EventHandler (Mob's repository, not served): hears the outcome of each
// SMS event (SMSSDK.EVENT_*), with SMSSDK.RESULT_COMPLETE or RESULT_ERROR and the event's data (a
// Throwable on error).
package cn.smssdk;

public abstract class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
