/*
 * Sets up the key wheel through KeyWheelPresenter and visits indices 23 down to 0. At each
 * position the harmonizer's key must match the name shown in the middle of the wheel. The wheel is
 * then moved away, and selectWheelPosition with that key must bring back both the wheel text and
 * the harmonizer's key.
 */
package com.solrifen.pianoharmonizer.chord;

import com.solrifen.pianoharmonizer.gamestate.GameSettings;
import com.solrifen.pianoharmonizer.model.Key;
import com.solrifen.pianoharmonizer.ui.view.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import static com.solrifen.pianoharmonizer.TestScreens.wheelKey;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class KeyWheelPresenterTest {

    @Test
    public void everyWheelPositionAndItsKeyLeadBackToEachOther() {
        KeyWheelPresenter presenter = new KeyWheelPresenter();
        presenter.settings = new GameSettings();
        presenter.harmonizer = new Harmonizer();
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication(), null);
        presenter.setupKeyWheel(wheel);

        Set<Key> keys = new HashSet<>();
        for (int index = 23; index >= 0; index--) {
            wheel.setCurrentItem(index, false);
            Key key = presenter.harmonizer.getKey();
            keys.add(key);
            assertEquals(key.getDisplayName(), wheelKey(wheel));

            // Setting index + 12 moves the wheel elsewhere, or is ignored by WheelView on a
            // non-cyclic wheel when out of range. Either way, selectWheelPosition must put it back
            // on the key.
            wheel.setCurrentItem(index + 12, false);
            KeyWheelPresenter.selectWheelPosition(key, wheel);
            assertEquals(key.getDisplayName(), wheelKey(wheel));
            assertEquals(key, presenter.harmonizer.getKey());
        }
        // 24 positions give 24 keys that differ by tonic or mode, so no two positions share a key.
        assertEquals(24, keys.size());
    }
}
