/*
 * Background loop that, while the wave view's running flag is set, adds a new level to the view's
 * levels list about every 100 ms and requests a redraw. Each level is computed on the current
 * activity's UI thread from the recorder's peak amplitude, while holding a lock on the view.
 */
package app.view.helper;

import android.media.MediaRecorder;

import com.caltarel.remind.view.LineWaveVoiceView;

import app.audio.AudioRecorder;
import app.common.AppContext;

public final class VoiceWaveRunnable implements Runnable {
    /**波形View*/
    public final LineWaveVoiceView waveView;

	public VoiceWaveRunnable(LineWaveVoiceView waveView) {
		this.waveView=waveView;
	}
	
	@Override
	public void run() {

        while (waveView.running){
            AppContext.getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LineWaveVoiceView view = waveView;
                    synchronized (view) {
                        AudioRecorder recorder = AudioRecorder.getInstance();
                        // 将音量转换为(0-1.0f范围)，未在录音时为0
                        float persent;
                        // The amplitude is read only when the recorder's state is 2 and its
                        // MediaRecorder exists. An IllegalStateException from getMaxAmplitude
                        // gives 0.
                        if (recorder.state == 2) {
                            MediaRecorder mediaRecorder = recorder.recorder;
                            if (mediaRecorder != null) {
                                try {
                                    // Dividing by 32768 maps the 16-bit peak amplitude into the
                                    // range 0 to 1.
                                    persent = mediaRecorder.getMaxAmplitude() * 1.0f / 32768.0f;
                                } catch (IllegalStateException e) {
                                    e.printStackTrace();
                                    persent = 0.0f;
                                }
                            } else {
                                persent = 0.0f;
                            }
                        } else {
                            persent = 0.0f;
                        }
                        // 在基础高度上叠加音量对应的高度，新值放在最前，移除最旧的值
                        int level = view.baseLevel + Math.round(persent * (view.maxLevel - 2));
                        view.levels.add(0, Integer.valueOf(level));
                        view.levels.removeLast();
                    }
                }
            });
            try {
                Thread.sleep(100);//休眠时间直接影响波形跳动的速度
            } catch (Exception e) {
                e.printStackTrace();
            }
            waveView.postInvalidate();
        }
	}
}
