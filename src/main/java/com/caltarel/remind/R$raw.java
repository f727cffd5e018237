/*
 * Maps each raw resource name to its int resource id, using the same layout as R$mipmap but with
 * 0x10 as the type byte. Because the type bytes differ, a raw id and a mipmap id never collide,
 * even at the same entry index.
 */
package com.caltarel.remind;

public final class R$raw {
  public static final int adagio = 0x7f100000;

  public static final int arrive = 0x7f100001;

  public static final int client_audio = 0x7f100002;

  public static final int crystal = 0x7f100003;

  public static final int depart = 0x7f100004;

  public static final int dingdong = 0x7f100005;

  public static final int doorbell = 0x7f100006;

  /**
   * The sixteen face_ ids run from 0x07 to 0x16 and match the emoji_ suffixes in R$mipmap in
   * order. After face_yeah the entry jumps to 0x18.
   */
  public static final int face_amaze = 0x7f100007;

  public static final int face_anger = 0x7f100008;

  public static final int face_beg = 0x7f100009;

  public static final int face_devil = 0x7f10000a;

  public static final int face_eye = 0x7f10000b;

  public static final int face_go = 0x7f10000c;

  public static final int face_handclap = 0x7f10000d;

  public static final int face_heart = 0x7f10000e;

  public static final int face_heartbeat = 0x7f10000f;

  public static final int face_kiss = 0x7f100010;

  public static final int face_laugh_cry = 0x7f100011;

  public static final int face_praise = 0x7f100012;

  public static final int face_shit = 0x7f100013;

  public static final int face_sweat = 0x7f100014;

  public static final int face_weep = 0x7f100015;

  public static final int face_yeah = 0x7f100016;

  public static final int happytime = 0x7f100018;

  public static final int minor = 0x7f100019;

  public static final int move_animation = 0x7f10001a;

  public static final int page_loading = 0x7f10001b;

  public static final int peak = 0x7f10001c;

  /**
   * Entry 0x1d is skipped between peak and receive.
   */
  public static final int receive = 0x7f10001e;

  public static final int record_end = 0x7f10001f;

  public static final int record_start = 0x7f100020;

  public static final int signal = 0x7f100021;

  public static final int wave = 0x7f100022;
}
