package Screens;

/**
 * Interface for Bluetooth methods
 */

public interface BluetoothInterface {

    /**
     * Reports whether the device can use Bluetooth; BluetoothScreen only logs the result.
     */
    boolean hasBluetoothSupport();

    void EnableBluetooth();

    void test();
}
