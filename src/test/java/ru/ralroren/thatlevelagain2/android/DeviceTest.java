package ru.ralroren.thatlevelagain2.android;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every test runs on the same device, in one Robolectric sandbox (libGDX loads its natives once). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public abstract class DeviceTest {
    @Before
    public void resetStandIns() {
        // The fill and billing flags are static, so every test starts with no fill, nothing owned
        // and working setup.
        Device.resetStandIns();
    }
}
