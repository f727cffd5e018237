/*
 * A black-backed QR scanner view. It adds a centred 240 dp square frame with a 2 dp accent stroke
 * over what ZXingScanController provides. The frame starts out invisible.
 */
package com.caltarel.remind.view.zxing.cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.google.zxing.DecodeHintType;

import java.util.Map;

import scanner.ZXingScanController;

/**
 * The QR scanner view. There is no camera here: it shows the scan box, and decoded text reaches
 * the delegate through onDecoded.
 */
public class ZXingView extends ZXingScanController {
    public int barcodeType;
    public Map<DecodeHintType, Object> hintMap;
    public View scanBoxView;

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        scanBoxView = new View(context);
        GradientDrawable box = new GradientDrawable();
        // Only a stroke is set, so the box has no fill and whatever lies behind it shows through.
        box.setStroke((int) (2 * getResources().getDisplayMetrics().density), Color.parseColor("#7E96E9"));
        scanBoxView.setBackground(box);
        scanBoxView.setVisibility(INVISIBLE);
        int size = (int) (240 * getResources().getDisplayMetrics().density);
        addView(scanBoxView, new LayoutParams(size, size, Gravity.CENTER));
    }
}
