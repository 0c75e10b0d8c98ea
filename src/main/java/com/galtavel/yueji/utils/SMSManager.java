/*
 * Process-wide singleton that links the SMS SDK's verification events to the app.
 * registerSendSMSListener lazily builds one Handler and one EventHandler, then registers the
 * EventHandler with SMSSDK. A successful code submission calls the registration listener and
 * unregisters all SDK handlers. Failures are parsed from the SDK's JSON error message and shown as
 * toasts through the Handler. setSubmitRegistListener must be called before a success arrives,
 * because the success path calls the listener directly.
 */
package com.galtavel.yueji.utils;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.galtavel.yueji.MyApp;

import org.json.JSONException;
import org.json.JSONObject;

public class SMSManager {
    private static SMSManager smsManager;
    /**
     * synchronized keeps concurrent first calls from creating two instances.
     */
    public synchronized static SMSManager getInstance() {
        if (smsManager == null) {
            smsManager = new SMSManager();
        }
        return smsManager;
    }

    private EventHandler eh;
    private String tag = SMSManager.class.getSimpleName();
    private Handler handler;

    public interface SubmitRegistListener{
        void submitRegistInfo();
    }

    private SubmitRegistListener mSubmitRegistListener;
    public void setSubmitRegistListener(SubmitRegistListener mSubmitRegistListener) {
        this.mSubmitRegistListener = mSubmitRegistListener;
    }

    public void registerSendSMSListener() {
        // The no-argument Handler binds to the calling thread's looper, so the first registration
        // must happen on a looper thread; toasts then run there, chosen by arg1.
        if (eh == null) {
            handler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            if (msg.arg1 == 1) {
                                Toast.makeText(MyApp.getContext(),"验证码输入错误", Toast.LENGTH_SHORT).show();
                            } else if (msg.arg1 == 2) {
                                Toast.makeText(MyApp.getContext(), "获取验证码失败", Toast.LENGTH_SHORT).show();
                            }
                            super.handleMessage(msg);
                        }
            };
        }

        if (eh == null) {
                eh = new EventHandler() {
                    @Override
                    public void afterEvent(int event, int result, Object data) {
                        if (result == SMSSDK.RESULT_COMPLETE) {
                            // 处理成功的结果
                            if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                                LogUtils.e(tag, "验证码验证成功");
                                // 提交注册信息
                                mSubmitRegistListener.submitRegistInfo();

                                // Every SDK handler is dropped after a verified code, so
                                // registerSendSMSListener must be called again to receive events;
                                // eh is kept and re-registered unchanged.
                                SMSSDK.unregisterAllEventHandler();
                            }

                        } else {
                            // 处理错误的结果
                            try {
                                Throwable throwable = (Throwable) data;
                                throwable.printStackTrace();
                                // If the message is not a JSON object, JSONException skips the
                                // toast and only prints the trace. Status 468 gives arg1 1 and the
                                // wrong-code toast; any other status, including a missing one read
                                // as 0, gives arg1 2.
                                JSONObject object = new JSONObject(throwable.getMessage());
                                String des = object.optString("detail");//错误描述
                                int status = object.optInt("status");//错误代码
                                //发送消息，在Handler中给用户提示
                                Message message = new Message();
                                if (status == 468){
                                    message.arg1 = 1;
                                    handler.sendMessage(message);
                                }else{
                                    message.arg1 = 2;
                                    handler.sendMessage(message);
                                }
                                LogUtils.e(tag, "des= " + des);

                            } catch (JSONException e) {
                                ((Throwable) data).printStackTrace();
                            }
                            LogUtils.e(tag, "data= " + data);
                        }
                    }
                };
        }

        // 注册监听
        SMSSDK.registerEventHandler(eh);
    }

    public void unregisterSendSMSListener() {
        SMSSDK.unregisterEventHandler(eh);
    }

}
