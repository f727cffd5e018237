/*
 * Defines ten consecutive integer IDs of font resources, 0x7f080000 to 0x7f080009, which
 * ResourcesCompat.getFont or Resources.getFont turns into a Typeface.
 */
package com.caltarel.remind;

public final class R$font {
  public static final int pingfang_sc_bold = 0x7f080000;

  public static final int pingfang_sc_light = 0x7f080001;

  public static final int pingfang_sc_medium = 0x7f080002;

  public static final int pingfang_sc_semibold = 0x7f080003;

  /**
   * poppins_bold comes before poppins_bold_italic because a name sorts before any longer name it
   * begins.
   */
  public static final int poppins_bold = 0x7f080004;

  public static final int poppins_bold_italic = 0x7f080005;

  public static final int poppins_light = 0x7f080006;

  public static final int poppins_medium = 0x7f080007;

  public static final int poppins_regular = 0x7f080008;

  public static final int poppins_semi_bold = 0x7f080009;
}
