/*
 * Inflates fragment_pzst_res, runs init5Fragment on the new view, and shows the "title" argument
 * in the pz_tmnr text view.
 */
package com.beldalia.zybst.Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.beldalia.zybst.R;

public class PzAnswerFragment extends BaseFragment {
    @BindView(R.id.pz_tmnr)
    TextView pz_tmnr;
    private String title = "";
    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pzst_res, container, false);
        // getArguments() must not be null here, or this line throws. This local value, not the
        // title field, is what gets shown.
        String title = getArguments().getString("title");
        init5Fragment(view);
        // pz_tmnr is assigned only by PzAnswerFragment_ViewBinding, so that binding must already
        // have run on view before this call.
        pz_tmnr.setText(title);
        return view;
    }
}
