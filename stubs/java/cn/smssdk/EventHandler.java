// Stand-in for Mob SMSSDK cn.smssdk.EventHandler: receives the SDK's answers on a background thread.
package cn.smssdk;

public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
