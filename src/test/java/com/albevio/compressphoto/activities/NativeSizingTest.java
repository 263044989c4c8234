/*
 * Starts the compress activity under Robolectric and checks the target sizes it stores after
 * customWidth and customWidthFirst. The io scheduler is swapped for trampoline, so work the
 * activity schedules on io runs at once on the test thread. The fields can then be read right
 * after each call.
 */
package com.albevio.compressphoto.activities;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;

/** native-lib's sizing, as the compress screen calls it and reads its callbacks. */
@RunWith(RobolectricTestRunner.class)
public class NativeSizingTest {

    @After
    public void tearDown() {
        // Restores the default schedulers so the trampoline swap does not leak into other tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void fitsBoxKeepsAspectRoundsAtLeastOne() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        CompressImageActivity activity = Robolectric.buildActivity(CompressImageActivity.class).setup().get();
        // box width, height, image width, height -> target
        int[][] cases = {{480, 480, 4000, 3000, 480, 360}, {480, 360, 300, 400, 270, 360}, {640, 480, 400, 300, 640, 480},
                {1000, 1000, 3, 2, 1000, 667}, {100, 100, 1, 1000, 1, 100}};
        for (int[] c : cases) {
            // Each target is the image scaled by the smaller of the two box ratios, rounded, at
            // least 1. For example, 1000/3 against 1000/2 gives 1000x667, and 100/1 against
            // 100/1000 scales by 0.1, giving 0.1x100, kept as 1x100.
            activity.customWidth(c[0], c[1], c[2], c[3]);
            assertEquals(c[4] + "x" + c[5], activity.tempwidth + "x" + activity.tempheight);
        }
        // The expected 4000x3000 means the first call keeps the image's own size.
        activity.customWidthFirst(4000, 3000);
        assertEquals("4000x3000", activity.width + "x" + activity.height);
    }
}
