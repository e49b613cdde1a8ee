/*
 * Reacts to telephony call-state changes for one of three owners, chosen by the type given at
 * construction. Type 0 pauses and resumes a recording service. Type 1 pauses and resumes playback
 * in a learning view model. Any other type hands the state to a session view model. The target is
 * cast in each branch, so a type that does not match the target's class throws ClassCastException
 * on the first callback.
 */
package app.recording;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;

import com.raltero.app.service.RecordingService;
import com.raltero.app.viewmodel.LearningUiState;
import com.raltero.app.viewmodel.LearningViewModel;
import com.raltero.app.viewmodel.SessionViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PhoneCallListener extends PhoneStateListener {
    /**
     * Only 0 and 1 have their own branches, and every other value falls to the session view model.
     */
    public final int type;
    public final Object target;

    public PhoneCallListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {
        switch (type) {
            case 0: {
                RecordingService service = (RecordingService) target;
                switch (state) {
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        Log.i("RecordingService", "Phone call answered, pausing recording");
                        // The pause applies only while recording and not already paused.
                        // pauseRequested records that this pause came from a call.
                        if (RecordingService.isRecording && !service.isPaused) {
                            service.isPaused = true;
                            service.pauseRequested = true;
                            service.showNotification("通话中，录音已暂停", "挂断后自动恢复");
                        }
                        break;
                    case TelephonyManager.CALL_STATE_IDLE:
                        // Only a pause started by a call is undone here, so a recording that was
                        // paused for another reason stays paused when a call ends.
                        if (service.pauseRequested) {
                            Log.i("RecordingService", "Phone call ended, resuming recording");
                            if (RecordingService.isRecording && service.isPaused) {
                                service.isPaused = false;
                                service.pauseRequested = false;
                                service.showNotification("随身Agent正在录音中...", null);
                            }
                        }
                        break;
                    // Ringing is only logged for recording, and the pause waits until the call is
                    // answered.
                    case TelephonyManager.CALL_STATE_RINGING:
                        Log.i("RecordingService", "Phone ringing");
                        break;
                }
                break;
            }
            case 1: {
                LearningViewModel vm = (LearningViewModel) target;
                switch (state) {
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                    // In learning mode, both ringing and answering pause, so an incoming call
                    // takes effect before it is picked up.
                    case TelephonyManager.CALL_STATE_RINGING:
                        if (((LearningUiState) vm.uiState.getValue()).isRecognizing || ((LearningUiState) vm.uiState.getValue()).isPlaying) {
                            boolean recognizing = ((LearningUiState) vm.uiState.getValue()).isRecognizing;
                            // Stored outside the UI state so the idle branch can restart playback
                            // only if it was playing when the call arrived.
                            vm.phonePausedWasPlaying = ((LearningUiState) vm.uiState.getValue()).isPlaying;
                            ExoPlayer player = vm.player;
                            // pause playback whenever it is set to play, buffering included
                            if (player.getPlayWhenReady()) {
                                player.setPlayWhenReady(false);
                            }
                            vm.suggestionsPaused = false;
                            MutableStateFlow _uiState = vm.uiState;
                            Object value;
                            LearningUiState newValue;
                            // Compare-and-set retry loop: if another writer changes the state
                            // between getValue and compareAndSet, the copy is rebuilt from the
                            // newer value, so no concurrent update is lost.
                            do {
                                value = _uiState.getValue();
                                LearningUiState currentState = (LearningUiState) value;
                                newValue = LearningUiState.copy(currentState, false, false, 0, null, false, null, null, null, null, false, null, null, false, null, 0, null, false, false, null, 33554429);
                            } while (!_uiState.compareAndSet(value, newValue));
                            // A second, separate update applied after the first, each retried
                            // independently, so an observer can see the intermediate state.
                            MutableStateFlow _uiState2 = vm.uiState;
                            do {
                                value = _uiState2.getValue();
                                LearningUiState currentState = (LearningUiState) value;
                                newValue = LearningUiState.copy(currentState, false, false, 0, null, false, null, null, null, null, false, null, null, true, null, 0, null, false, false, null, 33423359);
                            } while (!_uiState2.compareAndSet(value, newValue));
                        }
                        break;
                    case TelephonyManager.CALL_STATE_IDLE:
                        // Resumes only when the UI state shows a phone-triggered pause, so an idle
                        // event with no earlier pause changes nothing.
                        if (((LearningUiState) vm.uiState.getValue()).phonePaused) {
                            if (vm.phonePausedWasPlaying) {
                                vm.player.setPlayWhenReady(true);
                                vm.suggestionsPaused = true;
                                MutableStateFlow _uiState3 = vm.uiState;
                                Object value;
                                LearningUiState newValue;
                                do {
                                    value = _uiState3.getValue();
                                    LearningUiState currentState = (LearningUiState) value;
                                    newValue = LearningUiState.copy(currentState, true, false, 0, null, false, null, null, null, null, false, null, null, false, null, 0, null, false, false, null, 33554429);
                                } while (!_uiState3.compareAndSet(value, newValue));
                            }
                            // Cleared whether or not playback restarted, so a later idle event
                            // cannot restart playback from a stale flag.
                            vm.phonePausedWasPlaying = false;
                            MutableStateFlow _uiState4 = vm.uiState;
                            Object value;
                            LearningUiState newValue;
                            do {
                                value = _uiState4.getValue();
                                LearningUiState currentState = (LearningUiState) value;
                                newValue = LearningUiState.copy(currentState, false, false, 0, null, false, null, null, null, null, false, null, null, false, null, 0, null, false, false, null, 33423359);
                            } while (!_uiState4.compareAndSet(value, newValue));
                        }
                        break;
                }
                break;
            }
            default: {
                ((SessionViewModel) target).handleCallState(state);
                break;
            }
        }
    }
}
