/*
 * Checks the ButterKnife binding class for LiteStatistic against the inflated statistic layout.
 * Binding fills the pie view and click-count fields, unbinding sets them back to null, and a
 * second unbind throws the IllegalStateException that the test annotation expects.
 */
package com.norroro.me.pro.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.LayoutInflater;
import android.view.View;

import com.norroro.me.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import butterknife.Unbinder;

@RunWith(RobolectricTestRunner.class)
public class LiteStatisticViewBindingTest {
    @Test(expected = IllegalStateException.class)
    public void unbindClearsTheFieldsAndASecondUnbindThrows() {
        View view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.statistic, null);
        LiteStatistic target = new LiteStatistic();
        Unbinder unbinder = new LiteStatistic_ViewBinding(target, view);
        assertNotNull(target.pvContent);
        assertNotNull(target.tvClickCount);

        unbinder.unbind();
        assertNull(target.pvContent);
        assertNull(target.tvClickCount);
        // The asserts above have all held by this point, so the test passes only if this second
        // unbind throws.
        unbinder.unbind();
    }
}
