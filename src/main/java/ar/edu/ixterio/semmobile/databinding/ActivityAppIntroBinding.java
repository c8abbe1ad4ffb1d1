/*
 * Binds the intro screen: a RelativeLayout root, exposed again as container, holding a ViewPager,
 * a TabLayout tabDots and a Button. bind checks button, tabDots and viewpager in that order and
 * returns a binding only when all three exist. Both inflate overloads build the tree and delegate
 * to bind.
 */
package ar.edu.ixterio.semmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ar.edu.ixterio.semmobile.R_2;

import com.google.android.material.tabs.TabLayout;

public final class ActivityAppIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final ViewPager viewpager;

  private ActivityAppIntroBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull RelativeLayout container, @NonNull TabLayout tabDots,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.tabDots = tabDots;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, this fails at addView with
    // NullPointerException. When attachToParent is false, a null parent is allowed.
    View root = inflater.inflate(R_2.layout.activity_app_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppIntroBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R_2.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast comes after the button lookup. A missing button is reported as a missing id,
      // while a root that has the button but is not a RelativeLayout throws ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      // tabDots and viewpager are looked up independently, and nothing in this class links the
      // tabs to the pager.
      id = R_2.id.tabDots;
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      id = R_2.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityAppIntroBinding((RelativeLayout) rootView, button, container, tabDots,
          viewpager);
    }
    // id holds the id of the first missing view. For example, it is tabDots when only the tab
    // layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
