// Stand-in for Mob SMSSDK cn.smssdk.OnSendMessageHandler: returning true stops the SMS from being sent.
package cn.smssdk;

public interface OnSendMessageHandler {
    boolean onSendMessage(String country, String phone);
}
