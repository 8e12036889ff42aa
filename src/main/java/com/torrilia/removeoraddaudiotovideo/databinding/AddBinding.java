/*
 * Binds the add layout: after inflating or receiving a root, it finds ten required child views by
 * id and also exposes the root itself as addView. As a result, getRoot and addView return the same
 * object. Every instance comes from bind, which either fills all fields or throws naming the first
 * view it could not find. The inflate overloads only produce a root and hand it to bind.
 */
package com.torrilia.removeoraddaudiotovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrilia.removeoraddaudiotovideo.R;

/**
 * Keeps only view references, each set once in the private constructor.
 */
public final class AddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adView1;

  @NonNull
  public final LinearLayout adView2;

  @NonNull
  public final LinearLayout adView3;

  @NonNull
  public final LinearLayout adView4;

  @NonNull
  public final LinearLayout adView5;

  @NonNull
  public final LinearLayout adView6;

  @NonNull
  public final LinearLayout adView7;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout addView;

  @NonNull
  public final Button choose;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final TextView warn;

  /**
   * Private, so the only caller is bind, once all lookups have succeeded.
   */
  private AddBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adView1,
      @NonNull LinearLayout adView2, @NonNull LinearLayout adView3, @NonNull LinearLayout adView4,
      @NonNull LinearLayout adView5, @NonNull LinearLayout adView6, @NonNull LinearLayout adView7,
      @NonNull LinearLayout addView, @NonNull Button choose, @NonNull View view,
      @NonNull TextView warn) {
    this.rootView = rootView;
    this.adView1 = adView1;
    this.adView2 = adView2;
    this.adView3 = adView3;
    this.adView4 = adView4;
    this.adView5 = adView5;
    this.adView6 = adView6;
    this.adView7 = adView7;
    this.addView = addView;
    this.choose = choose;
    this.view = view;
    this.warn = warn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the parent's layout params apply while attaching is left to
    // the branch below.
    View root = inflater.inflate(R.layout.add, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    // Lookups run adView1 to adView7, then choose, view and warn. A missing choose is reported
    // only if all seven earlier views were found.
    missingId: {
      id = R.id.adView1;
      LinearLayout adView1 = ViewBindings.findChildViewById(rootView, id);
      if (adView1 == null) {
        break missingId;
      }

      id = R.id.adView2;
      LinearLayout adView2 = ViewBindings.findChildViewById(rootView, id);
      if (adView2 == null) {
        break missingId;
      }

      id = R.id.adView3;
      LinearLayout adView3 = ViewBindings.findChildViewById(rootView, id);
      if (adView3 == null) {
        break missingId;
      }

      id = R.id.adView4;
      LinearLayout adView4 = ViewBindings.findChildViewById(rootView, id);
      if (adView4 == null) {
        break missingId;
      }

      id = R.id.adView5;
      LinearLayout adView5 = ViewBindings.findChildViewById(rootView, id);
      if (adView5 == null) {
        break missingId;
      }

      id = R.id.adView6;
      LinearLayout adView6 = ViewBindings.findChildViewById(rootView, id);
      if (adView6 == null) {
        break missingId;
      }

      id = R.id.adView7;
      LinearLayout adView7 = ViewBindings.findChildViewById(rootView, id);
      if (adView7 == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView and never matches the root, so addView is
      // taken from the root by a cast and needs no null check.
      LinearLayout addView = (LinearLayout) rootView;

      id = R.id.choose;
      Button choose = ViewBindings.findChildViewById(rootView, id);
      if (choose == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.warn;
      // The generic lookup returns the found view as a TextView; a view of another type with this
      // id would fail the cast.
      TextView warn = ViewBindings.findChildViewById(rootView, id);
      if (warn == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is some other
      // type.
      return new AddBinding((LinearLayout) rootView, adView1, adView2, adView3, adView4, adView5,
          adView6, adView7, addView, choose, view, warn);
    }
    // Converts the id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
