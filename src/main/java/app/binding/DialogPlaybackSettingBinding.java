/*
 * Binds the views of the dialog_playback_setting layout, whose root is a NestedScrollView, to
 * typed final fields so callers reach them without their own lookups. A caller either calls
 * inflate or calls bind on a view it inflated elsewhere. inflate inflates the layout without
 * attaching it, adds the root to the parent if asked, then passes the root to bind. bind looks up
 * each required ID in a fixed order and builds the object only when all are found. The first ID
 * that yields no view ends the call with a NullPointerException naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.gpstrackindia.R;

/**
 * All fields are final and are set once by the private constructor, which only bind calls. Every
 * instance therefore holds a full set of views taken from one layout root.
 */
public final class DialogPlaybackSettingBinding implements ViewBinding {
  /**
   * The layout root as given to bind, kept with its concrete NestedScrollView type and handed out
   * by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found among the root's descendants like every other field here, so it is never the root
   * itself.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The six Group fields are ConstraintLayout helpers. Setting the visibility of a Group applies
   * it to every view the Group references, so a whole section can be shown or hidden with one
   * call.
   */
  @NonNull
  public final Group groupAlerts;

  @NonNull
  public final Group groupAppliedSpeed;

  @NonNull
  public final Group groupDataPoints;

  @NonNull
  public final Group groupInactive;

  @NonNull
  public final Group groupSelectIdle;

  @NonNull
  public final Group groupStoppage;

  @NonNull
  public final ImageView ivIdle;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final ImageView ivStoppage;

  /**
   * A ConstraintLayout found inside the scroll root. It is a separate object from rootView, which
   * is a NestedScrollView.
   */
  @NonNull
  public final ConstraintLayout layPlaybackSetting;

  /**
   * The line fields are typed as plain View, so a view of any class carrying one of these IDs is
   * accepted by bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line10;

  @NonNull
  public final View line11;

  @NonNull
  public final View line12;

  @NonNull
  public final View line13;

  @NonNull
  public final View line14;

  @NonNull
  public final View line23;

  @NonNull
  public final View line24;

  @NonNull
  public final View line25;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  @NonNull
  public final View line9;

  /**
   * The seven switches are only located here. Neither bind nor any other shown method reads or
   * sets their checked state; that is left to the caller.
   */
  @NonNull
  public final SwitchCompat swNoSpeed;

  @NonNull
  public final SwitchCompat swShowAlert;

  @NonNull
  public final SwitchCompat swShowDataPoints;

  @NonNull
  public final SwitchCompat swShowIdle;

  @NonNull
  public final SwitchCompat swShowInactive;

  @NonNull
  public final SwitchCompat swShowRoute;

  @NonNull
  public final SwitchCompat swShowStoppage;

  /**
   * A nested binding rather than a View. bind builds it by passing the view with ID toolbar to
   * ToolbarBinding.bind, and this field keeps that result.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvIdleSelectLabel;

  @NonNull
  public final AppCompatTextView tvSelectIdle;

  @NonNull
  public final AppCompatTextView tvSpeed;

  @NonNull
  public final AppCompatTextView tvSpeedLabel;

  @NonNull
  public final AppCompatTextView tvStoppage;

  @NonNull
  public final AppCompatTextView tvStoppageLabel;

  /**
   * The view fields from here on are plain View lookups, so their class in the layout does not
   * matter to bind.
   */
  @NonNull
  public final View viewAlertBG;

  @NonNull
  public final View viewIdleBG;

  @NonNull
  public final View viewIdleSelectBG;

  @NonNull
  public final View viewInactiveBG;

  @NonNull
  public final View viewRouteBG;

  @NonNull
  public final View viewSelectIdle;

  @NonNull
  public final View viewShowDataPointsBG;

  @NonNull
  public final View viewShowStoppage;

  @NonNull
  public final View viewSpeed;

  @NonNull
  public final View viewSpeedApplyBG;

  @NonNull
  public final View viewSpeedBG;

  @NonNull
  public final View viewStoppage;

  @NonNull
  public final View viewStoppageBG;

  /**
   * Private, so instances come only from bind, after each argument has been checked non-null. It
   * stores its arguments as given. Many parameters share the type View, so two swapped arguments
   * in the call at the end of bind would still compile; that call must follow this parameter order
   * exactly.
   */
  private DialogPlaybackSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Group groupAlerts,
      @NonNull Group groupAppliedSpeed, @NonNull Group groupDataPoints, @NonNull Group groupInactive,
      @NonNull Group groupSelectIdle, @NonNull Group groupStoppage, @NonNull ImageView ivIdle,
      @NonNull ImageView ivSpeed, @NonNull ImageView ivStoppage,
      @NonNull ConstraintLayout layPlaybackSetting, @NonNull View line, @NonNull View line10,
      @NonNull View line11, @NonNull View line12, @NonNull View line13, @NonNull View line14,
      @NonNull View line23, @NonNull View line24, @NonNull View line25, @NonNull View line5,
      @NonNull View line6, @NonNull View line7, @NonNull View line8, @NonNull View line9,
      @NonNull SwitchCompat swNoSpeed, @NonNull SwitchCompat swShowAlert,
      @NonNull SwitchCompat swShowDataPoints, @NonNull SwitchCompat swShowIdle,
      @NonNull SwitchCompat swShowInactive, @NonNull SwitchCompat swShowRoute,
      @NonNull SwitchCompat swShowStoppage, @NonNull ToolbarBinding toolbar,
      @NonNull AppCompatTextView tvIdleSelectLabel, @NonNull AppCompatTextView tvSelectIdle,
      @NonNull AppCompatTextView tvSpeed, @NonNull AppCompatTextView tvSpeedLabel,
      @NonNull AppCompatTextView tvStoppage, @NonNull AppCompatTextView tvStoppageLabel,
      @NonNull View viewAlertBG, @NonNull View viewIdleBG, @NonNull View viewIdleSelectBG,
      @NonNull View viewInactiveBG, @NonNull View viewRouteBG, @NonNull View viewSelectIdle,
      @NonNull View viewShowDataPointsBG, @NonNull View viewShowStoppage, @NonNull View viewSpeed,
      @NonNull View viewSpeedApplyBG, @NonNull View viewSpeedBG, @NonNull View viewStoppage,
      @NonNull View viewStoppageBG) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.groupAlerts = groupAlerts;
    this.groupAppliedSpeed = groupAppliedSpeed;
    this.groupDataPoints = groupDataPoints;
    this.groupInactive = groupInactive;
    this.groupSelectIdle = groupSelectIdle;
    this.groupStoppage = groupStoppage;
    this.ivIdle = ivIdle;
    this.ivSpeed = ivSpeed;
    this.ivStoppage = ivStoppage;
    this.layPlaybackSetting = layPlaybackSetting;
    this.line = line;
    this.line10 = line10;
    this.line11 = line11;
    this.line12 = line12;
    this.line13 = line13;
    this.line14 = line14;
    this.line23 = line23;
    this.line24 = line24;
    this.line25 = line25;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.swNoSpeed = swNoSpeed;
    this.swShowAlert = swShowAlert;
    this.swShowDataPoints = swShowDataPoints;
    this.swShowIdle = swShowIdle;
    this.swShowInactive = swShowInactive;
    this.swShowRoute = swShowRoute;
    this.swShowStoppage = swShowStoppage;
    this.toolbar = toolbar;
    this.tvIdleSelectLabel = tvIdleSelectLabel;
    this.tvSelectIdle = tvSelectIdle;
    this.tvSpeed = tvSpeed;
    this.tvSpeedLabel = tvSpeedLabel;
    this.tvStoppage = tvStoppage;
    this.tvStoppageLabel = tvStoppageLabel;
    this.viewAlertBG = viewAlertBG;
    this.viewIdleBG = viewIdleBG;
    this.viewIdleSelectBG = viewIdleSelectBG;
    this.viewInactiveBG = viewInactiveBG;
    this.viewRouteBG = viewRouteBG;
    this.viewSelectIdle = viewSelectIdle;
    this.viewShowDataPointsBG = viewShowDataPointsBG;
    this.viewShowStoppage = viewShowStoppage;
    this.viewSpeed = viewSpeed;
    this.viewSpeedApplyBG = viewSpeedApplyBG;
    this.viewSpeedBG = viewSpeedBG;
    this.viewStoppage = viewStoppage;
    this.viewStoppageBG = viewStoppageBG;
  }

  /**
   * Narrows the ViewBinding return type from View to NestedScrollView through a covariant
   * override, so callers can use scrolling methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With no parent, the inflater has nothing to build
   * layout parameters from, so the root has none until something adds it to a parent.
   */
  @NonNull
  public static DialogPlaybackSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null together with false means the parent.addView branch below is never reached on
    // this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaybackSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than the parent, and
    // bind needs that root. A non-null parent still supplies layout parameters. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_playback_setting, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. If a required view is then missing, the exception is
      // thrown with the root already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaybackSettingBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress. After a break it therefore names the view
    // that was missing.
    int id;
    // Labeled block: each failed lookup breaks out of it to the throw at the end. The only normal
    // exit from the method is the return inside the block.
    missingId: {
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result takes the type of the local variable, so a view with the right ID but an
      // incompatible class fails with ClassCastException here, not with the missing-ID message.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.groupAlerts;
      Group groupAlerts = ViewBindings.findChildViewById(rootView, id);
      if (groupAlerts == null) {
        break missingId;
      }

      id = R.id.groupAppliedSpeed;
      Group groupAppliedSpeed = ViewBindings.findChildViewById(rootView, id);
      if (groupAppliedSpeed == null) {
        break missingId;
      }

      id = R.id.groupDataPoints;
      Group groupDataPoints = ViewBindings.findChildViewById(rootView, id);
      if (groupDataPoints == null) {
        break missingId;
      }

      id = R.id.groupInactive;
      Group groupInactive = ViewBindings.findChildViewById(rootView, id);
      if (groupInactive == null) {
        break missingId;
      }

      id = R.id.groupSelectIdle;
      Group groupSelectIdle = ViewBindings.findChildViewById(rootView, id);
      if (groupSelectIdle == null) {
        break missingId;
      }

      id = R.id.groupStoppage;
      Group groupStoppage = ViewBindings.findChildViewById(rootView, id);
      if (groupStoppage == null) {
        break missingId;
      }

      id = R.id.ivIdle;
      ImageView ivIdle = ViewBindings.findChildViewById(rootView, id);
      if (ivIdle == null) {
        break missingId;
      }

      id = R.id.ivSpeed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.ivStoppage;
      ImageView ivStoppage = ViewBindings.findChildViewById(rootView, id);
      if (ivStoppage == null) {
        break missingId;
      }

      id = R.id.layPlaybackSetting;
      ConstraintLayout layPlaybackSetting = ViewBindings.findChildViewById(rootView, id);
      if (layPlaybackSetting == null) {
        break missingId;
      }

      // The order of lookups fixes which ID is reported. For example, if line and line10 are both
      // absent, the block exits at line, and only that ID appears in the message.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line10;
      View line10 = ViewBindings.findChildViewById(rootView, id);
      if (line10 == null) {
        break missingId;
      }

      id = R.id.line11;
      View line11 = ViewBindings.findChildViewById(rootView, id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.line12;
      View line12 = ViewBindings.findChildViewById(rootView, id);
      if (line12 == null) {
        break missingId;
      }

      id = R.id.line13;
      View line13 = ViewBindings.findChildViewById(rootView, id);
      if (line13 == null) {
        break missingId;
      }

      id = R.id.line14;
      View line14 = ViewBindings.findChildViewById(rootView, id);
      if (line14 == null) {
        break missingId;
      }

      id = R.id.line23;
      View line23 = ViewBindings.findChildViewById(rootView, id);
      if (line23 == null) {
        break missingId;
      }

      id = R.id.line24;
      View line24 = ViewBindings.findChildViewById(rootView, id);
      if (line24 == null) {
        break missingId;
      }

      id = R.id.line25;
      View line25 = ViewBindings.findChildViewById(rootView, id);
      if (line25 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      // A view with this ID that is not a SwitchCompat fails the assignment with
      // ClassCastException, not the missing-ID path.
      id = R.id.swNoSpeed;
      SwitchCompat swNoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (swNoSpeed == null) {
        break missingId;
      }

      id = R.id.swShowAlert;
      SwitchCompat swShowAlert = ViewBindings.findChildViewById(rootView, id);
      if (swShowAlert == null) {
        break missingId;
      }

      id = R.id.swShowDataPoints;
      SwitchCompat swShowDataPoints = ViewBindings.findChildViewById(rootView, id);
      if (swShowDataPoints == null) {
        break missingId;
      }

      id = R.id.swShowIdle;
      SwitchCompat swShowIdle = ViewBindings.findChildViewById(rootView, id);
      if (swShowIdle == null) {
        break missingId;
      }

      id = R.id.swShowInactive;
      SwitchCompat swShowInactive = ViewBindings.findChildViewById(rootView, id);
      if (swShowInactive == null) {
        break missingId;
      }

      id = R.id.swShowRoute;
      SwitchCompat swShowRoute = ViewBindings.findChildViewById(rootView, id);
      if (swShowRoute == null) {
        break missingId;
      }

      id = R.id.swShowStoppage;
      SwitchCompat swShowStoppage = ViewBindings.findChildViewById(rootView, id);
      if (swShowStoppage == null) {
        break missingId;
      }

      // The toolbar is first found as a plain View, so any view class with this ID passes this
      // check. Its own children are then checked by ToolbarBinding.bind.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from ToolbarBinding.bind is not caught here and leaves bind unchanged. The
      // stored field is this nested binding, not the toolbar view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvIdleSelectLabel;
      AppCompatTextView tvIdleSelectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleSelectLabel == null) {
        break missingId;
      }

      id = R.id.tvSelectIdle;
      AppCompatTextView tvSelectIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectIdle == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      AppCompatTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvSpeedLabel;
      AppCompatTextView tvSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedLabel == null) {
        break missingId;
      }

      id = R.id.tvStoppage;
      AppCompatTextView tvStoppage = ViewBindings.findChildViewById(rootView, id);
      if (tvStoppage == null) {
        break missingId;
      }

      id = R.id.tvStoppageLabel;
      AppCompatTextView tvStoppageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStoppageLabel == null) {
        break missingId;
      }

      id = R.id.viewAlertBG;
      View viewAlertBG = ViewBindings.findChildViewById(rootView, id);
      if (viewAlertBG == null) {
        break missingId;
      }

      id = R.id.viewIdleBG;
      View viewIdleBG = ViewBindings.findChildViewById(rootView, id);
      if (viewIdleBG == null) {
        break missingId;
      }

      id = R.id.viewIdleSelectBG;
      View viewIdleSelectBG = ViewBindings.findChildViewById(rootView, id);
      if (viewIdleSelectBG == null) {
        break missingId;
      }

      id = R.id.viewInactiveBG;
      View viewInactiveBG = ViewBindings.findChildViewById(rootView, id);
      if (viewInactiveBG == null) {
        break missingId;
      }

      id = R.id.viewRouteBG;
      View viewRouteBG = ViewBindings.findChildViewById(rootView, id);
      if (viewRouteBG == null) {
        break missingId;
      }

      id = R.id.viewSelectIdle;
      View viewSelectIdle = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectIdle == null) {
        break missingId;
      }

      id = R.id.viewShowDataPointsBG;
      View viewShowDataPointsBG = ViewBindings.findChildViewById(rootView, id);
      if (viewShowDataPointsBG == null) {
        break missingId;
      }

      id = R.id.viewShowStoppage;
      View viewShowStoppage = ViewBindings.findChildViewById(rootView, id);
      if (viewShowStoppage == null) {
        break missingId;
      }

      id = R.id.viewSpeed;
      View viewSpeed = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeed == null) {
        break missingId;
      }

      id = R.id.viewSpeedApplyBG;
      View viewSpeedApplyBG = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedApplyBG == null) {
        break missingId;
      }

      id = R.id.viewSpeedBG;
      View viewSpeedBG = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedBG == null) {
        break missingId;
      }

      id = R.id.viewStoppage;
      View viewStoppage = ViewBindings.findChildViewById(rootView, id);
      if (viewStoppage == null) {
        break missingId;
      }

      id = R.id.viewStoppageBG;
      View viewStoppageBG = ViewBindings.findChildViewById(rootView, id);
      if (viewStoppageBG == null) {
        break missingId;
      }

      // The cast to NestedScrollView runs only after every lookup has succeeded. A root of another
      // class therefore fails with ClassCastException rather than the missing-ID message.
      // Arguments follow the constructor's parameter order, with binding_toolbar in the toolbar
      // slot.
      return new DialogPlaybackSettingBinding((NestedScrollView) rootView, appBarLayout, groupAlerts,
          groupAppliedSpeed, groupDataPoints, groupInactive, groupSelectIdle, groupStoppage, ivIdle,
          ivSpeed, ivStoppage, layPlaybackSetting, line, line10, line11, line12, line13, line14,
          line23, line24, line25, line5, line6, line7, line8, line9, swNoSpeed, swShowAlert,
          swShowDataPoints, swShowIdle, swShowInactive, swShowRoute, swShowStoppage,
          binding_toolbar, tvIdleSelectLabel, tvSelectIdle, tvSpeed, tvSpeedLabel, tvStoppage,
          tvStoppageLabel, viewAlertBG, viewIdleBG, viewIdleSelectBG, viewInactiveBG, viewRouteBG,
          viewSelectIdle, viewShowDataPointsBG, viewShowStoppage, viewSpeed, viewSpeedApplyBG,
          viewSpeedBG, viewStoppage, viewStoppageBG);
    }
    // getResourceName turns the numeric ID into its full name, of the form package:id/entry. For
    // example, a missing tvSpeed gives a name ending in id/tvSpeed. If the ID has no name in
    // rootView's resources, that call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. A missing view always surfaces as this NullPointerException
    // carrying the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
