/*
 * Decodes barcodes from Android bitmaps with ZXing. The static initializer fills seven hint maps,
 * each setting POSSIBLE_FORMATS, TRY_HARDER and a UTF-8 character set. decodeBitmap uses only
 * decodeHints, which covers all seventeen formats listed there. Decoding first binarizes with
 * HybridBinarizer. If that throws, it retries once with GlobalHistogramBinarizer on the same
 * luminance source, and it returns null when both attempts fail.
 */
package app.qrcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;

/**
 * 二维码解码类
 */
public final class QrCodeDecoder {

    /**
     * Every format the decoder lists; the only map decodeBitmap passes to the reader.
     */
    public static final EnumMap<DecodeHintType, Object> decodeHints = new EnumMap<>(DecodeHintType.class);
    public static final EnumMap<DecodeHintType, Object> qrHints = new EnumMap<>(DecodeHintType.class);
    /**
     * The full list minus the four matrix formats, thirteen in all.
     */
    public static final EnumMap<DecodeHintType, Object> linearHints = new EnumMap<>(DecodeHintType.class);
    /**
     * The four matrix formats listed under their own comment below.
     */
    public static final EnumMap<DecodeHintType, Object> matrixHints = new EnumMap<>(DecodeHintType.class);
    public static final EnumMap<DecodeHintType, Object> code128Hints = new EnumMap<>(DecodeHintType.class);
    public static final EnumMap<DecodeHintType,Object> ean13Hints = new EnumMap<>(DecodeHintType.class);
    /**
     * Four formats: QR_CODE, UPC_A, EAN_13 and CODE_128.
     */
    public static final EnumMap<DecodeHintType,Object> commonHints = new EnumMap<>(DecodeHintType.class);

    static {
        // The list itself is stored as the POSSIBLE_FORMATS value and read by ZXing as a
        // collection of formats.
        List<BarcodeFormat> formats = new ArrayList<>();
        formats.add(BarcodeFormat.AZTEC);//Aztec（阵列）：全称为阵型二维码
        formats.add(BarcodeFormat.CODABAR);//CODABAR（库德巴码）：一维条码的一种
        formats.add(BarcodeFormat.CODE_39);//CODE_39（39码）：一维条码的一种
        formats.add(BarcodeFormat.CODE_93);//CODE_93（93码）
        formats.add(BarcodeFormat.CODE_128);//CODE_128（128码）：一维条码的一种
        formats.add(BarcodeFormat.DATA_MATRIX);
        formats.add(BarcodeFormat.EAN_8);
        formats.add(BarcodeFormat.EAN_13);//EAN_13（EAN 13码）：一维条码的一种，商品条码
        formats.add(BarcodeFormat.ITF);//ITF（交插25码）：一维条码的一种
        formats.add(BarcodeFormat.MAXICODE);
        formats.add(BarcodeFormat.PDF_417);//PDF_417（417码）
        formats.add(BarcodeFormat.QR_CODE);
        formats.add(BarcodeFormat.RSS_14);
        formats.add(BarcodeFormat.RSS_EXPANDED);
        formats.add(BarcodeFormat.UPC_A);
        formats.add(BarcodeFormat.UPC_E);//UPC_E：基于UPC码的压缩码
        formats.add(BarcodeFormat.UPC_EAN_EXTENSION);//UPC_EAN_EXTENSION（UPC和EAN扩展码）
        decodeHints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        // TRY_HARDER, set on every map, makes ZXing spend more time searching for a code.
        decodeHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        // CHARACTER_SET tells ZXing which charset to use for byte-mode text.
        decodeHints.put(DecodeHintType.CHARACTER_SET, "utf-8");

        //一维条码
        List<BarcodeFormat> formats2 = new ArrayList<>();
        formats2.add(BarcodeFormat.CODABAR);//CODABAR（库德巴码）：一维条码的一种
        formats2.add(BarcodeFormat.CODE_39);//CODE_39（39码）：一维条码的一种
        formats2.add(BarcodeFormat.CODE_93);//CODE_93（93码）
        formats2.add(BarcodeFormat.CODE_128);//CODE_128（128码）：一维条码的一种
        formats2.add(BarcodeFormat.EAN_8);
        formats2.add(BarcodeFormat.EAN_13);//EAN_13（EAN 13码）：一维条码的一种，商品条码
        formats2.add(BarcodeFormat.ITF);//ITF（交插25码）：一维条码的一种
        formats2.add(BarcodeFormat.PDF_417);//PDF_417（417码）
        formats2.add(BarcodeFormat.RSS_14);
        formats2.add(BarcodeFormat.RSS_EXPANDED);
        formats2.add(BarcodeFormat.UPC_A);
        formats2.add(BarcodeFormat.UPC_E);//UPC_E：基于UPC码的压缩码
        formats2.add(BarcodeFormat.UPC_EAN_EXTENSION);//UPC_EAN_EXTENSION（UPC和EAN扩展码）
        linearHints.put(DecodeHintType.POSSIBLE_FORMATS, formats2);
        linearHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        linearHints.put(DecodeHintType.CHARACTER_SET, "utf-8");

        //二维码：aztec、dataMatrix、maxiCode、QR_CODE
        List<BarcodeFormat> formats3 = new ArrayList<>();
        formats3.add(BarcodeFormat.AZTEC);//Aztec（阵列）：全称为阵型二维码
        formats3.add(BarcodeFormat.DATA_MATRIX);
        formats3.add(BarcodeFormat.MAXICODE);
        formats3.add(BarcodeFormat.QR_CODE);
        matrixHints.put(DecodeHintType.POSSIBLE_FORMATS, formats3);
        matrixHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        matrixHints.put(DecodeHintType.CHARACTER_SET, "utf-8");

        //仅识别二维码（QR_CODE):
        qrHints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        qrHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        qrHints.put(DecodeHintType.CHARACTER_SET, "utf-8");

        //仅识别条码（CODE_128)
        code128Hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.CODE_128));
        code128Hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        code128Hints.put(DecodeHintType.CHARACTER_SET, "utf-8");

        //仅识别条码（EAN_13)
        ean13Hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.EAN_13));
        ean13Hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        ean13Hints.put(DecodeHintType.CHARACTER_SET, "utf-8");

        //常规类型
        List<BarcodeFormat> formats4 = new ArrayList<>();
        formats4.add(BarcodeFormat.QR_CODE);
        formats4.add(BarcodeFormat.UPC_A);
        formats4.add(BarcodeFormat.EAN_13);
        formats4.add(BarcodeFormat.CODE_128);
        commonHints.put(DecodeHintType.POSSIBLE_FORMATS, formats4);
        commonHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        commonHints.put(DecodeHintType.CHARACTER_SET, "utf-8");

    }

    /**
     * 从bitmap中解析条码，失败时返回null
     */
    public static String decodeBitmap(Bitmap bitmap) {
        // Declared before the try so the catch can reuse it for the fallback; it is still null if
        // the failure came before it was built, as from getPixels.
        RGBLuminanceSource source = null;
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One ARGB int per pixel: a 1000x1000 bitmap needs 1,000,000 ints, about 4 MB.
            int[] pixels = new int[width * height];
            // Stride equals width, so rows are packed with no padding between them.
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            source = new RGBLuminanceSource(width, height, pixels);
            BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
            // MultiFormatReader.decode throws when no code is found, which sends control to the
            // fallback in the catch.
            Result result = new MultiFormatReader().decode(bitmap1, decodeHints);
            return result.getText();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (null != source) {
                    // The second try thresholds the image with one global histogram instead of the
                    // hybrid binarizer's local blocks.
                    return new MultiFormatReader().decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), decodeHints).getText();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            // Reached when both attempts fail or when the source was never built.
            return null;
        }
    }
}
