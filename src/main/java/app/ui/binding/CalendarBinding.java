/*
 * Holds the views of several different layouts in one set of fields, with kind recording which
 * constructor filled them. Because each layout puts a different widget type into the same slot,
 * most fields are typed View, ViewGroup or Object, and a caller must check kind before casting any
 * of them. getRoot uses kind to choose which slot is the root and what type to cast it to:
 * rootLayout for kinds 0 to 2 and for unlisted kinds, and roundView for kinds 3 and 4.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.caltarel.remind.view.RoundLinearLayout;
import com.caltarel.remind.view.dialog.date.CalendarView;

import androidx.viewbinding.ViewBinding;

public final class CalendarBinding implements ViewBinding {
  // Selects which of the layouts this binding was created for.
  public final int kind;

  /**
   * getRootLayout casts this to LinearLayout for every kind. getRoot returns it for kinds 0 to 2,
   * and for any kind outside 0 to 4 it returns it cast to RelativeLayout. For kinds 3 and 4 it is
   * an inner view and not the root.
   */
  @NonNull public final ViewGroup rootLayout;

  @NonNull public final View roundView;

  @NonNull public final View calendarView;

  @NonNull public final View titleView;

  @NonNull public final View labelView;

  /**
   * Kind 2 stores a ProfileBinding here, kind 3 a plain View and kind 4 a TextView. Test kind
   * before casting, since a wrong cast throws ClassCastException.
   */
  @NonNull public final Object adapter;

  @NonNull public final View extraView;

  /**
   * kind is stored unchecked. getRoot() then casts rootLayout to LinearLayout for kinds 0 to 2,
   * roundView to RoundLinearLayout for 3 and 4, and rootLayout to RelativeLayout for any other
   * value, so the views passed must match.
   */
  public CalendarBinding(@NonNull ViewGroup rootLayout, @NonNull View roundView,
      @NonNull View calendarView, @NonNull View titleView, @NonNull View labelView,
      @NonNull Object adapter, @NonNull View extraView, int kind) {
    this.kind = kind;
    this.rootLayout = rootLayout;
    this.roundView = roundView;
    this.calendarView = calendarView;
    this.titleView = titleView;
    this.labelView = labelView;
    this.adapter = adapter;
    this.extraView = extraView;
  }

  /**
   * Kind 4. roundView is a RoundLinearLayout, and getRoot returns it through getRoundLayout. The
   * LinearLayout stored in rootLayout is an inner view here, and adapter holds a TextView.
   */
  public CalendarBinding(@NonNull RoundLinearLayout roundView, @NonNull ImageView calendarView,
      @NonNull RoundLinearLayout titleView, @NonNull TextView extraView,
      @NonNull TextView labelView, @NonNull LinearLayout rootLayout, @NonNull TextView adapter) {
    this.kind = 4;
    this.roundView = roundView;
    this.calendarView = calendarView;
    this.titleView = titleView;
    this.extraView = extraView;
    this.labelView = labelView;
    this.rootLayout = rootLayout;
    this.adapter = adapter;
  }

  /**
   * Kind 2. titleView is a RecyclerView, adapter a ProfileBinding, and roundView a ShadowLayout.
   */
  public CalendarBinding(@NonNull LinearLayout rootLayout, @NonNull ShadowLayout roundView,
      @NonNull RelativeLayout calendarView, @NonNull RecyclerView titleView,
      @NonNull ProfileBinding adapter, @NonNull TextView extraView,
      @NonNull TextView labelView) {
    this.kind = 2;
    this.rootLayout = rootLayout;
    this.roundView = roundView;
    this.calendarView = calendarView;
    this.titleView = titleView;
    this.adapter = adapter;
    this.extraView = extraView;
    this.labelView = labelView;
  }

  /**
   * Kind 3. calendarView holds a CalendarView and labelView a FrameLayout, while adapter accepts
   * any View. As with kind 4, getRoot returns roundView rather than rootLayout.
   */
  public CalendarBinding(@NonNull RoundLinearLayout roundView, @NonNull CalendarView calendarView,
      @NonNull TextView extraView, @NonNull TextView titleView, @NonNull LinearLayout rootLayout,
      @NonNull FrameLayout labelView, @NonNull View adapter) {
    this.kind = 3;
    this.roundView = roundView;
    this.calendarView = calendarView;
    this.extraView = extraView;
    this.titleView = titleView;
    this.rootLayout = rootLayout;
    this.labelView = labelView;
    this.adapter = adapter;
  }

  /**
   * Every branch performs the same cast, so the result never depends on kind. Call it only when
   * rootLayout really is a LinearLayout; otherwise the cast throws ClassCastException. For
   * example, the generic constructor given kind 5 and a RelativeLayout would fail here.
   */
  public final LinearLayout getRootLayout(){
    switch (kind){
      case 0:
        return (LinearLayout) rootLayout;
      case 1:
        return (LinearLayout) rootLayout;
      default:
        return (LinearLayout) rootLayout;
    }
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Traces: kind 2 goes through getRootLayout to rootLayout as a LinearLayout, kind 4 goes
    // through getRoundLayout to roundView, and kind 7 lands in default and returns rootLayout cast
    // to RelativeLayout.
    switch (kind) {
      case 0:
        return getRootLayout();
      case 1:
        return getRootLayout();
      case 2:
        return getRootLayout();
      case 3:
        return getRoundLayout();
      case 4:
        return getRoundLayout();
      default:
        return (RelativeLayout) rootLayout;
    }

  }

  /**
   * Kinds 3 and 4 pass a RoundLinearLayout as roundView. Kind 2 passes a ShadowLayout and never
   * reaches this method from getRoot().
   */
  public final RoundLinearLayout getRoundLayout(){
    switch (kind) {
      case 3:
        return (RoundLinearLayout) roundView;
      default:
        return (RoundLinearLayout) roundView;
    }
  }
}
