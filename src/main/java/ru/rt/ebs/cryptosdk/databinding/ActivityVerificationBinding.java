/*
 * Inflates the verification layout and exposes its root FrameLayout through the ViewBinding
 * interface; the static inflate method is the only way to build an instance.
 */
package ru.rt.ebs.cryptosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.rt.ebs.cryptosdk.R;

public final class ActivityVerificationBinding implements ViewBinding {
  private final FrameLayout rootView;

  private ActivityVerificationBinding(FrameLayout view, FrameLayout frameLayout) {
    this.rootView = view;
  }

  public static ActivityVerificationBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must add getRoot() to a view
    // hierarchy itself.
    View view = inflater.inflate(R.layout.ebs_act_verification, null, false);
    Objects.requireNonNull(view, "rootView");
    // A layout whose root is not a FrameLayout fails here with a ClassCastException.
    FrameLayout frameLayout = (FrameLayout) view;
    return new ActivityVerificationBinding(frameLayout, frameLayout);
  }

  @Override
  public View getRoot() {
    return this.rootView;
  }
}
