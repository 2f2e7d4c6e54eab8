/*
 * Listener with two callbacks: one passes an updated EqInfoEntity, one signals clearing.
 */
package app.device2;

import com.evvivo.audio.database.entity.EqInfoEntity;

public interface EqInfoListener {
    void onEqInfoUpdated(EqInfoEntity eqInfoEntity);

    void onEqInfoCleared();
}
