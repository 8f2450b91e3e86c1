/*
 * Draws LitePieView onto a 100 by 100 bitmap canvas and reads the arcs recorded by Robolectric's
 * shadow canvas, checking the slice count and each slice's sweep.
 */
package com.norroro.me.pro.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class LitePieViewTest {
    private ShadowCanvas draw(long[] parts) {
        LitePieView view = new LitePieView(RuntimeEnvironment.getApplication(), null);
        // layout gives the view its size, which onDraw needs because it takes the pie's square
        // from getWidth and getHeight.
        view.layout(0, 0, 100, 100);
        view.setParts(parts);
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return shadowOf(canvas);
    }

    @Test
    public void drawsOneSlicePerPartSizedByItsShare() {
        ShadowCanvas canvas = draw(new long[]{3, 1});
        assertEquals(2, canvas.getArcPaintHistoryCount());
        // Parts 3 and 1 total 4, so the sweeps are 360 × 3 / 4 = 270 and 360 × 1 / 4 = 90.
        assertEquals(270f, canvas.getDrawnArc(0).sweepAngle, 0.01f);
        assertEquals(90f, canvas.getDrawnArc(1).sweepAngle, 0.01f);
    }

    @Test
    public void drawsNoSliceWithoutParts() {
        assertEquals(0, draw(new long[0]).getArcPaintHistoryCount());
    }
}
