// Stand-in for the Baidu OCR SDK's OCR entry class. The sign-in is a plain stand-in that grants
// a local token; recognition is real, handed on to the machine's tesseract
// (`tesseract <image> stdout -l chi_sim+eng`) on a background thread.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

public class OCR {

    private static final int ERROR_IMAGE = 216200;
    private static final int ERROR_ENGINE = 282000;

    // Blanks tesseract puts between two Chinese characters (or CJK punctuation marks).
    private static final Pattern CJK_GAP = Pattern.compile(
            "(?<=[\\p{IsHan}\\u3001-\\u303F\\uFF01-\\uFF65])[ \\t\\u3000]+"
                    + "(?=[\\p{IsHan}\\u3001-\\u303F\\uFF01-\\uFF65])");

    private static OCR instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /**
     * Grants a token at once; the result arrives on the main looper.
     */
    public void initAccessToken(final OnResultListener<AccessToken> listener, Context context) {
        // The context argument is ignored in this stub; the Baidu OCR SDK uses it to read the
        // app's license or key before asking its server for a token.
        final AccessToken token = new AccessToken("local." + UUID.randomUUID().toString());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(token);
            }
        });
    }

    /**
     * Recognizes the printed text of params' image file, one WordSimple per non-blank line.
     * The result or error arrives on the main looper.
     */
    public void recognizeGeneralBasic(final GeneralBasicParams params,
                                      final OnResultListener<GeneralResult> listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final GeneralResult result = new GeneralResult(recognize(params.getImageFile()));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResult(result);
                        }
                    });
                } catch (final OCRError error) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(error);
                        }
                    });
                }
            }
        }, "ocr-tesseract").start();
    }

    private static List<WordSimple> recognize(File image) {
        if (image == null || !image.isFile() || image.length() == 0) {
            throw new OCRError(ERROR_IMAGE, "image file missing or empty: " + image);
        }
        ProcessBuilder builder = new ProcessBuilder("tesseract", image.getAbsolutePath(), "stdout",
                "-l", "chi_sim+eng");
        final Process process;
        try {
            process = builder.start();
        } catch (IOException e) {
            throw new OCRError(ERROR_ENGINE, "cannot start tesseract: " + e.getMessage());
        }
        final ByteArrayOutputStream errors = new ByteArrayOutputStream();
        Thread errorReader = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    copy(process.getErrorStream(), errors);
                } catch (IOException ignored) {
                }
            }
        }, "ocr-tesseract-stderr");
        errorReader.start();
        String text;
        int exit;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(process.getInputStream(), out);
            exit = process.waitFor();
            errorReader.join();
            text = new String(out.toByteArray(), "UTF-8");
        } catch (IOException e) {
            process.destroy();
            throw new OCRError(ERROR_ENGINE, "reading tesseract output failed: " + e.getMessage());
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            throw new OCRError(ERROR_ENGINE, "interrupted while waiting for tesseract");
        }
        if (exit != 0) {
            String detail;
            try {
                detail = new String(errors.toByteArray(), "UTF-8").trim();
            } catch (IOException e) {
                detail = "";
            }
            throw new OCRError(ERROR_ENGINE, "tesseract exited with " + exit + ": " + detail);
        }
        List<WordSimple> words = new ArrayList<WordSimple>();
        for (String line : text.split("\\r?\\n")) {
            String cleaned = CJK_GAP.matcher(line.trim()).replaceAll("");
            if (cleaned.trim().length() > 0) {
                words.add(new WordSimple(cleaned));
            }
        }
        return words;
    }

    private static void copy(InputStream in, ByteArrayOutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        try {
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
    }
}
