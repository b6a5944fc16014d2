/*
 * Delivers reward-ad outcomes to the game. Success or failure goes to the script side through
 * JsbBridge under the key "reward", then to two optional static hooks called by name through
 * ReflectUtils. A main-looper Handler defers delivery in 500 ms steps while Parms.launchPause is
 * set, and keeps only the latest of repeated delayed requests of the same kind. onCreate must run
 * first, because the failure toast uses the stored Context.
 */
package com.mirilia.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.cocos.lib.JsbBridge;

public class RewardUtils
{
	private static final String TAG = "RewardUtils_xyz";
	private static Context mContext;
	private static final int REWARD_0 = 0;
	private static final int REWARD_1 = 1;
	private static final int REWARD_2 = 2;
	private static final int REWARD_3 = 3;
	private static final int REWARD_4 = 4;
	private static final int REWARD_5 = 5;
	private static final int REWARD_6 = 6;
	private static final int REWARD_7 = 7;
	private static final int REWARD_8 = 8;

	private static final int HANDLER_REWARD_SUCCESS = 0;

    private static final int HANDLER_REWARD_FAILED = 1;

    /**
     * Runs on the main looper, so deferred rewards and their toasts execute on the UI thread
     * whichever thread posted them.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case HANDLER_REWARD_SUCCESS:

                    giveReward(msg.arg1);

                    break;
                case HANDLER_REWARD_FAILED:

                    rewardFailed(msg.arg1);

                    break;
            }
        }
    };

    public static void onCreate(Context context){
    	mContext = context;
    }

    public static void giveReward(int type, boolean delay){
        if (delay) {
            Message m1 = mHandler.obtainMessage();
            m1.what = HANDLER_REWARD_SUCCESS;
            m1.arg1 = type;
            // Removing the pending success message first means two calls within 500 ms give one
            // reward, with the later type.
            mHandler.removeMessages(m1.what);
            mHandler.sendMessageDelayed(m1, 500);
        } else {
            giveReward(type);
        }
    }

	public static void giveReward(int type) {

        // While paused, the reward is rescheduled every 500 ms until launchPause clears. This
        // check comes before the type check, so a negative type is also deferred and is dropped
        // only after the pause ends.
        if (Parms.launchPause){
            Log.e(TAG, "game on pause");
            Message m1 = mHandler.obtainMessage();
            m1.what = HANDLER_REWARD_SUCCESS;
            m1.arg1 = type;
            mHandler.removeMessages(m1.what);
            mHandler.sendMessageDelayed(m1, 500);
            return;
        }

		if (type < 0) {
			return;
		}

		try {

		    JsbBridge.sendToScript("reward", "ok");

		    // invoke_static_void_method catches its own errors, so a missing hook class only logs,
		    // and the other hook still runs.
		    ReflectUtils.invoke_static_void_method("com.google.utils.OtherRewardUtils", "give_reward", new Class[]{},
                    new Object[]{});

			ReflectUtils.invoke_static_void_method("gamelib.MyPostDoMethod", "give_reward", new Class[] {boolean.class},
					new Object[] { true });
		} catch (Exception e) {
		}
	}

	/**
	 * 广告请求失败处理
	 */
	public static void rewardFailed(int type) {

        if (Parms.launchPause){
            Message m1 = mHandler.obtainMessage();
            m1.what = HANDLER_REWARD_FAILED;
            m1.arg1 = type;
            mHandler.removeMessages(m1.what);
            mHandler.sendMessageDelayed(m1, 500);
            return;
        }

		if (type < 0) {
			return;
		}
		
		try {

		    JsbBridge.sendToScript("reward", "failed");

			// 提示
			Toast.makeText(mContext, "暂无广告", Toast.LENGTH_SHORT).show();
			
			ReflectUtils.invoke_static_void_method("com.google.utils.OtherRewardUtils", "reward_failed", new Class[]{},
                    new Object[]{});

			ReflectUtils.invoke_static_void_method("gamelib.MyPostDoMethod", "give_reward", new Class[] {boolean.class},
					new Object[] { false });

		
		} catch (Exception e) {
		}

	}

    public static void rewardFailed(int type, String msg)
    {
        // This toast shows at once, even while paused; the delivery itself may still be deferred
        // by rewardFailed.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        rewardFailed(type);
    }
}
