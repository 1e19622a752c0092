/*
 * Screen that, when shown, logs whether the given Bluetooth implementation reports support and
 * then calls its test method.
 */
package Screens;

import com.badlogic.gdx.Gdx;

public class BluetoothScreen extends AbstractScreen {

    public static BluetoothInterface bluetooth;

    public BluetoothScreen(BluetoothInterface bluetoothInterface) {
        // The field is static, so each new screen replaces the implementation that every instance
        // uses.
        bluetooth = bluetoothInterface;

    }

    @Override
    public void show() {
        super.show();

        if (bluetooth.hasBluetoothSupport()) {
            Gdx.app.log("Bluetooth", "Device has Bluetooth Support!!!:D");
        }else
            Gdx.app.log("Bluetooth", "There is no Bluetooh supported D:");

        bluetooth.test();
    }

    @Override
    public void render(float delta) {

        super.render(delta);

    }
}
