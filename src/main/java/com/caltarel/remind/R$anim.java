/*
 * Maps animation resource names to the integer IDs that calls such as AnimationUtils.loadAnimation
 * or Activity.overridePendingTransition take. Each field is a compile-time constant, so any class
 * that reads one holds a copy of the value.
 */
package com.caltarel.remind;

public final class R$anim {
  public static final int anim_fade_in = 0x7f01000e;

  public static final int anim_fade_out = 0x7f01000f;

  /**
   * anim_fade_out is 0x7f01000f and anim_view_fade_in is 0x7f010012, a step of three, so IDs here
   * are not consecutive and no ID should be computed from another.
   */
  public static final int anim_view_fade_in = 0x7f010012;

  public static final int anim_view_fade_out = 0x7f010013;

  public static final int dialog_create_remind = 0x7f010025;

  public static final int h_fragment_enter = 0x7f01002a;

  public static final int h_fragment_exit = 0x7f01002b;

  public static final int in_activity = 0x7f01002c;

  public static final int in_activity_not_anim = 0x7f01002d;

  public static final int out_activity = 0x7f010032;

  public static final int out_activity_not_anim = 0x7f010033;

  public static final int slide_in_from_bottom = 0x7f010034;

  public static final int slide_out_to_bottom = 0x7f010035;
}
