/*
 * Connects LiteStatistic's pvContent and tvClickCount fields to the views with the matching ids in
 * the given view tree, and clears them again on unbind.
 */
package com.norroro.me.pro.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norroro.me.pro.R;
import com.norroro.me.pro.view.LitePieView;

public class LiteStatistic_ViewBinding implements Unbinder {
  private LiteStatistic target;

  public LiteStatistic_ViewBinding(LiteStatistic target, View source) {
    this.target = target;

    target.pvContent = Utils.findRequiredViewAsType(source, R.id.pv_content, "field 'pvContent'", LitePieView.class);
    target.tvClickCount = Utils.findRequiredViewAsType(source, R.id.tv_click_count, "field 'tvClickCount'", TextView.class);
  }

  @Override
  public void unbind() {
    LiteStatistic target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvContent = null;
    target.tvClickCount = null;
  }
}
