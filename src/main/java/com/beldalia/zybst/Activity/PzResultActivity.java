/*
 * Shows a photo, runs general OCR on it, and keeps history and favourite rows keyed by the photo's
 * path. onCreate first moves a fresh camera shot to its own file, shows the image decoded from
 * disk and sets the star icon from existing favourites, then starts recognition. On success the
 * recognised lines are joined, shown in a one-page pager and recorded in history. On error only a
 * message is shown. savePzst stores the current text field, so a favourite saved before
 * recognition returns stores an empty title.
 */
package com.beldalia.zybst.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.beldalia.zybst.Adapter.PzAnswerAdapter;
import com.beldalia.zybst.Bean.ScPzst;
import com.beldalia.zybst.Fragment.PzAnswerFragment;
import com.beldalia.zybst.R;
import com.beldalia.zybst.Tools.BitmapTools;
import com.beldalia.zybst.Tools.FileTools;
import com.beldalia.zybst.Tools.SystemTools;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * Shows the photo of the "imgfile" extra and the text the OCR SDK recognises in it, records it in
 * history (lsorsc 1) and toggles it as a favourite (lsorsc 2).
 */
public class PzResultActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pz_img)
    ImageView pz_img;
    @BindView(R.id.pz_pager)
    ViewPager pz_pager;
    @BindView(R.id.scimg)
    ImageView scimg;
    @BindView(R.id.sc_success)
    ImageView sc_success;
    @BindView(R.id.load_wrapper)
    ConstraintLayout load_wrapper;

    private String imgfile;
    /**
     * Starts empty and is only replaced by a successful recognition.
     */
    private String text = "";
    private Boolean isSc = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pz_result);
        ButterKnife.bind(this);
        setDefaultBar(R.color.colorWhite);
        title.setText("搜题结果");
        imgfile = getIntent().getStringExtra("imgfile");
        // The camera always writes the same file, so a new photo is kept under its own name.
        if (imgfile.equals(FileTools.getSaveFile(this).getAbsolutePath())) {
            imgfile = keepPhoto(imgfile);
        }
        Bitmap bitmap = BitmapTools.getDiskBitmap(imgfile);
        // A null bitmap leaves the image view empty, but recognition still runs.
        if (bitmap != null) {
            pz_img.setImageBitmap(bitmap);
        }
        // Looks up favourites with the path after any copy, the same key that saving and deleting
        // use.
        isSc = LitePal.where("imgsrc = ? and lsorsc = 2", imgfile).find(ScPzst.class).size() > 0;
        scimg.setImageDrawable(getResources().getDrawable(isSc ? R.drawable.scico1 : R.drawable.scico));
        recognize();
    }

    private String keepPhoto(String path) {
        // The name uses the current time in milliseconds and sits in the app's internal files
        // directory.
        File kept = new File(getFilesDir(), "pz_" + System.currentTimeMillis() + ".jpg");
        try {
            FileTools.copy(new FileInputStream(path), kept);
        } catch (IOException e) {
            // If the copy fails, the shared path is kept, so rows point at a file the next photo
            // overwrites.
            return path;
        }
        return kept.getAbsolutePath();
    }

    private void recognize() {
        loadShow(load_wrapper);
        GeneralBasicParams params = new GeneralBasicParams();
        params.setImageFile(new File(imgfile));
        OCR.getInstance(this).recognizeGeneralBasic(params, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                loadHide(load_wrapper);
                StringBuilder builder = new StringBuilder();
                // Each recognised word block becomes one line. For example, "a" and "b" build
                // "a\nb\n", which trim turns into "a\nb".
                for (WordSimple word : result.getWordList()) {
                    builder.append(word.getWords()).append("\n");
                }
                text = builder.toString().trim();
                showAnswer(text);
                addLsData();
            }

            @Override
            public void onError(OCRError error) {
                loadHide(load_wrapper);
                // Errors write no history row and leave text as "".
                showAnswer("未识别到文字");
            }
        });
    }

    private void showAnswer(String answer) {
        // Every call builds a new fragment and adapter, replacing the pager's previous page.
        PzAnswerFragment fragment = new PzAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", answer);
        fragment.setArguments(bundle);
        ArrayList<PzAnswerFragment> fragments = new ArrayList<>();
        fragments.add(fragment);
        pz_pager.setAdapter(new PzAnswerAdapter(getSupportFragmentManager(), fragments, new String[]{"识别结果"}));
    }

    /**
     * Same rule as the word history: at most one row, the oldest, removed per call once more than
     * 20 are kept, and a photo already in history is not saved again.
     */
    private void addLsData() {
        // Example: 21 history rows give a size greater than 20, so the last row in id-descending
        // order, the oldest, is deleted, leaving 20.
        List<ScPzst> ls = LitePal.where("lsorsc = 1").order("id desc").find(ScPzst.class);
        if (ls.size() > 20) {
            LitePal.delete(ScPzst.class, ls.get(ls.size() - 1).getId());
        }
        // A path already in history is not saved again, and its stored text is not updated.
        ls = LitePal.where("lsorsc = 1 and imgsrc = ?", imgfile).find(ScPzst.class);
        if (ls.size() == 0) {
            savePzst(1);
        }
    }

    private void savePzst(int lsorsc) {
        ScPzst scPzst = new ScPzst();
        scPzst.setImgsrc(imgfile);
        scPzst.setTitle(text);
        scPzst.setLsorsc(lsorsc);
        scPzst.save();
    }

    @OnClick(R.id.sc_btn)
    public void scAction() {
        if (isSc) {
            scimg.setImageDrawable(getResources().getDrawable(R.drawable.scico));
            // Deletes every favourite row with this path.
            LitePal.deleteAll(ScPzst.class, "imgsrc = ? and lsorsc = 2", imgfile);
        } else {
            // There is no check that recognition has finished, so the favourite stores whatever
            // text holds now.
            SystemTools.ScAnimator(sc_success);
            scimg.setImageDrawable(getResources().getDrawable(R.drawable.scico1));
            savePzst(2);
        }
        isSc = !isSc;
    }

    @OnClick(R.id.goback)
    public void goback() {
        finish();
    }
}
