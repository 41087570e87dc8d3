package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.os.Looper;

import com.pptv.vassdk.agent.PptvVasAgent;

class PptvStatRunnable implements Runnable {
    final PptvChannel channel;
    final Activity activity;

    PptvStatRunnable(PptvChannel channel, Activity activity) {
        this.channel = channel;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Prepares a looper because this is a fresh thread. A new thread is used per call, so
        // prepare() never runs twice on one thread.
        Looper.prepare();
        PptvVasAgent.statisticEnterGame(activity);
        // loop() serves what the call queued on this looper, and the thread ends.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
